/*
 * Abstract binding holding no view references or variables; its constructor just forwards
 * component, root and field count to ViewDataBinding.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDetailImageBinding extends ViewDataBinding {
  protected ActivityDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
