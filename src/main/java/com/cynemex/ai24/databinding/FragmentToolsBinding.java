/*
 * Abstract binding holding twenty-three TextViews named toolItem0 to toolItem22 from one layout. A
 * subclass supplies the views. The constructor stores each one and passes the component, root and
 * field count to the parent.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentToolsBinding extends ViewDataBinding {

    /**
     * Fields are sorted by name as strings, not as numbers. So toolItem10 to toolItem19 come
     * between toolItem1 and toolItem2, and toolItem20 to toolItem22 come between toolItem2 and
     * toolItem3.
     */
    @NonNull public final TextView toolItem0;
    @NonNull public final TextView toolItem1;
    @NonNull public final TextView toolItem10;
    @NonNull public final TextView toolItem11;
    @NonNull public final TextView toolItem12;
    @NonNull public final TextView toolItem13;
    @NonNull public final TextView toolItem14;
    @NonNull public final TextView toolItem15;
    @NonNull public final TextView toolItem16;
    @NonNull public final TextView toolItem17;
    @NonNull public final TextView toolItem18;
    @NonNull public final TextView toolItem19;
    @NonNull public final TextView toolItem2;
    @NonNull public final TextView toolItem20;
    @NonNull public final TextView toolItem21;
    @NonNull public final TextView toolItem22;
    @NonNull public final TextView toolItem3;
    @NonNull public final TextView toolItem4;
    @NonNull public final TextView toolItem5;
    @NonNull public final TextView toolItem6;
    @NonNull public final TextView toolItem7;
    @NonNull public final TextView toolItem8;
    @NonNull public final TextView toolItem9;

    /**
     * Callers must pass views in this string-sorted order: the third argument is toolItem10 and
     * the thirteenth is toolItem2. All arguments are TextViews, so a misplaced one compiles but
     * binds the wrong view.
     */
    public FragmentToolsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            TextView toolItem0, TextView toolItem1, TextView toolItem10, TextView toolItem11,
            TextView toolItem12, TextView toolItem13, TextView toolItem14, TextView toolItem15,
            TextView toolItem16, TextView toolItem17, TextView toolItem18, TextView toolItem19,
            TextView toolItem2, TextView toolItem20, TextView toolItem21, TextView toolItem22,
            TextView toolItem3, TextView toolItem4, TextView toolItem5, TextView toolItem6,
            TextView toolItem7, TextView toolItem8, TextView toolItem9) {
        // The subclass passes 0 local fields, so no observable is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolItem0 = toolItem0;
        this.toolItem1 = toolItem1;
        this.toolItem10 = toolItem10;
        this.toolItem11 = toolItem11;
        this.toolItem12 = toolItem12;
        this.toolItem13 = toolItem13;
        this.toolItem14 = toolItem14;
        this.toolItem15 = toolItem15;
        this.toolItem16 = toolItem16;
        this.toolItem17 = toolItem17;
        this.toolItem18 = toolItem18;
        this.toolItem19 = toolItem19;
        this.toolItem2 = toolItem2;
        this.toolItem20 = toolItem20;
        this.toolItem21 = toolItem21;
        this.toolItem22 = toolItem22;
        this.toolItem3 = toolItem3;
        this.toolItem4 = toolItem4;
        this.toolItem5 = toolItem5;
        this.toolItem6 = toolItem6;
        this.toolItem7 = toolItem7;
        this.toolItem8 = toolItem8;
        this.toolItem9 = toolItem9;
    }
}
