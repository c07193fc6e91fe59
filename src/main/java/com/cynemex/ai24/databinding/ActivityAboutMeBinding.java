/*
 * Exposes five views of one layout as final public fields: one LinearLayout, one ImageView and
 * three TextViews. The constructor stores each view it is given and passes the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMeBinding extends ViewDataBinding {

    @NonNull public final LinearLayout a;
    @NonNull public final ImageView b;
    @NonNull public final TextView c;
    @NonNull public final TextView d;
    @NonNull public final TextView e;

    public ActivityAboutMeBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout a, ImageView b, TextView c, TextView d, TextView e) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
