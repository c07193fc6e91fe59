/*
 * Holds typed, final references to the views of a chat layout, so callers can reach them without
 * looking them up by id. A subclass finds each view and passes it into the constructor. The
 * constructor first hands the binding component, root and watched-field count to ViewDataBinding,
 * then stores the views.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityChatAiBinding extends ViewDataBinding {

    @NonNull public final ImageView closeImage;
    /**
     * The subclass fills this field from slot 0, the root view, so it is the same view that
     * getRoot() returns.
     */
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final EditText editText;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RelativeLayout relClickDef;
    @NonNull public final RelativeLayout relClickDef2;
    @NonNull public final RelativeLayout relClickDef3;
    @NonNull public final RelativeLayout relClickDef4;
    @NonNull public final ImageView sendImage;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    /**
     * These two fields are typed only as View, so widget-specific methods need a cast.
     */
    @NonNull public final View visibleView1;
    @NonNull public final View visibleView2;

    /**
     * The view arguments come in alphabetical order by field name, not in layout order, so a
     * caller must match this parameter list exactly.
     */
    public ActivityChatAiBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            ImageView closeImage, DrawerLayout drawerLayout, EditText editText,
            RecyclerView recyclerView, RelativeLayout relClickDef, RelativeLayout relClickDef2,
            RelativeLayout relClickDef3, RelativeLayout relClickDef4, ImageView sendImage,
            SwipeRefreshLayout swipeRefresh, View visibleView1, View visibleView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.drawerLayout = drawerLayout;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.relClickDef = relClickDef;
        this.relClickDef2 = relClickDef2;
        this.relClickDef3 = relClickDef3;
        this.relClickDef4 = relClickDef4;
        this.sendImage = sendImage;
        this.swipeRefresh = swipeRefresh;
        this.visibleView1 = visibleView1;
        this.visibleView2 = visibleView2;
    }
}
