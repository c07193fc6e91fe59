/*
 * Exposes the login screen's views as final fields: the username and password inputs, the login
 * button, the register and forgot-password links, and an agreement row made of a check image plus
 * user-agreement and privacy-policy links. A subclass casts the views out of the inflated layout
 * and passes them to the constructor once. Callers then read or wire the views through these
 * fields rather than by id lookups.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {

    @NonNull public final TextView btnLogin;
    @NonNull public final EditText etPassword;
    @NonNull public final EditText etUsername;
    @NonNull public final ImageView ivAgreementCheck;
    @NonNull public final LinearLayout llAgreement;
    @NonNull public final TextView tvAccountLabel;
    @NonNull public final TextView tvForgetPassword;
    @NonNull public final TextView tvPrivacyPolicy;
    @NonNull public final TextView tvRegister;
    @NonNull public final TextView tvUserAgreement;

    /**
     * The ten view parameters follow alphabetical field order and are stored unchanged in the
     * field of the same name. _localFieldCount is the count of watched observable fields, which
     * ActivityLoginDaohang19BindingImpl passes as 0, and the implementing subclass must keep this
     * argument order when it casts its array slots.
     */
    public ActivityLoginDaohang19Binding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            TextView btnLogin, EditText etPassword, EditText etUsername, ImageView ivAgreementCheck,
            LinearLayout llAgreement, TextView tvAccountLabel, TextView tvForgetPassword,
            TextView tvPrivacyPolicy, TextView tvRegister, TextView tvUserAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivAgreementCheck = ivAgreementCheck;
        this.llAgreement = llAgreement;
        this.tvAccountLabel = tvAccountLabel;
        this.tvForgetPassword = tvForgetPassword;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRegister = tvRegister;
        this.tvUserAgreement = tvUserAgreement;
    }
}
