/*
 * Maps ten ids to slots 1 to 10 of the array that ViewDataBinding.mapBindings fills from the
 * inflated tree, then hands those slots to the base constructor reordered into the field order a
 * to j. The root LinearLayout sits in slot 0 and is kept as mboundView0. Since no variables exist,
 * a rebind just clears dirtyFlags.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityRegisterDaohang19BindingImpl extends ActivityRegisterDaohang19Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow this put order, not the field order: b is slot 1 and a is slot 5, so
        // the constructor passes bindings[5] first.
        sViewIds.put(R.id.b, 1);
        sViewIds.put(R.id.d, 2);
        sViewIds.put(R.id.e, 3);
        sViewIds.put(R.id.f, 4);
        sViewIds.put(R.id.a, 5);
        sViewIds.put(R.id.c, 6);
        sViewIds.put(R.id.g, 7);
        sViewIds.put(R.id.i, 8);
        sViewIds.put(R.id.h, 9);
        sViewIds.put(R.id.j, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityRegisterDaohang19BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized by this count, so it must exceed the largest slot, 10; 11 covers
        // slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    public ActivityRegisterDaohang19BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. For example, h and i swap slots and
        // take bindings[9] and bindings[8], because R.id.i was put before R.id.h.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it to place the root in slot 0.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0; }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
