/*
 * Carries one page of image pairs together with an offset. items is null until it is set, and
 * offset defaults to 0.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage;

import java.util.ArrayList;

public class DoubleImageDataResponse {
    private ArrayList<DoubleImage> items;
    private int offset;

    public ArrayList<DoubleImage> getItems() {
        return items;
    }

    public void setItems(ArrayList<DoubleImage> items) {
        this.items = items;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
