/*
 * Wraps a list of categories. items stays null until setItems is called, and the getter returns
 * the stored list itself.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category;

import java.util.ArrayList;

public class CategoryResponse {
    private ArrayList<Category> items;

    public ArrayList<Category> getItems() {
        return items;
    }

    public void setItems(ArrayList<Category> items) {
        this.items = items;
    }
}
