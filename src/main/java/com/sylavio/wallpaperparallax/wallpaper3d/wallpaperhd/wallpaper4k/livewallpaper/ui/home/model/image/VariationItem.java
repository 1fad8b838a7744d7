/*
 * Serializable holder pairing an image URL with its Resolution. Being Serializable lets it travel
 * inside an Image sent as an Intent extra, and the detail screens read url and the resolution's
 * width and height from it.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image;

import java.io.Serializable;

public class VariationItem implements Serializable {
    private String url;
    private Resolution resolution;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }
}
