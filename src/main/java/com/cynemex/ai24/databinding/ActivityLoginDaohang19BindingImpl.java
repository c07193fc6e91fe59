/*
 * Creates the binding for the login layout. ViewDataBinding.mapBindings first gathers the root and
 * ten id-mapped views into an array, then the second constructor casts each slot into the matching
 * parent field, clears the root's plain tag, records the binding on the root and schedules a first
 * rebind. The layout has no variables, so the rebind methods only set and clear a dirty flag.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class ActivityLoginDaohang19BindingImpl extends ActivityLoginDaohang19Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.tvAccountLabel, 1);
        sViewIds.put(R.id.etUsername, 2);
        sViewIds.put(R.id.etPassword, 3);
        sViewIds.put(R.id.btnLogin, 4);
        sViewIds.put(R.id.tvRegister, 5);
        sViewIds.put(R.id.tvForgetPassword, 6);
        sViewIds.put(R.id.llAgreement, 7);
        sViewIds.put(R.id.ivAgreementCheck, 8);
        sViewIds.put(R.id.tvUserAgreement, 9);
        sViewIds.put(R.id.tvPrivacyPolicy, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityLoginDaohang19BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root slot plus the ten mapped ids; a smaller size would leave the higher
        // slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }
    public ActivityLoginDaohang19BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow field order, not slot order: btnLogin is first but reads bindings[4],
        // and the lone ImageView ivAgreementCheck reads bindings[8], because sViewIds put
        // R.id.ivAgreementCheck at 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then stores this binding on the root under
        // its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags from all ones to 1 and schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until that scheduled executeBindings pass has run.
        synchronized(this) { return dirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so clearing the flag is the whole rebind.
        synchronized(this) { dirtyFlags = 0; }
    }

    /**
     * The all-ones start only lasts until invalidateAll runs at the end of the constructor.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
