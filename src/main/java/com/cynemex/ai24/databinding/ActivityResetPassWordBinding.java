/*
 * Holds public references to five views of the password reset layout so callers reach them without
 * lookups. A subclass supplies all the views through the constructor, which passes the binding
 * component, root and field count on to ViewDataBinding.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

public abstract class ActivityResetPassWordBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final TextView rightClickText;
    @NonNull
    public final XEditText name;
    @NonNull
    public final XEditText pass;

    @NonNull
    public final XEditText pass2;


    /**
     * Parameter order is a contract with the subclass that calls this constructor. Swapping two
     * views of the same type, such as name and pass, would still compile but would wire the wrong
     * fields.
     */
    public ActivityResetPassWordBinding(@NonNull Object _bindingComponent,
                                           @NonNull View _root, int _localFieldCount, LinearLayout adLayout,
                                           ImageView imgClickFinish,
                                           TextView rightClickText,
                                           LinearLayout linBgSet,
                                           LinearLayout linQRMM,
                                           TextView mTitle,
                                           XEditText name,
                                           XEditText pass,
                                           XEditText pass2,
                                           TextView tvCommitNet,
                                           TextView tvNameSet,
                                           TextView tvSmsCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.name = name;
        this.pass = pass;
        this.pass2 = pass2;
        this.rightClickText = rightClickText;
    }

}
