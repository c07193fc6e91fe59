/*
 * Holds final references to six views: an image, a text field, a linear layout and three text
 * views, which a subclass finds and passes in. The constructor forwards the binding component,
 * root and watched-field count to ViewDataBinding, then stores each view.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateChat2Binding extends ViewDataBinding {

    @NonNull public final ImageView backButton;
    @NonNull public final TextView closeButton;
    @NonNull public final EditText etContent;
    /**
     * rootLayout is a child found by id (slot 6 in the subclass), not the root view of the
     * binding.
     */
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TextView saveButton;
    @NonNull public final TextView titleText;

    public ActivityCreateChat2Binding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            ImageView backButton, TextView closeButton, EditText etContent, LinearLayout rootLayout,
            TextView saveButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.etContent = etContent;
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.titleText = titleText;
    }
}
