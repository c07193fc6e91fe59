/*
 * Exposes the main screen's views as final fields: a drawer layout, a ViewPager2, four tabs (main,
 * help, tools, mine) that each have a container, an icon and a label, a drawer close image, and
 * two text views named clear and delete. A subclass casts the views out of the inflated layout and
 * passes them in once. Callers can then switch pages or restyle a tab through these fields without
 * id lookups.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * This is the layout's root view itself, which ActivityMainBindingImpl passes from slot 0, not
     * a child of the root.
     */
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final ImageView ivTabHelp;
    @NonNull public final ImageView ivTabMain;
    @NonNull public final ImageView ivTabMine;
    @NonNull public final ImageView ivTabTools;
    @NonNull public final LinearLayout llTabHelp;
    @NonNull public final LinearLayout llTabMain;
    @NonNull public final LinearLayout llTabMine;
    @NonNull public final LinearLayout llTabTools;
    @NonNull public final TextView tvClear;
    @NonNull public final TextView tvDelete;
    @NonNull public final TextView tvTabHelp;
    @NonNull public final TextView tvTabMain;
    @NonNull public final TextView tvTabMine;
    @NonNull public final TextView tvTabTools;
    @NonNull public final ImageView viewDrawerClose;
    /**
     * Unlike the tab views, the pager is not inside any tab group; it is mapped first, at slot 1.
     */
    @NonNull public final ViewPager2 viewPager;

    /**
     * The seventeen view parameters run in alphabetical field order and are stored as given.
     * _localFieldCount is the number of observed fields, which the implementing subclass passes as
     * 0.
     */
    public ActivityMainBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            DrawerLayout drawerLayout, ImageView ivTabHelp, ImageView ivTabMain, ImageView ivTabMine,
            ImageView ivTabTools, LinearLayout llTabHelp, LinearLayout llTabMain, LinearLayout llTabMine,
            LinearLayout llTabTools, TextView tvClear, TextView tvDelete, TextView tvTabHelp,
            TextView tvTabMain, TextView tvTabMine, TextView tvTabTools, ImageView viewDrawerClose,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.ivTabHelp = ivTabHelp;
        this.ivTabMain = ivTabMain;
        this.ivTabMine = ivTabMine;
        this.ivTabTools = ivTabTools;
        this.llTabHelp = llTabHelp;
        this.llTabMain = llTabMain;
        this.llTabMine = llTabMine;
        this.llTabTools = llTabTools;
        this.tvClear = tvClear;
        this.tvDelete = tvDelete;
        this.tvTabHelp = tvTabHelp;
        this.tvTabMain = tvTabMain;
        this.tvTabMine = tvTabMine;
        this.tvTabTools = tvTabTools;
        this.viewDrawerClose = viewDrawerClose;
        this.viewPager = viewPager;
    }
}
