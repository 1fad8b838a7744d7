/*
 * Exposes typed, non-null references to the eleven views of the image detail layout. The screen
 * has a ViewPager, back, info, favorite, unfavorite, share, download, set-image and similar
 * controls, and a closable similar-items area. The inflate overloads build the tree from
 * R.layout.fragment_detail_image, and the bind overloads wrap an existing tree. The non-deprecated
 * overloads forward DataBindingUtil's default component to the deprecated ones. A subclass passes
 * the concrete views in through the protected constructor, which only stores them.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R;
import com.ornach.richtext.RichText;
import com.ornach.richtext.RichView;

public abstract class FragmentDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RichView btnDownload;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final RichText btnSetImage;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final RichView btnSimilar;

  @NonNull
  public final ImageView btnUnFavorite;

  @NonNull
  public final ImageView imgCloseSheet;

  @NonNull
  public final RelativeLayout layoutCloseSimilar;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Parameters arrive in alphabetical field order, so a subclass must match this order exactly.
   * For example, btnDownload is second and vpContent is last.
   */
  protected FragmentDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RichView btnDownload, ImageView btnFavorite, ImageView btnInfo,
      RichText btnSetImage, ImageView btnShare, RichView btnSimilar, ImageView btnUnFavorite,
      ImageView imgCloseSheet, RelativeLayout layoutCloseSimilar, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnFavorite = btnFavorite;
    this.btnInfo = btnInfo;
    this.btnSetImage = btnSetImage;
    this.btnShare = btnShare;
    this.btnSimilar = btnSimilar;
    this.btnUnFavorite = btnUnFavorite;
    this.imgCloseSheet = imgCloseSheet;
    this.layoutCloseSimilar = layoutCloseSimilar;
    this.vpContent = vpContent;
  }

  @NonNull
  public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root, which may be
    // null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation and returns the binding created for this layout id, typed
    // through the explicit generic argument.
    return ViewDataBinding.<FragmentDetailImageBinding>inflateInternal(inflater, R.layout.fragment_detail_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout parameters are applied to the root view.
    return ViewDataBinding.<FragmentDetailImageBinding>inflateInternal(inflater, R.layout.fragment_detail_image, null, false, component);
  }

  public static FragmentDetailImageBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the result is cast to this class.
    return (FragmentDetailImageBinding)bind(component, view, R.layout.fragment_detail_image);
  }
}
