/*
 * Pairs a home-screen Image with a lock-screen Image under one id. The adapters that show a pair
 * require both halves to be set. Being Serializable lets whole lists of pairs be passed between
 * screens.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image;
import java.io.Serializable;

public class DoubleImage implements Serializable {
    private String id;
    private Image home;
    private Image lock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Image getHome() {
        return home;
    }

    public void setHome(Image home) {
        this.home = home;
    }

    public Image getLock() {
        return lock;
    }

    public void setLock(Image lock) {
        this.lock = lock;
    }
}
