/*
 * Gives one layout typed access to 25 views as final public fields: four LinearLayouts, two
 * EditTexts, three ImageViews, a FrameLayout, a RecyclerView, a SeekBar and thirteen TextViews.
 * The constructor takes the views in the same order as the fields and assigns each one once, so a
 * field always points to the view passed at construction. The parent ViewDataBinding receives the
 * binding component, the root view and the count of observed fields.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAiDrawingBinding extends ViewDataBinding {

    @NonNull public final LinearLayout a;
    @NonNull public final EditText b;
    @NonNull public final EditText c;
    @NonNull public final ImageView d;
    @NonNull public final ImageView e;
    @NonNull public final TextView f;
    @NonNull public final ImageView g;
    @NonNull public final LinearLayout h;
    @NonNull public final LinearLayout i;
    @NonNull public final LinearLayout j;
    @NonNull public final TextView k;
    @NonNull public final FrameLayout l;
    @NonNull public final TextView m;
    @NonNull public final RecyclerView n;
    @NonNull public final SeekBar o;
    @NonNull public final TextView p;
    @NonNull public final TextView q;
    @NonNull public final TextView r;
    @NonNull public final TextView s;
    @NonNull public final TextView t;
    @NonNull public final TextView u;
    @NonNull public final TextView v;
    @NonNull public final TextView w;
    @NonNull public final TextView x;
    @NonNull public final TextView y;

    /**
     * The parameter order a to y is the contract the subclass follows. Swapping two parameters of
     * the same type would still compile but would attach the wrong views to the fields.
     */
    public ActivityAiDrawingBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout a, EditText b, EditText c, ImageView d, ImageView e, TextView f, ImageView g,
            LinearLayout h, LinearLayout i, LinearLayout j, TextView k, FrameLayout l, TextView m,
            RecyclerView n, SeekBar o, TextView p, TextView q, TextView r, TextView s, TextView t,
            TextView u, TextView v, TextView w, TextView x, TextView y) {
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
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }
}
