/*
 * Groups three sizes of one image as VariationItem references, and any of them may be null. Grid
 * adapters load preview_small for thumbnails, and the pair pager loads adapted for full pages.
 * Being Serializable lets it travel inside a serialized Image.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image;

import java.io.Serializable;

public class Variation implements Serializable {
    private VariationItem adapted;
    private VariationItem original;
    private VariationItem preview_small;

    public VariationItem getAdapted() {
        return adapted;
    }

    public void setAdapted(VariationItem adapted) {
        this.adapted = adapted;
    }

    public VariationItem getOriginal() {
        return original;
    }

    public void setOriginal(VariationItem original) {
        this.original = original;
    }

    public VariationItem getPreview_small() {
        return preview_small;
    }

    public void setPreview_small(VariationItem preview_small) {
        this.preview_small = preview_small;
    }
}
