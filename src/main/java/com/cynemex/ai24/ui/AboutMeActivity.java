/*
 * Shows an about screen: it sets a title, loads the app's logo drawable through Glide into b, sets
 * text on d, c and e from AppConfig values and a fixed version string, and passes a to
 * adControl.showAd.
 */
package com.cynemex.ai24.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityAboutMeBinding;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.helpers.RoundedCornersTransform;

import config.AppConfig;

public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public void init() {
        getCustomTitle("关于我们");
        int logoResId = AppConfig.getLogoResId(this);
        // Glide center-crops the logo, then applies RoundedCornersTransform with 12 to the cropped
        // result, and caches both the source and transformed images on disk.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransform(this, 12));
        Glide.with(this)
                .load(logoResId) // 传递资源 ID 而不是 URL
                .apply(requestOptions)
                .into(viewBinding.b);
        viewBinding.d.setText(AppConfig.getMetaData(this, "KEFU_QQ"));
        viewBinding.c.setText(AppConfig.getAppName(this));
        // The version text is hard-coded and is not read from the package.
        viewBinding.e.setText("V1.0.0");
        adControl.showAd(viewBinding.a,this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

}
