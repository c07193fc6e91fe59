package com.cynemex.ai24.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

/**
 * A staggered grid layout manager that measures its items itself when it is not sized exactly
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    // keep span count locally
    public int spanCount = 0;
    // whether to skip measuring children
    public boolean skipMeasure;
    // cache measured size of single view
    public final int[] measuredSize = new int[2];
    // item size if no items were measured
    public int defaultSize = 100;
    // cache measured item sizes
    public int[] itemSizes;
    // field used to mark the item decoration insets of RecyclerView.LayoutParams dirty via reflection
    public static Field insetsDirtyField;
    // whether reflection should be used at all
    public static boolean canUseReflection = true;
    // cache decoration size to properly measure views inside "unspecified" measure spec
    public final Rect decorInsets = new Rect();

    public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The span count comes from XML attributes and must be at least 1, because onMeasure
        // divides by it.
        this.spanCount = getSpanCount();
    }

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        this.spanCount = spanCount;
    }

    /**
     * Setting mInsetsDirty forces RecyclerView to recompute decoration insets rather than reuse
     * cached ones. The field and the flag are static, so the first lookup or access failure turns
     * reflection off for every instance.
     */
    public static void markInsetsDirty(RecyclerView.LayoutParams lp) {
        if (!canUseReflection) {
            return;
        }
        try {
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(lp, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableReflection();
        }
    }

    /**
     * Disables any further use of reflection.
     */
    public static void disableReflection() {
        canUseReflection = false;
    }

    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Sets non-zero measured size of items if it wasn't calculated yet
     */
    public final void initMeasuredSize(int widthSize, int heightSize, boolean isScrollDirectionVertical) {
        // if we have zero size - let's use defaultSize
        if (measuredSize[0] == 0 && measuredSize[1] == 0) {
            // Vertical lists take the parent width and a default height of 100 until a real child
            // has been measured; horizontal lists do the reverse.
            if (isScrollDirectionVertical) {
                measuredSize[0] = widthSize;
                measuredSize[1] = defaultSize;
            } else {
                measuredSize[0] = defaultSize;
                measuredSize[1] = heightSize;
            }
        }
    }

    /**
     * Measures single top-level child of the RecyclerView
     */
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        View view;
        try {
            // Out-of-range positions throw here. size then keeps the previous item's values.
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException error) {
            // no view for this position
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();

        int hMargin = lp.leftMargin + lp.rightMargin;
        int vMargin = lp.topMargin + lp.bottomMargin;

        // The flag must be marked before calculateItemDecorationsForChild, or stale cached insets
        // would be measured.
        markInsetsDirty(lp);
        calculateItemDecorationsForChild(view, decorInsets);
        int hDecoration = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        int vDecoration = getTopDecorationHeight(view) + getBottomDecorationHeight(view);

        // Padding, margins and decorations are taken from the available space. The canScroll flag
        // lets the child wrap its content along the scroll axis.
        int childWidthSpec = getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration, lp.width, canScrollHorizontally());
        int childHeightSpec = getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration, lp.height, canScrollVertically());

        view.measure(childWidthSpec, childHeightSpec);

        // Get margin from child layout params
        size[0] = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
        size[1] = getDecoratedMeasuredHeight(view) + lp.bottomMargin + lp.topMargin;

        // recycle measured view
        markInsetsDirty(lp);
        recycler.recycleView(view);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        boolean hasWidthSize = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean hasHeightSize = heightMode != View.MeasureSpec.UNSPECIFIED;

        boolean widthExactly = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightExactly = heightMode == View.MeasureSpec.EXACTLY;

        int unspecified = unspecifiedMeasureSpec();

        // skip if
        if (widthExactly && heightExactly) {
            // no need to do own path
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean isScrollDirectionVertical = getOrientation() == RecyclerView.VERTICAL;
        initMeasuredSize(widthSize, heightSize, isScrollDirectionVertical);

        // clear the recycler's cached views
        recycler.clear();

        // measure adapter items sizes
        int width = 0;
        int height = 0;

        int itemCount = state.getItemCount();

        // measuredSize is one buffer shared by all items. Placeholders and skipMeasure therefore
        // reuse the last measured size, and items after a break keep a size of 0.
        int spans = getItemCount();
        itemSizes = new int[spans];

        for (int i = 0; i < spans; i++) {
            if (isScrollDirectionVertical) {
                if (!skipMeasure) {
                    if (i < itemCount) {
                        measureChild(recycler, i, widthSize, unspecified, measuredSize);
                    } else {
                        fillPlaceholder(i);
                    }
                }
                itemSizes[i] = measuredSize[1];
                width = i == 0 ? measuredSize[0] : width;
                if (hasHeightSize && height >= heightSize) {
                    // no need to measure others
                    break;
                }
            } else {
                if (!skipMeasure) {
                    if (i < itemCount) {
                        measureChild(recycler, i, unspecified, heightSize, measuredSize);
                    } else {
                        fillPlaceholder(i);
                    }
                }
                width += measuredSize[0];
                height = i == 0 ? measuredSize[1] : height;
                if (hasWidthSize && width >= widthSize) {
                    // no need to measure others
                    break;
                }
            }
        }

        int realHeightSize = 0;
        {
            // 列宽高计算
            int[] tempSpans = new int[spanCount];
            // This replays staggered placement: the first spanCount items each start a column, and
            // later items go to the shortest one, with ties going to the lower index. For example,
            // with 2 spans and heights 100, 50, 80, 30: [100,50], then [100,130], then [130,130],
            // giving a height of 130.
            for (int i = 0; i < spans; i++) {
                int span = i % spanCount;
                if (i < spanCount) {
                    // items of the first row start their own span
                    tempSpans[span] += itemSizes[i];
                } else {
                    if (span < spanCount) {
                        // add the item to the shortest span
                        int lowSpan = tempSpans[0];
                        int lowIndex = 0;
                        for (int j = 0; j < spanCount; j++) {
                            if (lowSpan > tempSpans[j]) {
                                lowSpan = tempSpans[j];
                                lowIndex = j;
                            }
                        }
                        tempSpans[lowIndex] += itemSizes[i];
                    }
                }
            }
            // sort 排序 (descending)
            for (int i = 0; i < spanCount; i++) {
                for (int j = 0; j < spanCount - i - 1; j++) {
                    if (tempSpans[j] < tempSpans[j + 1]) {
                        int temp = tempSpans[j];
                        tempSpans[j] = tempSpans[j + 1];
                        tempSpans[j + 1] = temp;
                    }
                }
            }
            realHeightSize = tempSpans[0];
        }

        // in a vertical grid the longest span defines the height; a horizontal one keeps its item height
        if (isScrollDirectionVertical) {
            height = realHeightSize;
        }

        // A non-exact dimension is the content plus padding, capped by an AT_MOST limit. An exact
        // dimension takes the parent's size as given.
        if (!widthExactly) {
            // increase by paddings
            width = width + (getPaddingLeft() + getPaddingRight());
            // adjust by parental restriction
            if (hasWidthSize) {
                width = Math.min(width, widthSize);
            }
        } else {
            width = widthSize;
        }

        if (!heightExactly) {
            // increase by paddings
            height = height + (getPaddingTop() + getPaddingBottom());
            // adjust by parental restriction
            if (hasHeightSize) {
                height = Math.min(height, heightSize);
            }
        } else {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Called for positions beyond the state's item count; does nothing.
     */
    public final void fillPlaceholder(int position) {
    }

    @Override
    public void setOrientation(int orientation) {
        // when orientation changes, we will need to re-measure items
        if (measuredSize != null && getOrientation() != orientation) {
            measuredSize[0] = 0;
            measuredSize[1] = 0;
        }
        super.setOrientation(orientation);
    }
}
