/*
 * Holds one LinearLayout, adLayout, that a subclass finds in the inflated view tree and passes in,
 * leaving the rest of the binding lifecycle to ViewDataBinding.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    @NonNull public final LinearLayout adLayout;

    /**
     * ActivityPrivacyBindingImpl passes 0 for _localFieldCount, so no observable fields are
     * tracked.
     */
    public ActivityPrivacyBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout adLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
    }
}
