/*
 * Holds final references to ten views of one screen: a scroll view, a progress bar, two linear
 * layouts and six text views. A subclass passes them in, and they are stored once ViewDataBinding
 * has the binding component, root and watched-field count.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreationResultBinding extends ViewDataBinding {

    @NonNull public final LinearLayout adContainer;
    @NonNull public final TextView btnCopy;
    @NonNull public final TextView btnDone;
    @NonNull public final TextView btnExport;
    @NonNull public final LinearLayout layoutActions;
    @NonNull public final ProgressBar progressView;
    /**
     * scrollView is a child found by id (slot 1 in the subclass); it is not the binding root.
     */
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextView tvResult;
    @NonNull public final TextView tvSendContent;
    @NonNull public final TextView tvTime;

    /**
     * The ten view arguments come in field-name order, and the subclass casts its slots to match;
     * for example, btnDone comes from slot 9 and btnExport from slot 8.
     */
    public ActivityCreationResultBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout adContainer, TextView btnCopy, TextView btnDone, TextView btnExport,
            LinearLayout layoutActions, ProgressBar progressView, ScrollView scrollView,
            TextView tvResult, TextView tvSendContent, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnCopy = btnCopy;
        this.btnDone = btnDone;
        this.btnExport = btnExport;
        this.layoutActions = layoutActions;
        this.progressView = progressView;
        this.scrollView = scrollView;
        this.tvResult = tvResult;
        this.tvSendContent = tvSendContent;
        this.tvTime = tvTime;
    }
}
