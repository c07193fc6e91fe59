/*
 * Creates the binding for the "mine" layout, whose root is a ScrollView.
 * ViewDataBinding.mapBindings gathers the root and nineteen id-mapped views into an array, and the
 * second constructor casts each slot into the parent field of the same name, clears the root's
 * plain tag, records the binding on the root and schedules a first rebind. The layout declares no
 * variables, so the rebind methods only set and clear a dirty flag.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityMineMainBindingImpl extends ActivityMineMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.k, 1);
        sViewIds.put(R.id.s, 2);
        sViewIds.put(R.id.j, 3);
        sViewIds.put(R.id.r, 4);
        sViewIds.put(R.id.q, 5);
        sViewIds.put(R.id.p, 6);
        sViewIds.put(R.id.l, 7);
        sViewIds.put(R.id.m, 8);
        sViewIds.put(R.id.n, 9);
        sViewIds.put(R.id.h, 10);
        sViewIds.put(R.id.d, 11);
        sViewIds.put(R.id.e, 12);
        sViewIds.put(R.id.f, 13);
        sViewIds.put(R.id.c, 14);
        sViewIds.put(R.id.b, 15);
        sViewIds.put(R.id.g, 16);
        sViewIds.put(R.id.i, 17);
        sViewIds.put(R.id.o, 18);
        sViewIds.put(R.id.a, 19);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public ActivityMineMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 20 is the root slot plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewIds));
    }
    public ActivityMineMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants a to s in order, so each cast reads the slot sViewIds gave that id: a
        // reads bindings[19], b reads bindings[15], and k, the one ImageView, reads bindings[1].
        // Changing a slot in sViewIds without changing its cast here would hand a field the wrong
        // view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root, cast to ScrollView rather than the LinearLayout the other screens
        // use.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers dirtyFlags from all ones to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until the scheduled executeBindings clears the flag.
        synchronized(this) { return dirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // No expressions exist, so clearing the flag is the whole rebind.
        synchronized(this) { dirtyFlags = 0; }
    }

    /**
     * Field initializers run right after the super call, so this value lasts only until
     * invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
