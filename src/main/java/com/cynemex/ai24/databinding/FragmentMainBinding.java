/*
 * Holds sixteen views, fourteen TextViews, one LinearLayout j and one RecyclerView k, in final
 * single-letter fields a to p that the constructor fills once. FragmentMainBindingImpl locates
 * each view by the id of the same letter and passes it in. No variables are declared, so the
 * binding carries no state of its own beyond these references.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMainBinding extends ViewDataBinding {

    @NonNull public final TextView a;
    @NonNull public final TextView b;
    @NonNull public final TextView c;
    @NonNull public final TextView d;
    @NonNull public final TextView e;
    @NonNull public final TextView f;
    @NonNull public final TextView g;
    @NonNull public final TextView h;
    @NonNull public final TextView i;
    @NonNull public final LinearLayout j;
    @NonNull public final RecyclerView k;
    @NonNull public final TextView l;
    @NonNull public final TextView m;
    @NonNull public final TextView n;
    @NonNull public final TextView o;
    @NonNull public final TextView p;

    /**
     * Each parameter is stored in the field of the same letter, so the argument order must match a
     * to p exactly.
     */
    public FragmentMainBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            TextView a, TextView b, TextView c, TextView d, TextView e, TextView f, TextView g,
            TextView h, TextView i, LinearLayout j, RecyclerView k, TextView l, TextView m, TextView n,
            TextView o, TextView p) {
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
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
