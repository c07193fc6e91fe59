/*
 * Exposes a payment screen's two option layouts, wxLayout and zfbLayout, plus a plain View named
 * visibleView as final fields. A subclass passes them in once, already cast.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPayBinding extends ViewDataBinding {

    @NonNull public final View visibleView;
    @NonNull public final LinearLayout wxLayout;
    @NonNull public final LinearLayout zfbLayout;

    /**
     * Stores the three views in alphabetical field order; _localFieldCount counts the watched
     * observable fields.
     */
    public ActivityPayBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            View visibleView, LinearLayout wxLayout, LinearLayout zfbLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.visibleView = visibleView;
        this.wxLayout = wxLayout;
        this.zfbLayout = zfbLayout;
    }
}
