/*
 * Holds ten views, five TextViews, three EditTexts and two ImageViews, that
 * ActivityRegisterDaohang19BindingImpl locates and passes to the constructor in field order a to
 * j. All other binding work stays in ViewDataBinding.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {

    @NonNull public final TextView a;
    @NonNull public final ImageView b;
    @NonNull public final TextView c;
    @NonNull public final EditText d;
    @NonNull public final EditText e;
    @NonNull public final EditText f;
    @NonNull public final ImageView g;
    @NonNull public final TextView h;
    @NonNull public final TextView i;
    @NonNull public final TextView j;

    public ActivityRegisterDaohang19Binding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            TextView a, ImageView b, TextView c, EditText d, EditText e, EditText f, ImageView g,
            TextView h, TextView i, TextView j) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
