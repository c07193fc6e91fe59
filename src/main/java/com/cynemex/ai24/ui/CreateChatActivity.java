/*
 * Form for creating or editing a custom assistant with a name (etRemark), an introduction
 * (etRemark2) and a prompt (etRemark3). The "type" extra carries the modelType of the assistant to
 * edit; when it is empty the screen creates a new one. Saving checks the fields, rejects a
 * duplicate name on create, rewrites the stored assistant list through AppUtil, posts a
 * RefreshEventbus and finishes. Leaving the screen with any text filled in asks for confirmation
 * first.
 */
package com.cynemex.ai24.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rruike.zhineti.R;
import com.cynemex.ai24.MyApplication;
import com.cynemex.ai24.databinding.ActivityCreateChatBinding;
import com.cynemex.ai24.dialog.PublicDialog;
import com.cynemex.ai24.entity.AiChatBean;
import com.cynemex.ai24.entity.IDialogCallBack;
import com.cynemex.ai24.entity.RefreshEventbus;
import com.cynemex.ai24.util.AppUtil;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import app.helpers.ToastUtils2;

public class CreateChatActivity extends BaseActivity<ActivityCreateChatBinding> {

    /**
     * Pass an existing modelType to edit that assistant, or null or an empty string to create a
     * new one.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, CreateChatActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * May become null from getStringExtra; every later check uses TextUtils.isEmpty, which treats
     * null as empty.
     */
    private String type = "";
    public AiChatBean aiChatBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_chat;
    }

    @Override
    public boolean isUserADControl() {
        // Returning true makes onCreate create adControl, which init uses on its last line.
        return true;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
        if (!TextUtils.isEmpty(type)) {
            // Edit mode: the assistant is looked up by modelType and its stored values fill the
            // three fields.
            viewBinding.secondImage.setImageResource(R.mipmap.bjyy);
            aiChatBean = MyApplication.getInstance().findChatBeanByModelType(type);
            viewBinding.etRemark.setText(aiChatBean.name);
            viewBinding.etRemark2.setText(aiChatBean.essentialinformation);
            viewBinding.etRemark3.setText(aiChatBean.content);
        }

        viewBinding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes at once only when all three fields are empty; otherwise PublicDialog type
                // 17 asks first, and its ok callback finishes.
                if (TextUtils.isEmpty(viewBinding.etRemark2.getText().toString()) && TextUtils.isEmpty(viewBinding.etRemark.getText().toString()) && TextUtils.isEmpty(viewBinding.etRemark3.getText().toString())) {
                    finish();
                } else {
                    PublicDialog publicDialog = PublicDialog.createWithType(17);
                    publicDialog.setCallBack(new IDialogCallBack() {
                        @Override
                        public void ok(String str) {
                            finish();
                        }
                    });
                    publicDialog.show(getSupportFragmentManager(), "PublicDialog");
                }

            }
        });

        viewBinding.titleText.setOnClickListener((v) -> {
            try {

                if (TextUtils.isEmpty(viewBinding.etRemark.getText().toString())) {
                    ToastUtils2.showToast(this, "请输入应用名称");
                    return;
                }

                // The duplicate-name check runs only when creating. It compares with
                // String.equals, so "Tutor" and "tutor" both pass. Edit mode skips the check.
                if (TextUtils.isEmpty(type)) {
                    LinkedList<AiChatBean> chatBeans = AppUtil.getCustomAssistants();
                    if (chatBeans != null && chatBeans.size() > 0) {
                        for (int i = 0; i < chatBeans.size(); i++) {
                            if (!TextUtils.isEmpty(viewBinding.etRemark.getText().toString()) && viewBinding.etRemark.getText().toString().equals(chatBeans.get(i).name)) {
                                ToastUtils2.showToast(this, "创建过该名称，请重置填写");
                                return;
                            }
                        }
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Repeats the name check above because the catch above lets execution reach this
            // point.
            if (TextUtils.isEmpty(viewBinding.etRemark.getText().toString())) {
                ToastUtils2.showToast(CreateChatActivity.this, "请输入应用名称");
            } else if (TextUtils.isEmpty(viewBinding.etRemark2.getText().toString())) {
                ToastUtils2.showToast(CreateChatActivity.this, "请输入应用简介");
            } else if (TextUtils.isEmpty(viewBinding.etRemark3.getText().toString())) {
                ToastUtils2.showToast(CreateChatActivity.this, "请输入提示词指令");
            } else {
                AiChatBean aiChatBean = new AiChatBean();
                aiChatBean.content = viewBinding.etRemark3.getText().toString();
                aiChatBean.essentialinformation = viewBinding.etRemark2.getText().toString();
                aiChatBean.name = viewBinding.etRemark.getText().toString();

                if (TextUtils.isEmpty(type)) {
                    // A new assistant's modelType is "commonHelp" plus its name; for example,
                    // "Tutor" gives "commonHelpTutor". The duplicate-name check above therefore
                    // keeps new modelTypes distinct.
                    aiChatBean.modelType = "commonHelp" + viewBinding.etRemark.getText().toString();
                } else {
                    // Editing keeps the original modelType, so later lookups by that key still
                    // find the saved assistant.
                    aiChatBean.modelType = this.aiChatBean.modelType;
                }


                try {

                    LinkedList<AiChatBean> chatBeans = AppUtil.getCustomAssistants();
                    if (chatBeans == null) {
                        chatBeans = new LinkedList<>();
                    }
                    // Edit path: the entry whose modelType equals type is removed and the new bean
                    // appended, which moves the edited assistant to the end of the list.
                    // MyApplication.aiChatBean is updated too. The method returns right after
                    // changing the list, so the loop never continues over a modified list.
                    if (!TextUtils.isEmpty(type) && chatBeans.size() > 0) {
                        for (int i = 0; i < chatBeans.size(); i++) {
                            if (chatBeans.get(i).modelType.equals(type)) {
                                chatBeans.remove(chatBeans.get(i));
                                chatBeans.add(aiChatBean);
                                AppUtil.saveCustomAssistants(chatBeans);
                                MyApplication.getInstance().aiChatBean = aiChatBean;
                                EventBus.getDefault().post(new RefreshEventbus(1000));
                                finish();
                                return;
                            }
                        }
                    }
                    // Reached when creating, or when editing and no stored entry has that
                    // modelType; in both cases the bean is appended as a new assistant.
                    chatBeans.add(aiChatBean);
                    AppUtil.saveCustomAssistants(chatBeans);
                    EventBus.getDefault().post(new RefreshEventbus(1000));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils2.showToast(CreateChatActivity.this, "保存失败");
                }
            }
        });

        // Inserts the ad into rootLayout once, at the end of init.
        adControl.showAd(viewBinding.rootLayout, this);
    }

}
