/*
 * Shows draw results as images in a RecyclerView, with a selection mode for deleting several at
 * once. Each row loads its image with Glide from the local path, falling back to the URL. Check
 * marks appear only while selectionMode is on, and tapping one toggles that bean in selectedItems.
 * setSelectionMode(false) clears the selection, and deleteSelected removes the selected beans from
 * items and empties the selection; both redraw every row.
 */
package com.cynemex.ai24.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rruike.zhineti.R;
import com.cynemex.ai24.entity.DrawBean;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    public List<DrawBean> items = new ArrayList<>();
    /**
     * Starts as an empty reference, so get() returns null and every callback is skipped until a
     * listener is set. Being soft, the reference can also be cleared by the collector, which again
     * silences callbacks.
     */
    public SoftReference<RecordActionListener> listener = new SoftReference<>(null);
    public boolean selectionMode = false;
    /**
     * Holds the selected beans rather than their positions, so contains and remove depend on
     * DrawBean equality.
     */
    public List<DrawBean> selectedItems = new ArrayList<>();

    // Each position gets its own view type.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        RecordViewHolder holder = new RecordViewHolder(inflate);

        // Handlers are attached once per holder and read the holder's adapter position when
        // tapped, so a rebound holder reports its current row.
        holder.image.setOnClickListener(v -> onImageClick(holder, v));
        holder.checkState.setOnClickListener(v -> onCheckClick(holder, v));
        return holder;
    }

    private void onImageClick(RecordViewHolder holder, View v) {
        if (listener.get() != null) {
            // This is NO_POSITION (-1) while a layout is pending; the tap is then dropped.
            int position = holder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            listener.get().onImageClick(holder.image, position, items.get(position));
        }
    }

    private void onCheckClick(RecordViewHolder holder, View v) {
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        DrawBean bean = items.get(position);
        if (selectionMode) {
            // Toggles the bean and the check view directly, without a rebind. Outside selection
            // mode nothing changes here and only the listener hears of the tap.
            boolean selected = selectedItems.contains(bean);
            holder.checkState.setSelected(!selected);
            if (selected) {
                selectedItems.remove(bean);
            } else {
                selectedItems.add(bean);
            }
        }

        if (listener.get() != null) {
            listener.get().onCheckClick(position);
        }
    }

    @Override
    public void onBindViewHolder(final @NonNull RecordViewHolder holder, int position) {
        final DrawBean bean = items.get(position);

        String imagePath = bean.getImagePath();
        // An empty or null local path falls back to the remote URL. If both are empty, no load
        // starts and the image view keeps whatever bitmap it already showed.
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = bean.getImageUrl();
        }

        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(holder.image)
                    .asBitmap()
                    .load(imagePath)
                    .apply(new com.bumptech.glide.request.RequestOptions())
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            holder.image.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

        if (selectionMode) {
            holder.checkState.setVisibility(View.VISIBLE);
            boolean check = selectedItems.contains(bean);
            holder.checkState.setSelected(check);
        } else {
            holder.checkState.setVisibility(View.GONE);
        }
    }

    public void setItems(List<DrawBean> items) {
        // Copies into the existing list instead of keeping the caller's list, so later changes to
        // that list do not reach the adapter.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecordActionListener listener) {
        this.listener = new SoftReference<>(listener);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView checkState;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            checkState = itemView.findViewById(R.id.ivCheckState);
        }
    }

    public interface RecordActionListener {
        void onImageClick(View view, int position, DrawBean bean);

        void onCheckClick(int position);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Removal is by object and removes the first equal bean, so selecting rows 1 and 3 of five
        // leaves three rows regardless of how positions shift during the loop.
        for (DrawBean item : selectedItems) {
            items.remove(item);
        }
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public List<DrawBean> getSelectedItems() {
        return selectedItems;
    }
}
