/*
 * Binds a layout whose LinearLayout root holds an ImageView, two TextViews, a RecyclerView and an
 * included empty_layout, with no variables to bind. The constructor maps the view tree into a
 * six-slot array, hands the typed views to the parent, then marks itself dirty. Rebinding only
 * clears the flag and runs the included layout's pending bindings.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Six slots: 0 is the root, 1 to 4 are the id-mapped views, and 5 is the include; the
        // include sits inside the root (index 0) and fills slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"empty_layout"}, new int[] {5}, new int[] {R.layout.empty_layout});
        sViewIds.put(R.id.imgClickFinish, 1);
        sViewIds.put(R.id.btCancel, 2);
        sViewIds.put(R.id.btDelete, 3);
        sViewIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    public FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.cynemex.ai24.databinding.EmptyLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained by this one.
        setContainedBinding(this.emptyLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L; }
        // The include is invalidated too, so hasPendingBindings stays true until both have
        // rebound.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { if (dirtyFlags != 0) return true; }
        return emptyLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0; }
        // Clears its own flag first, then runs the include's pending bindings.
        executeBindingsOn(emptyLayout);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
