/*
 * Builds the chat binding by walking the inflated view tree once, putting each view with a known
 * id into an array slot, and casting those slots into the parent's typed fields. The layout has no
 * variables or observed fields, so the rebind cycle only tracks a dirty flag. The constructor sets
 * it, requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityChatAiBindingImpl extends ActivityChatAiBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, which
     * needs no id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.swipeRefresh, 1);
        sViewIds.put(R.id.recyclerView, 2);
        sViewIds.put(R.id.editText, 3);
        sViewIds.put(R.id.sendImage, 4);
        sViewIds.put(R.id.closeImage, 5);
        sViewIds.put(R.id.relClickDef, 6);
        sViewIds.put(R.id.relClickDef2, 7);
        sViewIds.put(R.id.visibleView1, 8);
        sViewIds.put(R.id.relClickDef3, 9);
        sViewIds.put(R.id.visibleView2, 10);
        sViewIds.put(R.id.relClickDef4, 11);
    }

    public ActivityChatAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots: the root in slot 0 plus the 11 mapped ids in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }
    public ActivityChatAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero watched fields, and casts each slot by its index from sViewIds; for example,
        // closeImage comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // The drawer is the root here, taken from slot 0, so its tag is cleared directly and no
        // separate mboundView0 field exists.
        this.drawerLayout.setTag(null);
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
     * Starts as -1 (all bits set); invalidateAll in the constructor replaces it with 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
