/*
 * Hosts a RecordFragment in browsing mode in the content container and shows an ad in
 * adLinearLayout; listing and deletion are left entirely to the fragment.
 */
package com.cynemex.ai24.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityContentEmptyBinding;

/**
 * 绘图记录
 */
public class RecordManagerActivity extends BaseActivity<ActivityContentEmptyBinding> implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_content_empty;
    }

    @Override
    public void init() {
        RecordFragment fragment = RecordFragment.newInstance(false);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of the change possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }




    @Override
    public boolean isUserADControl() {
        return true;
    }
}
