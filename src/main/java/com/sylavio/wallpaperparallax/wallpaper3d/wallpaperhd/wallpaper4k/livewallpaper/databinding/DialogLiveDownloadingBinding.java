/*
 * Abstract binding holding no view references or variables; its constructor only forwards
 * component, root and field count to ViewDataBinding.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLiveDownloadingBinding extends ViewDataBinding {
  protected DialogLiveDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
