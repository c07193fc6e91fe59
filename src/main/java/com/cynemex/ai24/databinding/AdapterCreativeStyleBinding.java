/*
 * Offers a LinearLayout root through ViewBinding; getRoot returns the rootView field, which is
 * null until a caller assigns it.
 */
package com.cynemex.ai24.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterCreativeStyleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
