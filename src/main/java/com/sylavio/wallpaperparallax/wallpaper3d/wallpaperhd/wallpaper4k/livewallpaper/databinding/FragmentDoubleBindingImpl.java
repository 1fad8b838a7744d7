/*
 * Binds a layout with a swipe-to-refresh container, a RecyclerView, a progress bar and a text
 * view. mapBindings walks the root's view tree and puts each view whose id is in sViewsWithIds
 * into its slot. The private constructor then casts those slots and hands them to the parent
 * class.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R;

/**
 * Fills the fields of FragmentDoubleBinding from the views with the ids below.
 */
public class FragmentDoubleBindingImpl extends FragmentDoubleBinding {

    /**
     * Null means the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot that mapBindings fills for that id, so every value must stay
        // below the slot count of five passed to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeToRefresh, 1);
        sViewsWithIds.put(R.id.rclContent, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tvRefresh, 4);
    }

    @NonNull
    private final View rootLayout;

    public FragmentDoubleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root in slot 0, and the four ids above in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the real view type in the layout, or construction throws a
     * ClassCastException.
     */
    private FragmentDoubleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Slot 0 holds the root view; clearing its tag and calling setRootTag attaches this
        // binding to it.
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
    }

}
