/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot returns the mutable rootView field,
 * which is null until set.
 */
package com.cynemex.ai24.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTipAiFirstBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
