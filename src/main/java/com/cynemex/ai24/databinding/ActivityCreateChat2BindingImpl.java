/*
 * Builds this screen's binding by letting mapBindings fill a seven-slot array from the view tree.
 * It then casts each slot into the parent's typed fields and keeps slot 0, the root LinearLayout,
 * as mboundView0. The remaining overrides run a minimal rebind cycle around one dirty flag,
 * because the layout has no variables or observed fields.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityCreateChat2BindingImpl extends ActivityCreateChat2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.backButton, 1);
        sViewIds.put(R.id.titleText, 2);
        sViewIds.put(R.id.etContent, 3);
        sViewIds.put(R.id.closeButton, 4);
        sViewIds.put(R.id.saveButton, 5);
        sViewIds.put(R.id.rootLayout, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCreateChat2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    public ActivityCreateChat2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, closeButton is slot 4 and
        // etContent is slot 3, both taken from sViewIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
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
        synchronized(this) { return dirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    /**
     * No fields are observed, so this always returns false and no rebind follows from a field
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0; }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
