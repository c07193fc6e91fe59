/*
 * Holds final references to a linear layout and three text views of one screen. A subclass passes
 * them in, and they are stored after ViewDataBinding takes the binding component, root and
 * watched-field count.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFormulaBinding extends ViewDataBinding {

    @NonNull public final LinearLayout adLayout;
    @NonNull public final TextView queryButton;
    @NonNull public final TextView queryLink;
    @NonNull public final TextView tvRemarkNum;

    /**
     * Arguments follow field-name order: adLayout, queryButton, queryLink, tvRemarkNum.
     */
    public ActivityFormulaBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout adLayout, TextView queryButton, TextView queryLink, TextView tvRemarkNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.queryButton = queryButton;
        this.queryLink = queryLink;
        this.tvRemarkNum = tvRemarkNum;
    }
}
