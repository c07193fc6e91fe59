/*
 * Shows the algorithm filing notice: the filing number read from the REMARKNUM meta-data, an ad,
 * and two controls that each open the same government filing lookup page in WebActivity.
 */
package com.cynemex.ai24.ui;

import android.os.Bundle;
import android.view.View;

import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityFormulaBinding;
import config.AppConfig;

public class FormulaActivity extends BaseActivity<ActivityFormulaBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_formula;
    }

    @Override
    public void init() {
        getCustomTitle("算法备案公示");

        // The number comes from the app's REMARKNUM meta-data via AppConfig, not from the layout.
        viewBinding.tvRemarkNum.setText(AppConfig.getMetaData(this, "REMARKNUM"));
        adControl.showAd(viewBinding.adLayout, this);

        viewBinding.queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startIntent(FormulaActivity.this, "工信部网站- APP备案查询", "https://beian.miit.gov.cn");
            }
        });

        // queryLink repeats queryButton's action, so changing the target page means editing both
        // listeners.
        viewBinding.queryLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startIntent(FormulaActivity.this, "工信部网站- APP备案查询", "https://beian.miit.gov.cn");
            }
        });
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
