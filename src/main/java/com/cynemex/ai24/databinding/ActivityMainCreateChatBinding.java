/*
 * Base binding for a layout that exposes no child views, so it holds no fields and only forwards
 * its arguments to ViewDataBinding.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainCreateChatBinding extends ViewDataBinding {

    public ActivityMainCreateChatBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
