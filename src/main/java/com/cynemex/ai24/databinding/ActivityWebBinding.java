package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two LinearLayouts of the web screen, adLayout and webContainer. The subclass passes them
 * to the constructor in that order, and they cannot change afterwards.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

  @NonNull public final LinearLayout adLayout;

  @NonNull public final LinearLayout webContainer;

  public ActivityWebBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout adLayout, LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.webContainer = webContainer;
  }

}
