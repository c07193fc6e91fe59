/*
 * Holds final references to the history-record screen's ad container, empty-state layout, list and
 * a text view. A subclass constructor passes them in once, already cast, so callers read them as
 * plain fields.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryRecordBinding extends ViewDataBinding {

    @NonNull public final LinearLayout adLinearLayout;
    @NonNull public final LinearLayout notDateLin;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView tvCommitNet;

    /**
     * Each argument goes to the field of the same name; the subclass must pass views in this
     * parameter order, which runs alphabetically by field name.
     */
    public ActivityHistoryRecordBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout adLinearLayout, LinearLayout notDateLin, RecyclerView recyclerView,
            TextView tvCommitNet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.notDateLin = notDateLin;
        this.recyclerView = recyclerView;
        this.tvCommitNet = tvCommitNet;
    }
}
