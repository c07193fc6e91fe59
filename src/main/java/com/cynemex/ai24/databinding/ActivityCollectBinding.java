/*
 * Holds final references to a recycler view and three linear layouts of one screen. A subclass
 * looks them up and passes them in, and the constructor stores them after handing the binding
 * component, root and watched-field count to ViewDataBinding.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCollectBinding extends ViewDataBinding {

    @NonNull public final LinearLayout adLinearLayout;
    @NonNull public final LinearLayout notDateLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout rootSearchHistory;

    /**
     * Parameters follow field-name order.
     */
    public ActivityCollectBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout adLinearLayout, LinearLayout notDateLayout, RecyclerView recyclerView,
            LinearLayout rootSearchHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.notDateLayout = notDateLayout;
        this.recyclerView = recyclerView;
        this.rootSearchHistory = rootSearchHistory;
    }
}
