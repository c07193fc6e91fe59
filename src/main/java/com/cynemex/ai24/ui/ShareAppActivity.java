/*
 * Shows a QR code for the app's download link and shares the app when the commit button is tapped.
 * The code encodes the "app_download_url" config value, falling back to the default share URL from
 * AppInfoUtils. Glide draws it 180dp square with rounded corners.
 */
package com.cynemex.ai24.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityShareAppBinding;
import com.cynemex.ai24.net.CacheUtils;

import density.DensityUtils;

import appinfo.AppInfoUtils;

import app.helpers.QrCodeUtils;
import app.helpers.RoundedCornersTransform;
import app.helpers.ShareUtils;

/**
 * 分享应用
 */
public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    private void share() {
        // An empty configured URL picks the generic app share; otherwise the configured download
        // URL is shared.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareUtils.shareApp(this);

        } else {
            ShareUtils.shareDownloadUrl(this);

        }
    }

    @Override
    public void init() {
        getCustomTitle("分享应用");
        // The same config key chooses both the QR content here and the share route in share(), so
        // the two stay in step.
        Glide.with(this).load(QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", AppInfoUtils.getDefaultShareUrl(this)), DensityUtils.dp2px(180f), DensityUtils.dp2px(180f), null)).transform(new RoundedCornersTransform(this, 12)).into(viewBinding.iconImage);
        viewBinding.commitNetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        adControl.showAd(viewBinding.adLayout, this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
