/*
 * Listener handing its implementer the VariationItem behind a click; it returns nothing, so any
 * response happens inside the implementation.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.VariationItem;

public interface OnClickVariant {
    void onClickVariant(VariationItem item);
}
