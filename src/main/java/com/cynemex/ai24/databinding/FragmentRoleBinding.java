/*
 * Abstract binding that holds twenty-one views of one layout: seven FrameLayouts, each matched by
 * name with two ImageViews, one plain and one ending in Bottom. A subclass resolves the views and
 * passes them to the constructor, which only stores them. Nothing here binds variables or observes
 * fields.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete subclasses must supply every view, since each field is final and set only by the
 * constructor.
 */
public abstract class FragmentRoleBinding extends ViewDataBinding {

    /**
     * Image fields run in alphabetical name order, each plain image followed by its Bottom image;
     * the constructor expects the same order.
     */
    @NonNull public final ImageView ivBoyfriend;
    @NonNull public final ImageView ivBoyfriendBottom;
    @NonNull public final ImageView ivDreamLover;
    @NonNull public final ImageView ivDreamLoverBottom;
    @NonNull public final ImageView ivGirlfriend;
    @NonNull public final ImageView ivGirlfriendBottom;
    @NonNull public final ImageView ivLiTaibai;
    @NonNull public final ImageView ivLiTaibaiBottom;
    @NonNull public final ImageView ivTangBohu;
    @NonNull public final ImageView ivTangBohuBottom;
    @NonNull public final ImageView ivVanGogh;
    @NonNull public final ImageView ivVanGoghBottom;
    @NonNull public final ImageView ivZhugeLiang;
    @NonNull public final ImageView ivZhugeLiangBottom;
    /**
     * The seven containers follow, also in alphabetical order.
     */
    @NonNull public final FrameLayout layoutBoyfriend;
    @NonNull public final FrameLayout layoutDreamLover;
    @NonNull public final FrameLayout layoutGirlfriend;
    @NonNull public final FrameLayout layoutLiTaibai;
    @NonNull public final FrameLayout layoutTangBohu;
    @NonNull public final FrameLayout layoutVanGogh;
    @NonNull public final FrameLayout layoutZhugeLiang;

    /**
     * Views must be passed in exactly the parameter order, which is alphabetical and not the
     * layout's order: ivBoyfriend first, layoutZhugeLiang last. Because all arguments share two
     * types, swapping two of one type still compiles but wires the wrong view to a field.
     */
    public FragmentRoleBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            ImageView ivBoyfriend, ImageView ivBoyfriendBottom, ImageView ivDreamLover,
            ImageView ivDreamLoverBottom, ImageView ivGirlfriend, ImageView ivGirlfriendBottom,
            ImageView ivLiTaibai, ImageView ivLiTaibaiBottom, ImageView ivTangBohu,
            ImageView ivTangBohuBottom, ImageView ivVanGogh, ImageView ivVanGoghBottom,
            ImageView ivZhugeLiang, ImageView ivZhugeLiangBottom, FrameLayout layoutBoyfriend,
            FrameLayout layoutDreamLover, FrameLayout layoutGirlfriend, FrameLayout layoutLiTaibai,
            FrameLayout layoutTangBohu, FrameLayout layoutVanGogh, FrameLayout layoutZhugeLiang) {
        // _localFieldCount is the number of observable fields the parent tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBoyfriend = ivBoyfriend;
        this.ivBoyfriendBottom = ivBoyfriendBottom;
        this.ivDreamLover = ivDreamLover;
        this.ivDreamLoverBottom = ivDreamLoverBottom;
        this.ivGirlfriend = ivGirlfriend;
        this.ivGirlfriendBottom = ivGirlfriendBottom;
        this.ivLiTaibai = ivLiTaibai;
        this.ivLiTaibaiBottom = ivLiTaibaiBottom;
        this.ivTangBohu = ivTangBohu;
        this.ivTangBohuBottom = ivTangBohuBottom;
        this.ivVanGogh = ivVanGogh;
        this.ivVanGoghBottom = ivVanGoghBottom;
        this.ivZhugeLiang = ivZhugeLiang;
        this.ivZhugeLiangBottom = ivZhugeLiangBottom;
        this.layoutBoyfriend = layoutBoyfriend;
        this.layoutDreamLover = layoutDreamLover;
        this.layoutGirlfriend = layoutGirlfriend;
        this.layoutLiTaibai = layoutLiTaibai;
        this.layoutTangBohu = layoutTangBohu;
        this.layoutVanGogh = layoutVanGogh;
        this.layoutZhugeLiang = layoutZhugeLiang;
    }
}
