/*
 * Holds seventeen views of one screen, four ImageViews, six LinearLayouts and seven TextViews,
 * declared and passed in alphabetical order of name. FragmentAiDrawingResultBindingImpl finds them
 * by id and calls the constructor once, and after that the fields never change. The binding
 * declares no variables, so it holds no data of its own beyond these view references.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAiDrawingResultBinding extends ViewDataBinding {

    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivCollect;
    @NonNull public final ImageView ivImage;
    @NonNull public final ImageView ivLoading;
    @NonNull public final LinearLayout llBottom;
    @NonNull public final LinearLayout llDelete;
    @NonNull public final LinearLayout llError;
    @NonNull public final LinearLayout llLoading;
    @NonNull public final LinearLayout llSave;
    @NonNull public final LinearLayout llShare;
    @NonNull public final TextView tvAgain;
    @NonNull public final TextView tvCreateTime;
    @NonNull public final TextView tvDrawAgain;
    @NonNull public final TextView tvError;
    @NonNull public final TextView tvFinish;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvTitle;

    /**
     * Each parameter lands in the field of the same name, in the order the fields are declared.
     * The Impl passes them in that order too, although its slot numbers follow a different order;
     * for example, ivBack comes from slot 1 and ivCollect from slot 3.
     */
    public FragmentAiDrawingResultBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivCollect, ImageView ivImage, ImageView ivLoading,
            LinearLayout llBottom, LinearLayout llDelete, LinearLayout llError, LinearLayout llLoading,
            LinearLayout llSave, LinearLayout llShare, TextView tvAgain, TextView tvCreateTime,
            TextView tvDrawAgain, TextView tvError, TextView tvFinish, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivImage = ivImage;
        this.ivLoading = ivLoading;
        this.llBottom = llBottom;
        this.llDelete = llDelete;
        this.llError = llError;
        this.llLoading = llLoading;
        this.llSave = llSave;
        this.llShare = llShare;
        this.tvAgain = tvAgain;
        this.tvCreateTime = tvCreateTime;
        this.tvDrawAgain = tvDrawAgain;
        this.tvError = tvError;
        this.tvFinish = tvFinish;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
