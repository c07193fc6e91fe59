/*
 * Numbers sixteen ids 1 to 16, with the letters out of order after i, lets mapBindings fill a
 * seventeen-slot array, and passes the slots to the base constructor in letter order a to p. Here
 * the root in slot 0 is a ScrollView. With no variables, invalidateAll only marks one dirty bit
 * and executeBindings only clears it.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.a, 1);
        sViewIds.put(R.id.b, 2);
        sViewIds.put(R.id.c, 3);
        sViewIds.put(R.id.d, 4);
        sViewIds.put(R.id.e, 5);
        sViewIds.put(R.id.f, 6);
        sViewIds.put(R.id.g, 7);
        sViewIds.put(R.id.h, 8);
        sViewIds.put(R.id.i, 9);
        // After i the put order is n, o, l, p, m, j, k, so those letters do not share their slot
        // number: n is 10, l is 12, m is 14, j is 15 and k is 16.
        sViewIds.put(R.id.n, 10);
        sViewIds.put(R.id.o, 11);
        sViewIds.put(R.id.l, 12);
        sViewIds.put(R.id.p, 13);
        sViewIds.put(R.id.m, 14);
        sViewIds.put(R.id.j, 15);
        sViewIds.put(R.id.k, 16);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewIds));
    }
    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because of that order, the l, m and n arguments are bindings[12], bindings[14] and
        // bindings[10], while a to i take bindings[1] to bindings[9] in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // The root is cast to ScrollView, so the layout's outer view must be a ScrollView or
        // construction throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
     * Stays nonzero until executeBindings first runs; invalidateAll in the constructor narrows it
     * from all ones to 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
