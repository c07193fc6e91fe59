/*
 * Numbers the seventeen ids 1 to 17 in one order, lets ViewDataBinding.mapBindings fill an
 * eighteen-slot array from the inflated tree, then reorders those slots into the base
 * constructor's alphabetical parameter list. Slot 0 is the root LinearLayout, kept as mboundView0.
 * Nothing is bound from data: invalidateAll only marks one dirty bit and schedules a rebind, and
 * executeBindings only clears it.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class FragmentAiDrawingResultBindingImpl extends FragmentAiDrawingResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow this put order. Adding a view means giving it the next free slot,
        // 18, and raising the count passed to mapBindings from 18 to 19.
        sViewIds.put(R.id.ivBack, 1);
        sViewIds.put(R.id.tvTitle, 2);
        sViewIds.put(R.id.ivCollect, 3);
        sViewIds.put(R.id.tvTime, 4);
        sViewIds.put(R.id.tvCreateTime, 5);
        sViewIds.put(R.id.ivImage, 6);
        sViewIds.put(R.id.llLoading, 7);
        sViewIds.put(R.id.ivLoading, 8);
        sViewIds.put(R.id.llError, 9);
        sViewIds.put(R.id.tvError, 10);
        sViewIds.put(R.id.tvAgain, 11);
        sViewIds.put(R.id.llBottom, 12);
        sViewIds.put(R.id.llSave, 13);
        sViewIds.put(R.id.llShare, 14);
        sViewIds.put(R.id.llDelete, 15);
        sViewIds.put(R.id.tvDrawAgain, 16);
        sViewIds.put(R.id.tvFinish, 17);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentAiDrawingResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewIds));
    }
    public FragmentAiDrawingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's parameter order, so each cast picks the slot its
        // id was given: llBottom takes bindings[12], llDelete takes bindings[15], and tvTitle,
        // last in the list, takes bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting dirtyFlags before requestRebind makes hasPendingBindings report true until
        // executeBindings runs.
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return dirtyFlags != 0; }
    }

    /**
     * Accepts any variable id and value and stores nothing, since this binding declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    /**
     * No observable fields are registered, because the local field count is 0, so a field change
     * never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0; }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
