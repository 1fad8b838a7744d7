/*
 * Exposes typed, non-null references to the views of the live wallpaper detail layout. These are
 * an ExoPlayer PlayerView plus back, unfavorite, share, download, set-image and setting controls.
 * The inflate overloads create the tree from R.layout.fragment_detail_live_wallpaper, and the bind
 * overloads attach to a tree that already exists. The shorter overloads forward DataBindingUtil's
 * default component to the deprecated variants. A concrete subclass provides the views through the
 * protected constructor, which only stores them.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ornach.richtext.RichText;
import com.ornach.richtext.RichView;

public abstract class FragmentDetailLiveWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RichView btnDownload;

  @NonNull
  public final RichText btnSetImage;

  @NonNull
  public final RichView btnSetting;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnUnFavorite;

  @NonNull
  public final PlayerView playerView;

  /**
   * Views are taken in alphabetical field order from btnBack to playerView, and a subclass must
   * pass them in exactly that order.
   */
  protected FragmentDetailLiveWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, RichView btnDownload, RichText btnSetImage,
      RichView btnSetting, ImageView btnShare, ImageView btnUnFavorite, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnSetImage = btnSetImage;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnUnFavorite = btnUnFavorite;
    this.playerView = playerView;
  }

  @NonNull
  public static FragmentDetailLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root, which may be null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding built for it, typed by the
    // explicit generic argument.
    return ViewDataBinding.<FragmentDetailLiveWallpaperBinding>inflateInternal(inflater, R.layout.fragment_detail_live_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailLiveWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, no layout parameters from a container reach the root
    // view.
    return ViewDataBinding.<FragmentDetailLiveWallpaperBinding>inflateInternal(inflater, R.layout.fragment_detail_live_wallpaper, null, false, component);
  }

  public static FragmentDetailLiveWallpaperBinding bind(@NonNull View view) {
    // Wraps a view previously inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailLiveWallpaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create, and the result is cast to this
    // type.
    return (FragmentDetailLiveWallpaperBinding)bind(component, view, R.layout.fragment_detail_live_wallpaper);
  }
}
