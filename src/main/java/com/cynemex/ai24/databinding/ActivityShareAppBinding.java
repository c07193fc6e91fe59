package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the share screen's ad container, icon image and commit text view as final fields, each
 * filled once by the constructor from views a subclass supplies.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {

  @NonNull public final LinearLayout adLayout;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView commitNetText;

  /**
   * Views arrive as adLayout, iconImage and commitNetText, and the subclass must pass them in that
   * order.
   */
  public ActivityShareAppBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout adLayout, ImageView iconImage, TextView commitNetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.iconImage = iconImage;
    this.commitNetText = commitNetText;
  }

}
