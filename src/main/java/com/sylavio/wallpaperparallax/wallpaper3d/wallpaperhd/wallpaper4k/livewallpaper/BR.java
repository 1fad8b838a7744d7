/*
 * Data-binding id table whose only entry, _all, is zero.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper;

public class BR {
  public static final int _all = 0;
}
