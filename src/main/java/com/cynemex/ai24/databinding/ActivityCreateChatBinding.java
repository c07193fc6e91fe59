/*
 * Holds final references to seven views: three text fields, two images, a linear layout and a text
 * view, which a subclass finds and passes in. They are stored after the ViewDataBinding base
 * constructor takes the binding component, root and watched-field count.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateChatBinding extends ViewDataBinding {

    @NonNull public final EditText etRemark;
    @NonNull public final EditText etRemark2;
    @NonNull public final EditText etRemark3;
    @NonNull public final ImageView firstImage;
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ImageView secondImage;
    @NonNull public final TextView titleText;

    /**
     * Parameters are in field-name order, and the subclass must follow it when casting its array
     * slots; swapping two of the three EditText arguments would still compile but bind the wrong
     * fields.
     */
    public ActivityCreateChatBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            EditText etRemark, EditText etRemark2, EditText etRemark3, ImageView firstImage,
            LinearLayout rootLayout, ImageView secondImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemark = etRemark;
        this.etRemark2 = etRemark2;
        this.etRemark3 = etRemark3;
        this.firstImage = firstImage;
        this.rootLayout = rootLayout;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }
}
