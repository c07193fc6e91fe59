/*
 * Keeps references to twelve views of a form, six TextViews, four XEditTexts and two ImageViews,
 * under the final fields a to l, and leaves all binding state to ViewDataBinding. The caller
 * passes every view once, and the fields are never reassigned afterwards.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

/**
 * Base binding for the SMS registration screen. The screen reads the fields a to l, each the view
 * of the same place in the alphabetical list of ids below without algimg1, linHttp333 and mTitle.
 */
public abstract class ActivityRegisterSmsBinding extends ViewDataBinding {

    @NonNull
    public final TextView a;
    @NonNull
    public final XEditText b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final XEditText e;
    @NonNull
    public final XEditText f;
    @NonNull
    public final XEditText g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;

    /**
     * Arguments arrive in alphabetical order of their names, while the fields are filled in order
     * a to l. For example, the fifth stored view, e, comes from name, which is the eighth
     * argument.
     */
    public ActivityRegisterSmsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            ImageView algimg1, TextView btnText, XEditText etSmsCode, ImageView imgClickFinish,
            TextView linClickRegister, LinearLayout linHttp333, TextView mTitle, XEditText name,
            XEditText pass, XEditText pass2, ImageView switchCb, TextView tvAgr, TextView tvChecks,
            TextView tvPri, TextView tvSmsCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = btnText;
        this.b = etSmsCode;
        this.c = imgClickFinish;
        this.d = linClickRegister;
        this.e = name;
        this.f = pass;
        this.g = pass2;
        this.h = switchCb;
        this.i = tvAgr;
        this.j = tvChecks;
        this.k = tvPri;
        this.l = tvSmsCode;
    }
}
