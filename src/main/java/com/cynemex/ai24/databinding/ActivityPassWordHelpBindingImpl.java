/*
 * Creates the binding for the two-tab help layout. ViewDataBinding.mapBindings collects the root
 * and eleven id-mapped views into an array, and the second constructor casts each slot into the
 * parent field, clears the root's plain tag, records the binding on the root and schedules a first
 * rebind. The layout has no variables, so rebinding only clears a dirty flag.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityPassWordHelpBindingImpl extends ActivityPassWordHelpBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.ivBack, 1);
        sViewIds.put(R.id.wechatTab, 2);
        sViewIds.put(R.id.tvWechat, 3);
        sViewIds.put(R.id.wechatIndicator, 4);
        sViewIds.put(R.id.alipayTab, 5);
        sViewIds.put(R.id.tvAlipay, 6);
        sViewIds.put(R.id.alipayIndicator, 7);
        sViewIds.put(R.id.tvGuideTitle, 8);
        sViewIds.put(R.id.wechatGuide, 9);
        sViewIds.put(R.id.alipayGuide, 10);
        sViewIds.put(R.id.adLayout, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPassWordHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root slot plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }
    public ActivityPassWordHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot sViewIds assigned: adLayout comes first but reads bindings[11],
        // and both indicators (bindings[7] and bindings[4]) are cast only to View.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the root LinearLayout, kept apart from the exposed fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the pass that ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flag.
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
     * Replaced with 1 by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
