/*
 * Holds eight views, three ImageViews, two LinearLayouts, two TextViews and a ViewPager2, that
 * FragmentHelpBindingImpl finds by id and passes in once. No variables are declared, so all state
 * lives in the views themselves and users of the binding change them directly.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentHelpBinding extends ViewDataBinding {

    @NonNull public final ImageView imgDot;
    @NonNull public final ImageView imgHelp;
    @NonNull public final ImageView imgRole;
    @NonNull public final LinearLayout linHelp;
    @NonNull public final LinearLayout linRole;
    @NonNull public final TextView tvHelp;
    @NonNull public final TextView tvRole;
    @NonNull public final ViewPager2 viewPager2;

    /**
     * Parameters are alphabetical by name, and the Impl reorders its slots to fit; for example,
     * imgDot comes from slot 7 as the first argument.
     */
    public FragmentHelpBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            ImageView imgDot, ImageView imgHelp, ImageView imgRole, LinearLayout linHelp,
            LinearLayout linRole, TextView tvHelp, TextView tvRole, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDot = imgDot;
        this.imgHelp = imgHelp;
        this.imgRole = imgRole;
        this.linHelp = linHelp;
        this.linRole = linRole;
        this.tvHelp = tvHelp;
        this.tvRole = tvRole;
        this.viewPager2 = viewPager2;
    }
}
