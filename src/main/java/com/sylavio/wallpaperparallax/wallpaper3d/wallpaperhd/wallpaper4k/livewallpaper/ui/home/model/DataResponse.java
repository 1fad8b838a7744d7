/*
 * Carries a page of images plus the paging state that goes with it, as plain fields with getters
 * and setters and no logic. Until they are set, the primitive fields read 0 or false and the
 * object fields read null.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image;
import java.util.ArrayList;

public class DataResponse {
    /**
     * Null until setItems is called. The getter returns the stored list itself, not a copy.
     */
    private ArrayList<Image> items;
    private int offset;
    private int position;
    private boolean loadForSlide;
    private String categoryId;

    public ArrayList<Image> getItems() {
        return items;
    }

    public void setItems(ArrayList<Image> items) {
        this.items = items;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLoadForSlide() {
        return loadForSlide;
    }

    public void setLoadForSlide(boolean loadForSlide) {
        this.loadForSlide = loadForSlide;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
