/*
 * Exposes typed, non-null references to the four views of the double layout: a progress bar, a
 * RecyclerView, a SwipeRefreshLayout and a refresh label. The inflate overloads build the tree
 * from R.layout.fragment_double, and the bind overloads attach to one that already exists. Each
 * non-deprecated overload passes DataBindingUtil's default component to its deprecated
 * counterpart. A concrete subclass supplies the views through the protected constructor, which
 * stores them in final fields.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R;

public abstract class FragmentDoubleBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rclContent;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Parameters follow alphabetical field order, progressBar first and tvRefresh last, and a
   * subclass must supply them in that order.
   */
  protected FragmentDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView rclContent, SwipeRefreshLayout swipeToRefresh,
      TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rclContent = rclContent;
    this.swipeToRefresh = swipeToRefresh;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static FragmentDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root, which may be
    // null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, typed by the
    // explicit generic argument.
    return ViewDataBinding.<FragmentDoubleBinding>inflateInternal(inflater, R.layout.fragment_double, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentDoubleBinding>inflateInternal(inflater, R.layout.fragment_double, null, false, component);
  }

  public static FragmentDoubleBinding bind(@NonNull View view) {
    // Wraps an already inflated view from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view, and the result is
    // cast to this class.
    return (FragmentDoubleBinding)bind(component, view, R.layout.fragment_double);
  }
}
