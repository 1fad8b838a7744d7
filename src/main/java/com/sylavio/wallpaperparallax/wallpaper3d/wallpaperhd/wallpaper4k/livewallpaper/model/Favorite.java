package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model;

import androidx.room.Entity;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image;

/**
 * Same columns as Image, kept in its own table.
 */
@Entity
public class Favorite extends Image {
}
