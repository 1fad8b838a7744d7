/*
 * Holds typed, non-null references to the views of the downloaded image detail layout and offers
 * static ways to obtain them. The inflate overloads create a new view tree from
 * R.layout.fragment_detail_downloaded_image. The bind overloads wrap a tree that already exists.
 * Each shorter overload passes DataBindingUtil's default component to the deprecated overload that
 * takes the component explicitly. A concrete subclass supplies the views through the protected
 * constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R;
import com.ornach.richtext.RichText;

public abstract class FragmentDetailDownloadedImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RichText btnSetImage;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnUnFavorite;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The five views are assigned once and are final, so callers can hold them for as long as the
   * binding lives.
   */
  protected FragmentDetailDownloadedImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, RichText btnSetImage, ImageView btnShare,
      ImageView btnUnFavorite, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSetImage = btnSetImage;
    this.btnShare = btnShare;
    this.btnUnFavorite = btnUnFavorite;
    this.vpContent = vpContent;
  }

  @NonNull
  public static FragmentDetailDownloadedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailDownloadedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailDownloadedImageBinding>inflateInternal(inflater, R.layout.fragment_detail_downloaded_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailDownloadedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailDownloadedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailDownloadedImageBinding>inflateInternal(inflater, R.layout.fragment_detail_downloaded_image, null, false, component);
  }

  public static FragmentDetailDownloadedImageBinding bind(@NonNull View view) {
    // Use this on a view that was already inflated from this layout, for example one a fragment
    // received from elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailDownloadedImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view, and the result is
    // cast to this type.
    return (FragmentDetailDownloadedImageBinding)bind(component, view, R.layout.fragment_detail_downloaded_image);
  }
}
