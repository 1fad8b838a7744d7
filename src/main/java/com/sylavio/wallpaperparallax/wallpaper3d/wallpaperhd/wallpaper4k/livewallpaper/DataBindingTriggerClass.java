package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper;

/** Dummy class to trigger generation of BR constants for the data binding module. */
public class DataBindingTriggerClass {

}
