/*
 * Holds a context and a list of items for a RecyclerView adapter, and leaves inflating and binding
 * rows to subclasses through a holder that keeps only its root view. Subclasses read data through
 * getItems and getContext, and setItems replaces the list and redraws every row.
 */
package com.cynemex.ai24.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        public View getView() {
            return view;
        }
    }

    public Context context;
    public List<T> items;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> list) {
        // Copies the passed list, so later changes to the caller's list reach the adapter only
        // through another setItems call.
        this.items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(ViewHolder holder, final int position);
}
