/*
 * One-flag callback; CategoryDetailTabFragment shows its progress bar and refresh text when the
 * flag is true.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener;

public interface DataChange {
    void onDataChange(boolean isLoading);
}
