/*
 * Listener with three no-argument callbacks, one per wallpaper target: lock screen, both screens,
 * or main screen.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener;

public interface OnClick {
    void onClickToLockScreen();

    void onClickToBoth();

    void onClickToMainScreen();
}
