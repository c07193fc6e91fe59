/*
 * Base for RecyclerView adapters that can take a selection-state listener for items of type T; the
 * default setter ignores it.
 */
package com.cynemex.ai24.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnSelectStateListener;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public void setOnSelectStateListener(OnSelectStateListener<T> listener) {
        // Does nothing by default.
    }
}
