/*
 * Offers a LinearLayout root via ViewBinding; getRoot returns whatever rootView holds, which is
 * null before assignment.
 */
package com.cynemex.ai24.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterMoreFun4Binding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
