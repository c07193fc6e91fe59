/*
 * Holds four views and a nested EmptyLayoutBinding, emptyLayout, all set once through the
 * constructor. Callers reach the nested binding's own views through emptyLayout, while
 * ViewDataBinding keeps the binding state.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRecordBinding extends ViewDataBinding {

    @NonNull public final TextView btCancel;
    @NonNull public final TextView btDelete;
    @NonNull public final EmptyLayoutBinding emptyLayout;
    @NonNull public final ImageView imgClickFinish;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Parameters are alphabetical by name, and each is stored in the field of the same name.
     */
    public FragmentRecordBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            TextView btCancel, TextView btDelete, EmptyLayoutBinding emptyLayout,
            ImageView imgClickFinish, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btDelete = btDelete;
        this.emptyLayout = emptyLayout;
        this.imgClickFinish = imgClickFinish;
        this.recyclerView = recyclerView;
    }
}
