/*
 * Builds the image detail binding by collecting its views in one pass over the inflated tree. It
 * has no data variables. Slot 0 of the bindings array is the root RelativeLayout and slot 1 is a
 * CoordinatorLayout kept privately, so the eleven id-mapped views start at slot 2. The private
 * constructor casts each slot and passes it to the parent. A dirty flag is the only mutable state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R;

public class FragmentDetailImageBindingImpl extends FragmentDetailImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids start at 2 because slots 0 and 1 hold the root and the CoordinatorLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vpContent, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.btnInfo, 4);
        sViewsWithIds.put(R.id.btnFavorite, 5);
        sViewsWithIds.put(R.id.btnUnFavorite, 6);
        sViewsWithIds.put(R.id.btnShare, 7);
        sViewsWithIds.put(R.id.btnDownload, 8);
        sViewsWithIds.put(R.id.btnSetImage, 9);
        sViewsWithIds.put(R.id.btnSimilar, 10);
        sViewsWithIds.put(R.id.layoutCloseSimilar, 11);
        sViewsWithIds.put(R.id.imgCloseSheet, 12);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Kept only so its layout tag can be cleared; no public field exposes it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentDetailImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root, the CoordinatorLayout and the eleven mapped ids, covering
        // indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentDetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are given in the parent's alphabetical parameter order. For example, btnFavorite
        // is read from bindings[5] and imgCloseSheet from bindings[12], as mapped above.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.ornach.richtext.RichView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (com.ornach.richtext.RichText) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (com.ornach.richtext.RichView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both tagged containers have their tags cleared, so setRootTag below is the only binding
        // marker left on the root.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind works on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The flag value 1 replaces the all-ones initial value and marks a rebind as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the dirty flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
