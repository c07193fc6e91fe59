package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the title bar include_bar (mTitle, imgClickFinish, imgClickRight); screens reach
 * its views by id, so it keeps only the root.
 */
public final class IncludeBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private IncludeBarBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The cast is unchecked. The view must be the RelativeLayout root of include_bar, or a
     * ClassCastException is thrown.
     */
    @NonNull
    public static IncludeBarBinding bind(@NonNull View rootView) {
        return new IncludeBarBinding((RelativeLayout) rootView);
    }
}
