/*
 * Connects the downloaded image detail layout to its five typed view fields, with no variables to
 * bind. One traversal through mapBindings fills an array whose slots are fixed by sViewsWithIds.
 * The private constructor casts those slots and hands them to the parent. A dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state, and hasPendingBindings reads it.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R;

public class FragmentDetailDownloadedImageBindingImpl extends FragmentDetailDownloadedImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the five ids occupy slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vpContent, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnUnFavorite, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
        sViewsWithIds.put(R.id.btnSetImage, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentDetailDownloadedImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDetailDownloadedImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, btnSetImage comes from
        // bindings[5] and vpContent from bindings[1].
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.ornach.richtext.RichText) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag leaves setRootTag as the only marker tying this view to
        // the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind runs against a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The flag value 1 marks the binding dirty; the all-ones field initializer is
                // overwritten here during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables in this binding, so every id is ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need evaluating, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
