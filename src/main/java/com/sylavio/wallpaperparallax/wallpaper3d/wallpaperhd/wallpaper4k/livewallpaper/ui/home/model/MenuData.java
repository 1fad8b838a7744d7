/*
 * Wraps a list of Menu entries. The list is null until setMenu is called, and the getter returns
 * it as stored.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model;

import java.util.ArrayList;

public class MenuData {
    private ArrayList<Menu> menu;

    public ArrayList<Menu> getMenu() {
        return menu;
    }

    public void setMenu(ArrayList<Menu> menu) {
        this.menu = menu;
    }
}
