/*
 * Gives direct access to the launch screen's industryLayout, a RelativeLayout that the subclass
 * passes in and that is stored once in a final field.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {

  @NonNull public final RelativeLayout industryLayout;

  public ActivitySplLaunchBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RelativeLayout industryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.industryLayout = industryLayout;
  }

}
