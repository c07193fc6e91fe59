/*
 * Holds the empty-state layout's container and a TextView; the constructor stores rootLayout as
 * layoutEmpty and messageText as tvGo.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

  @NonNull public final TextView tvGo;

  @NonNull public final LinearLayout layoutEmpty;

  /**
   * Arguments come container first and text view second, the reverse of the order in which the
   * fields are declared.
   */
  public EmptyLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = rootLayout;
    this.tvGo = messageText;
  }

}
