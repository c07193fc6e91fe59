/*
 * Looks up the views of a layout whose root is a FrameLayout and passes them to
 * ActivityAiDrawingBinding. sViewIds assigns each of 25 ids a slot from 1 to 25, and mapBindings
 * fills a 26-slot array with the root in slot 0. The second constructor casts each slot to its
 * view type and passes the slots in field order. Nothing is bound from variables, so invalidateAll
 * and executeBindings only set and clear dirtyFlags.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityAiDrawingBindingImpl extends ActivityAiDrawingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order, not field order: id d is slot 1 and becomes field d, while
        // field a is read from slot 24 and field y from slot 25.
        sViewIds.put(R.id.d, 1);
        sViewIds.put(R.id.e, 2);
        sViewIds.put(R.id.b, 3);
        sViewIds.put(R.id.w, 4);
        sViewIds.put(R.id.m, 5);
        sViewIds.put(R.id.c, 6);
        sViewIds.put(R.id.x, 7);
        sViewIds.put(R.id.h, 8);
        sViewIds.put(R.id.p, 9);
        sViewIds.put(R.id.q, 10);
        sViewIds.put(R.id.i, 11);
        sViewIds.put(R.id.r, 12);
        sViewIds.put(R.id.s, 13);
        sViewIds.put(R.id.j, 14);
        sViewIds.put(R.id.t, 15);
        sViewIds.put(R.id.u, 16);
        sViewIds.put(R.id.n, 17);
        sViewIds.put(R.id.o, 18);
        sViewIds.put(R.id.k, 19);
        sViewIds.put(R.id.l, 20);
        sViewIds.put(R.id.g, 21);
        sViewIds.put(R.id.f, 22);
        sViewIds.put(R.id.v, 23);
        sViewIds.put(R.id.a, 24);
        sViewIds.put(R.id.y, 25);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityAiDrawingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewIds));
    }
    public ActivityAiDrawingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. For example, slot 17 is cast to RecyclerView for field n, and slot
        // 18 to SeekBar for field o.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag then records this binding on
        // the root view so it can be found from the view later.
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

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to one bit.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
