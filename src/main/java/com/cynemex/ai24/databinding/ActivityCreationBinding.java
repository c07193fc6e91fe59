/*
 * Holds final references to eight views of one screen: a recycler view, two images, three text
 * views, a linear layout and a plain View. They are stored after ViewDataBinding receives the
 * binding component, root and watched-field count.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCreationBinding extends ViewDataBinding {

    @NonNull public final LinearLayout adContainer;
    @NonNull public final TextView btnGenerate;
    /**
     * creationGuide is typed only as View, so callers need a cast to use any widget methods.
     */
    @NonNull public final View creationGuide;
    @NonNull public final TextView creationGuideTip;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivCollect;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView tvTitle;

    /**
     * Arguments follow field-name order, not the order of the slots the subclass reads them from.
     */
    public ActivityCreationBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout adContainer, TextView btnGenerate, View creationGuide,
            TextView creationGuideTip, ImageView ivBack, ImageView ivCollect, RecyclerView recyclerView,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnGenerate = btnGenerate;
        this.creationGuide = creationGuide;
        this.creationGuideTip = creationGuideTip;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
}
