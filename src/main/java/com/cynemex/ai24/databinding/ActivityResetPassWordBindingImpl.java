/*
 * Builds the password reset screen's binding. The static sViewIds table gives each id a slot in a
 * 13-slot array that mapBindings fills from the root view, and the second constructor casts those
 * slots into the superclass fields while keeping slot 0 as the root RelativeLayout. With no
 * variables or observable fields, the rebind cycle only sets dirtyFlags in invalidateAll and
 * clears it in executeBindings.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityResetPassWordBindingImpl extends ActivityResetPassWordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.imgClickFinish, 1);
        sViewIds.put(R.id.mTitle, 2);
        // Slot 3, registered under imgClickRight, is the view cast to TextView and stored as
        // rightClickText.
        sViewIds.put(R.id.imgClickRight, 3);
        sViewIds.put(R.id.linBgSet, 4);
        sViewIds.put(R.id.tvNameSet, 5);
        sViewIds.put(R.id.name, 6);
        sViewIds.put(R.id.tvSmsCode, 7);
        sViewIds.put(R.id.pass, 8);
        sViewIds.put(R.id.linQRMM, 9);
        sViewIds.put(R.id.pass2, 10);
        sViewIds.put(R.id.tvCommitNet, 11);
        // Slot 12 becomes adLayout, which is why it is the first view argument in the constructor.
        sViewIds.put(R.id.adLinearLayout, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityResetPassWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and the twelve ids above at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewIds));
    }
    public ActivityResetPassWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.xw.repo.XEditText) bindings[6]
            , (com.xw.repo.XEditText) bindings[8]
            , (com.xw.repo.XEditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so dirtyFlags, which starts with all bits set, is reset to 1 and a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id; this layout has no variables to assign.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
