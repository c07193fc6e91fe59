/*
 * Binds the SMS registration screen's view tree to typed fields. sViewIds gives each view id a
 * slot, mapBindings fills a 16-slot array from the root, and the three-argument constructor passes
 * those views to the superclass in its parameter order while keeping slot 0 as the root. The
 * layout has no variables and no observable fields, so rebinding only toggles dirtyFlags:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityRegisterSmsBindingImpl extends ActivityRegisterSmsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the indices the constructor reads; for example, etSmsCode
        // gets slot 6, which is cast to XEditText and passed as the third view argument.
        sViewIds.put(R.id.imgClickFinish, 1);
        sViewIds.put(R.id.mTitle, 2);
        sViewIds.put(R.id.linClickRegister, 3);
        sViewIds.put(R.id.algimg1, 4);
        sViewIds.put(R.id.name, 5);
        sViewIds.put(R.id.etSmsCode, 6);
        sViewIds.put(R.id.tvSmsCode, 7);
        sViewIds.put(R.id.pass, 8);
        sViewIds.put(R.id.pass2, 9);
        sViewIds.put(R.id.linHttp333, 10);
        sViewIds.put(R.id.switchCb, 11);
        sViewIds.put(R.id.tvChecks, 12);
        sViewIds.put(R.id.tvAgr, 13);
        sViewIds.put(R.id.tvPri, 14);
        sViewIds.put(R.id.btnText, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityRegisterSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover index 0 for the root plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewIds));
    }
    public ActivityRegisterSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 4 comes first;
        // the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.xw.repo.XEditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.xw.repo.XEditText) bindings[5]
            , (com.xw.repo.XEditText) bindings[8]
            , (com.xw.repo.XEditText) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so dirtyFlags ends the constructor at 1 and
        // hasPendingBindings returns true until executeBindings runs.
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
