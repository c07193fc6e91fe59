/*
 * Exposes one LinearLayout of a layout, adLinearLayout, as a final public field. The constructor
 * stores it and passes the binding component, root and observed-field count to ViewDataBinding.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAiDrawingResultBinding extends ViewDataBinding {

    @NonNull public final LinearLayout adLinearLayout;

    public ActivityAiDrawingResultBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout adLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
    }
}
