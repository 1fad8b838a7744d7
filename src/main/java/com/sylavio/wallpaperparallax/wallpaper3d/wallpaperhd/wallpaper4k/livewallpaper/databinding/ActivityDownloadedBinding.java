package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_downloaded. The screen looks its views up by id, so no view has a field here.
 */
public abstract class ActivityDownloadedBinding extends ViewDataBinding {
  protected ActivityDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
