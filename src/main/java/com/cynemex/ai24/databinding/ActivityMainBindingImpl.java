/*
 * Creates the binding for the main screen layout. ViewDataBinding.mapBindings gathers the root and
 * sixteen id-mapped views into an array, and the second constructor casts them into the parent
 * fields, tags the root and requests a first rebind. The root is a DrawerLayout exposed as
 * drawerLayout, so no separate root field is kept. The layout declares no variables, so a rebind
 * only clears a dirty flag.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.viewPager, 1);
        sViewIds.put(R.id.llTabMain, 2);
        sViewIds.put(R.id.ivTabMain, 3);
        sViewIds.put(R.id.tvTabMain, 4);
        sViewIds.put(R.id.llTabHelp, 5);
        sViewIds.put(R.id.ivTabHelp, 6);
        sViewIds.put(R.id.tvTabHelp, 7);
        sViewIds.put(R.id.llTabTools, 8);
        sViewIds.put(R.id.ivTabTools, 9);
        sViewIds.put(R.id.tvTabTools, 10);
        sViewIds.put(R.id.llTabMine, 11);
        sViewIds.put(R.id.ivTabMine, 12);
        sViewIds.put(R.id.tvTabMine, 13);
        sViewIds.put(R.id.viewDrawerClose, 14);
        sViewIds.put(R.id.tvClear, 15);
        sViewIds.put(R.id.tvDelete, 16);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is the root slot plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes drawerLayout; the other parameters read the slots chosen in
        // sViewIds, e.g. tvClear reads bindings[15].
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root's tag is cleared through drawerLayout because the root is stored in that parent
        // field.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the rebind that executeBindings finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has cleared the flag.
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

    /**
     * Overwritten with 1 by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
