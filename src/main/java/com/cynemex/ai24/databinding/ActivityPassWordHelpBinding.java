/*
 * Exposes the views of a two-tab help screen as final fields. The wechat* and alipay* groups each
 * have a tab container, a label and a plain View indicator, and there are also a back image, a
 * guide title, two guide text views and an ad container. A subclass casts the views out of the
 * inflated layout and passes them to the constructor once. Callers then switch tabs or guides
 * through these fields without id lookups.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPassWordHelpBinding extends ViewDataBinding {

    @NonNull public final LinearLayout adLayout;
    @NonNull public final TextView alipayGuide;
    /**
     * Typed as plain View, so only View methods such as visibility or background are reachable
     * through it; the same holds for wechatIndicator.
     */
    @NonNull public final View alipayIndicator;
    @NonNull public final LinearLayout alipayTab;
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvAlipay;
    @NonNull public final TextView tvGuideTitle;
    @NonNull public final TextView tvWechat;
    @NonNull public final TextView wechatGuide;
    @NonNull public final View wechatIndicator;
    @NonNull public final LinearLayout wechatTab;

    /**
     * The eleven view parameters follow alphabetical field order and are stored as given. The
     * implementing subclass passes 0 for _localFieldCount because it observes no fields.
     */
    public ActivityPassWordHelpBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            LinearLayout adLayout, TextView alipayGuide, View alipayIndicator, LinearLayout alipayTab,
            ImageView ivBack, TextView tvAlipay, TextView tvGuideTitle, TextView tvWechat,
            TextView wechatGuide, View wechatIndicator, LinearLayout wechatTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.alipayGuide = alipayGuide;
        this.alipayIndicator = alipayIndicator;
        this.alipayTab = alipayTab;
        this.ivBack = ivBack;
        this.tvAlipay = tvAlipay;
        this.tvGuideTitle = tvGuideTitle;
        this.tvWechat = tvWechat;
        this.wechatGuide = wechatGuide;
        this.wechatIndicator = wechatIndicator;
        this.wechatTab = wechatTab;
    }
}
