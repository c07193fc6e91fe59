/*
 * Offsets are computed from the adapter position alone, so the column arithmetic matches the grid
 * only while every item takes a single span.
 */
package com.cynemex.ai24.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: hSpacing between columns, vSpacing between rows, none at
 * the outer edges.
 */
public class RecyclerSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int hSpacing;
    public final int vSpacing;

    public RecyclerSpaceItemDecoration(int spanCount, int hSpacing, int vSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Splits hSpacing so every cell loses the same total width and neighbouring right and left
        // offsets add up to hSpacing. With spanCount 3 and hSpacing 30, column 0 gets left 0 and
        // right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0.
        outRect.left = column * hSpacing / spanCount;
        outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
        // Only items past the first row get a top offset, so the first row sits flush with the top
        // of the list.
        if (position >= spanCount) {
            outRect.top = vSpacing;
        }
    }
}
