/*
 * Builds the binding for this screen in one pass. mapBindings walks the view tree and fills nine
 * slots by id, then the constructor casts slots 1 to 8 into the parent's fields and slot 0 into
 * mboundView0. A dirty flag drives a rebind cycle that has nothing to bind.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityCreationBindingImpl extends ActivityCreationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivBack is slot 1 and adContainer is slot 8, so the constructor reads adContainer from
     * bindings[8].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.ivBack, 1);
        sViewIds.put(R.id.tvTitle, 2);
        sViewIds.put(R.id.ivCollect, 3);
        sViewIds.put(R.id.recyclerView, 4);
        sViewIds.put(R.id.creationGuideTip, 5);
        sViewIds.put(R.id.creationGuide, 6);
        sViewIds.put(R.id.btnGenerate, 7);
        sViewIds.put(R.id.adContainer, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the largest mapped index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }
    public ActivityCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the instance lock, so it cannot interleave with the clear in
     * executeBindings, then asks the base class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
     * Starts as -1 (all bits set); hasPendingBindings treats any nonzero value as pending.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
