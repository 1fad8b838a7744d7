/*
 * Immutable event object carrying one string key, set in the constructor and read back through
 * getKey.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.event;

public class OnClickPromotion {
    private final String key;

    public OnClickPromotion(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
