/*
 * Exposes four views of a history-details screen (two text views, a list and a progress bar) as
 * final fields, so callers read them directly instead of looking them up by id. The views are cast
 * and handed in once by a subclass constructor and never reassigned.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryDetailsBinding extends ViewDataBinding {

    @NonNull public final TextView clear;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView state;
    @NonNull public final ProgressBar vc;

    /**
     * Stores each view argument in the field of the same name; _localFieldCount is how many
     * observable fields the binding watches, and ActivityHistoryDetailsBindingImpl passes 0.
     */
    public ActivityHistoryDetailsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            TextView clear, RecyclerView recyclerView, TextView state, ProgressBar vc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.recyclerView = recyclerView;
        this.state = state;
        this.vc = vc;
    }
}
