/*
 * Help page with two tabs of guides for finding a merchant order number; setTab switches the tab
 * text colors, indicators, guide title and guide visibility for tag 1 or 2. init wires the back
 * button and both tabs, then opens on tag 1.
 */
package com.cynemex.ai24.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityPassWordHelpBinding;

public class PasswordHelpActivity extends BaseActivity<ActivityPassWordHelpBinding> {
    /**
     * Current tab, written only by setTab.
     */
    public int mTag = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pass_word_help;
    }

    private void setTab(int tag) {
        mTag = tag;
        viewBinding.tvWechat.setTextColor(tag == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#9BEDCC"));
        viewBinding.tvAlipay.setTextColor(tag == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#9BEDCC"));
        // Indicators use INVISIBLE so both tabs keep their height, while the guides use GONE so
        // only the selected guide takes space.
        viewBinding.wechatIndicator.setVisibility(tag == 1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.alipayIndicator.setVisibility(tag == 2 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvGuideTitle.setText(tag ==1 ?"微信商户单号查找帮助指引":"支付宝商户单号查找帮助指引");
        viewBinding.wechatGuide.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        viewBinding.alipayGuide.setVisibility(tag == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void init() {
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.wechatTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(1);
            }
        });
        viewBinding.alipayTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(2);
            }
        });

        // Applies tag 1 so the first guide is selected on open regardless of the layout's initial
        // visibility.
        setTab(1);
        adControl.showAd(viewBinding.adLayout,this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
