/*
 * Assigns the eight ids slots 1 to 8 and asks mapBindings for nine slots, so that slot 0 can hold
 * the root LinearLayout. The slots are then passed to FragmentHelpBinding in its alphabetical
 * parameter order. The dirty-flag methods guard a single bit under the object's lock, and
 * executeBindings has nothing to bind.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class FragmentHelpBindingImpl extends FragmentHelpBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Put order is linHelp 1, tvHelp 2, imgHelp 3, then the same pattern for the Role views at
        // 4 to 6, followed by imgDot at 7 and viewPager2 at 8.
        sViewIds.put(R.id.linHelp, 1);
        sViewIds.put(R.id.tvHelp, 2);
        sViewIds.put(R.id.imgHelp, 3);
        sViewIds.put(R.id.linRole, 4);
        sViewIds.put(R.id.tvRole, 5);
        sViewIds.put(R.id.imgRole, 6);
        sViewIds.put(R.id.imgDot, 7);
        sViewIds.put(R.id.viewPager2, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }
    public FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, imgDot, is bindings[7] and the last, viewPager2, is bindings[8]. A
        // cast to the wrong view type throws ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so the
        // 64-bit long is never read partway through a write.
        synchronized(this) { return dirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0; }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
