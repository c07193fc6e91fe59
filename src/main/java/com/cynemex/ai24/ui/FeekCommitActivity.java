/*
 * Collects a report or feedback text plus contact details, with two tabs that switch the labels
 * and the submit path. init reads the starting tab from the "type" extra, attaches the length
 * watcher, then calls clicks, which wires every listener and finally applies that tab; tab writes
 * to viewBinding views, so it can only run once the binding exists. Submitting checks content,
 * then contact, then a cached user name; with no user name it routes to login instead of sending.
 * mTag, set only by tab, decides at submit time whether HttpManager.sendFeedback is called.
 */
package com.cynemex.ai24.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityFeedBackBinding;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.HttpManager;
import com.cynemex.ai24.net.common.dto.FeedbackDto;
import com.cynemex.ai24.util.AppUtil;
import login.OneKeyLoginUtils;

public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {
    /**
     * Starting tab taken from the "type" extra; stays 1 (report) when the extra is absent.
     */
    private int type = 1;
    /**
     * Selected tab as last passed to tab, read when submit is tapped to choose the send path.
     */
    private int mTag;
    /**
     * Upper bound on content length, enforced by the watcher truncating the text.
     */
    private final static int MAX_NUM = 200;

    /**
     * The type extra becomes the initial tab; a value other than 1 or 2, for example 3, greys out
     * both tab buttons and uses the feedback labels.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, FeekCommitActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    private void clicks() {
        viewBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewBinding.etContent.setText("");
            }
        });
        viewBinding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab(1);
            }
        });
        viewBinding.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab(2);
            }
        });

        // Looked up by id rather than through viewBinding, so this id must exist in the inflated
        // layout or setText fails with a null pointer.
        TextView tvCommitNet = findViewById(R.id.tvCommitNet);
        tvCommitNet.setText("提交");
        tvCommitNet.setOnClickListener(view -> {
            // Content is trimmed, so text made only of spaces counts as empty, while the contact
            // field is checked untrimmed.
            if (TextUtils.isEmpty(viewBinding.etContent.getEditableText().toString().trim())) {
                Toast.makeText(FeekCommitActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(viewBinding.etContact.getText().toString())) {
                Toast.makeText(FeekCommitActivity.this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty cached user name is treated as not logged in; nothing is queued, so the
            // user must tap submit again after logging in.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                Toast.makeText(FeekCommitActivity.this, "请登录", Toast.LENGTH_SHORT).show();

                // When the channel check passes, one-key login is used; otherwise LoginActivity is
                // opened.
                if (AppUtil.isHuaweiChannel(this)) {
                    // Created on first need and kept in the field, so later taps reuse the same
                    // helper.
                    if (oneKeyLoginUtils == null) {
                        oneKeyLoginUtils = new OneKeyLoginUtils();
                    }
                    oneKeyLoginUtils.login(this);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

            } else {
                // Only tab 1 calls the server; the DTO carries a fixed label, the raw contact text
                // and the trimmed content.
                if (mTag == 1)
                    HttpManager.sendFeedback(new HttpManager.ISendCode() {
                        @Override
                        public void callback(String msg) {

                            // Posts to the main thread so the toast and finish run there whichever
                            // thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // An empty msg means success and closes the screen; a
                                        // non-empty msg is shown as the error and the screen stays
                                        // open for another try.
                                        if (TextUtils.isEmpty(msg)) {
                                            Toast.makeText(FeekCommitActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(FeekCommitActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, new FeedbackDto("ai24举报投诉", viewBinding.etContact.getText().toString(), viewBinding.etContent.getText().toString().trim()));
                else {
                    Toast.makeText(FeekCommitActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        // Applied last so the tab buttons and hint reflect the starting type once all listeners
        // are attached.
        tab(type);
    }

    public OneKeyLoginUtils oneKeyLoginUtils;

    private void tab(int i) {
        mTag = i;
        // i == 1 gives the report button the green background and white text, the feedback button
        // the grey one, and vice versa for 2.
        viewBinding.tvReport.setBackgroundResource(i==1 ? R.drawable.selector_green_radio6:R.drawable.selector_f7f7f7_radio6);
        viewBinding.tvReport.setTextColor(i==1 ?Color.parseColor("#ffffff"):Color.parseColor("#999999"));
        viewBinding.tvFeedback.setBackgroundResource(i==2 ? R.drawable.selector_green_radio6:R.drawable.selector_f7f7f7_radio6);
        viewBinding.tvFeedback.setTextColor(i==2 ?Color.parseColor("#ffffff"):Color.parseColor("#999999"));
        viewBinding.tvContentTitle.setText(i ==1 ?"举报内容" :"意见描述");
        viewBinding.etContent.setHint(i ==1 ?"请输入你要举报的内容":"请输入你要反馈的内容");
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        getCustomTitle("举报投诉");

        viewBinding.etContent.addTextChangedListener(watcher);
        clicks();

        adControl.showAd(viewBinding.adLayout,this);
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 250 characters deletes positions 200 to 250; that edit fires this method
            // again with 200 characters, which only refreshes the counter.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            // Counter shows the current length against the cap, for example "37/200".
            viewBinding.tvCount.setText(s.length() + "/" + MAX_NUM);
        }
    };
    @Override
    public boolean isUserADControl() {
        return true;
    }
}
