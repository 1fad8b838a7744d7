/*
 * Abstract binding that holds six view references: three ImageViews, a RichView, a RichText and a
 * ViewPager. A subclass finds these in the inflated layout and passes them in, and this class only
 * stores them.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ornach.richtext.RichText;
import com.ornach.richtext.RichView;

/**
 * Gives typed access to the views of fragment_detail_double_image. Each field is set once in the
 * constructor.
 */
public abstract class FragmentDetailDoubleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RichView btnDownload;

  @NonNull
  public final RichText btnSetImage;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnUnFavorite;

  @NonNull
  public final ViewPager vpContent;

  /**
   * A subclass must pass the views in this parameter order. Because several of them share the
   * ImageView type, a swapped pair would still compile but would bind the wrong views.
   */
  protected FragmentDetailDoubleImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, RichView btnDownload, RichText btnSetImage,
      ImageView btnShare, ImageView btnUnFavorite, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnSetImage = btnSetImage;
    this.btnShare = btnShare;
    this.btnUnFavorite = btnUnFavorite;
    this.vpContent = vpContent;
  }
}
