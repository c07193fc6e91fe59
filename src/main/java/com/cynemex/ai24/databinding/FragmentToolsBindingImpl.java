/*
 * Concrete binding for the tools layout: a ScrollView root and twenty-three TextViews, with no
 * variables. The id table gives toolItemN slot N+1. The constructor fills a 24-slot array and
 * hands the views to the parent in its string-sorted order. The dirty flag only marks that a
 * rebind is due.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class FragmentToolsBindingImpl extends FragmentToolsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Slots follow numeric order: toolItem0 is slot 1 and toolItem22 is slot 23; slot 0 is the
        // root.
        sViewIds.put(R.id.toolItem0, 1);
        sViewIds.put(R.id.toolItem1, 2);
        sViewIds.put(R.id.toolItem2, 3);
        sViewIds.put(R.id.toolItem3, 4);
        sViewIds.put(R.id.toolItem4, 5);
        sViewIds.put(R.id.toolItem5, 6);
        sViewIds.put(R.id.toolItem6, 7);
        sViewIds.put(R.id.toolItem7, 8);
        sViewIds.put(R.id.toolItem8, 9);
        sViewIds.put(R.id.toolItem9, 10);
        sViewIds.put(R.id.toolItem10, 11);
        sViewIds.put(R.id.toolItem11, 12);
        sViewIds.put(R.id.toolItem12, 13);
        sViewIds.put(R.id.toolItem13, 14);
        sViewIds.put(R.id.toolItem14, 15);
        sViewIds.put(R.id.toolItem15, 16);
        sViewIds.put(R.id.toolItem16, 17);
        sViewIds.put(R.id.toolItem17, 18);
        sViewIds.put(R.id.toolItem18, 19);
        sViewIds.put(R.id.toolItem19, 20);
        sViewIds.put(R.id.toolItem20, 21);
        sViewIds.put(R.id.toolItem21, 22);
        sViewIds.put(R.id.toolItem22, 23);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root plus the 23 mapped ids; a slot that mapping does not fill stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewIds));
    }
    public FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to the parent's parameters by the N+1 rule: the third parameter, toolItem10,
        // takes slot 11, and the thirteenth, toolItem2, takes slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root; if the root is not a ScrollView, this cast fails at runtime.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value means a rebind is pending; 1 is the only bit used.
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) { return dirtyFlags != 0; }
    }

    /**
     * Accepts any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // There is nothing to push to views; clearing the flag ends the pending state.
        synchronized(this) { dirtyFlags = 0; }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
