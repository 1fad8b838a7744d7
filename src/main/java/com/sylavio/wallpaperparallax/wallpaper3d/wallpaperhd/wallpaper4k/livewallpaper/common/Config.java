/*
 * Holds one global mutable flag, isLog, which starts as true.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common;

public class Config {
    public static boolean isLog = true;
}
