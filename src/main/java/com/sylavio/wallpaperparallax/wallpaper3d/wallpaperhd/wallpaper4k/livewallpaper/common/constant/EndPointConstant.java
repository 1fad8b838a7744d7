/*
 * Declares an empty class with no constants, fields or methods.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.constant;

public class EndPointConstant {

}
