/*
 * Creates this screen's binding from an inflated tree. mapBindings fills eleven slots using the id
 * table, the constructor casts slots 1 to 10 into the parent's fields and slot 0 into mboundView0,
 * then marks the binding dirty. Because the layout has no variables or observed fields, each
 * rebind only resets the dirty flag.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityCreationResultBindingImpl extends ActivityCreationResultBinding {

    /**
     * Null, because no included layouts are mapped, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.scrollView, 1);
        sViewIds.put(R.id.tvTime, 2);
        sViewIds.put(R.id.tvSendContent, 3);
        sViewIds.put(R.id.tvResult, 4);
        sViewIds.put(R.id.progressView, 5);
        sViewIds.put(R.id.layoutActions, 6);
        sViewIds.put(R.id.btnCopy, 7);
        sViewIds.put(R.id.btnExport, 8);
        sViewIds.put(R.id.btnDone, 9);
        sViewIds.put(R.id.adContainer, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCreationResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids numbered 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    public ActivityCreationResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag next stores this binding on the root, so it can
        // be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag; the read is locked
     * like the writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return dirtyFlags != 0; }
    }

    /**
     * Returns true for any id without storing a value.
     */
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
