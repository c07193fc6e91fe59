/*
 * Adds a left and bottom gap to every RecyclerView item.
 */
package com.cynemex.ai24.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing; // 控制间距大小
    public int leftSpacing;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


        // leftSpacing defaults to 0, which gives no left gap; only -1 falls back to spacing.
        if (leftSpacing != -1) {
            outRect.left = leftSpacing;
        } else {
            outRect.left = spacing;
        }

        outRect.bottom = spacing;
    }
}
