/*
 * Holds final references to eight views of one screen: two text fields, an image, four text views
 * and a linear layout. A subclass passes them in after ViewDataBinding receives the binding
 * component, root and watched-field count.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    @NonNull public final LinearLayout adLayout;
    /**
     * etContact and etContent are both EditText, so swapping their arguments would compile but
     * bind each field to the other view.
     */
    @NonNull public final EditText etContact;
    @NonNull public final EditText etContent;
    @NonNull public final ImageView ivClear;
    @NonNull public final TextView tvContentTitle;
    /**
     * tvCount is a plain TextView; nothing here links it to etContent.
     */
    @NonNull public final TextView tvCount;
    @NonNull public final TextView tvFeedback;
    @NonNull public final TextView tvReport;

    public ActivityFeedBackBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout adLayout, EditText etContact, EditText etContent, ImageView ivClear,
            TextView tvContentTitle, TextView tvCount, TextView tvFeedback, TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.etContact = etContact;
        this.etContent = etContent;
        this.ivClear = ivClear;
        this.tvContentTitle = tvContentTitle;
        this.tvCount = tvCount;
        this.tvFeedback = tvFeedback;
        this.tvReport = tvReport;
    }
}
