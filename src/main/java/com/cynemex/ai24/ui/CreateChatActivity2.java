/*
 * Prompt-only editor for a custom assistant. The name and introduction come from the "type" and
 * "type2" extras, and only the prompt text is typed in. When the "type3" extra holds a modelType,
 * that assistant is loaded and replaced on save; otherwise a new one is appended with a modelType
 * built from the prompt and the current time. Both exit buttons go through exit, which asks for
 * confirmation when the prompt is not empty. An ad is shown every time the activity resumes.
 */
package com.cynemex.ai24.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rruike.zhineti.R;
import com.cynemex.ai24.MyApplication;
import com.cynemex.ai24.databinding.ActivityCreateChat2Binding;
import com.cynemex.ai24.dialog.PublicDialog;
import com.cynemex.ai24.entity.AiChatBean;
import com.cynemex.ai24.entity.IDialogCallBack;
import com.cynemex.ai24.entity.RefreshEventbus;
import com.cynemex.ai24.util.AppUtil;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import app.helpers.ToastUtils2;

public class CreateChatActivity2 extends BaseActivity<ActivityCreateChat2Binding> {

    /**
     * Both come from the intent. type must be non-null by the time the user saves, because the
     * save handler calls equals on it.
     */
    public String type, type2;
    /**
     * Holds the modelType of the assistant being edited; null or empty means a new assistant is
     * being created.
     */
    private String typeTag = "";

    public AiChatBean aiChatBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_chat2;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * typeTag travels under the "type3" extra key, which init reads back into typeTag.
     */
    public static void startIntent(Context context, String type, String type2, String typeTag) {
        Intent intent = new Intent(context, CreateChatActivity2.class);
        intent.putExtra("type", type);
        intent.putExtra("type2", type2);
        intent.putExtra("type3", typeTag);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            type2 = getIntent().getStringExtra("type2");
            typeTag = getIntent().getStringExtra("type3");
            // Edit mode changes the title, looks up the assistant by modelType and fills in its
            // prompt.
            if (!TextUtils.isEmpty(typeTag)) {
                viewBinding.titleText.setText("编辑AI助手");
                aiChatBean = MyApplication.getInstance().findChatBeanByModelType(typeTag);
                viewBinding.etContent.setText(aiChatBean.content);
            }
        }
        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();

            }
        });


        viewBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        viewBinding.saveButton.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(viewBinding.etContent.getText().toString())) {
                ToastUtils2.showToast(CreateChatActivity2.this, "请输入提示词");
            } else {
                AiChatBean aiChatBean = new AiChatBean();
                aiChatBean.content = viewBinding.etContent.getText().toString();
                // The introduction is always the type2 extra; this screen has no field to edit it.
                aiChatBean.essentialinformation = type2;

                // When type equals the aiznzj string resource, a fixed name is used; otherwise the
                // name is type itself.
                if (type.equals(getString(R.string.aiznzj))) {
                    aiChatBean.name = "对话（2）";
                } else {
                    aiChatBean.name = type;
                }


                if (TextUtils.isEmpty(typeTag)) {
                    // New modelType is the "commonHelp" prefix plus the prompt text and the creation
                    // time, so identical prompts still get distinct modelTypes.
                    aiChatBean.modelType = "commonHelp" + viewBinding.etContent.getText().toString() + System.currentTimeMillis();
                } else {
                    aiChatBean.modelType = this.aiChatBean.modelType;
                }

                try {
                    LinkedList<AiChatBean> chatBeans = AppUtil.getCustomAssistants();
                    if (chatBeans == null) {
                        chatBeans = new LinkedList<>();
                    }
                    // Same replace-or-append logic as CreateChatActivity, keyed by typeTag. A
                    // replaced entry moves to the end of the list and becomes
                    // MyApplication.aiChatBean.
                    if (!TextUtils.isEmpty(typeTag) && chatBeans.size() > 0) {
                        for (int i = 0; i < chatBeans.size(); i++) {
                            if (chatBeans.get(i).modelType.equals(typeTag)) {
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
                    // Reached when creating, or when no stored entry matches typeTag.
                    chatBeans.add(aiChatBean);
                    AppUtil.saveCustomAssistants(chatBeans);
                    EventBus.getDefault().post(new RefreshEventbus(1000));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils2.showToast(CreateChatActivity2.this, "保存失败");
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first, so the ad is requested again each time the
        // screen returns to the foreground.
        adControl.showAd(viewBinding.rootLayout, this);
    }

    private void exit() {
        // Confirmation (PublicDialog type 6) is asked only when the prompt field has text; its ok
        // callback finishes the activity.
        if (!TextUtils.isEmpty(viewBinding.etContent.getText().toString())) {
            PublicDialog publicDialog = PublicDialog.createWithType(6);
            publicDialog.setCallBack(new IDialogCallBack() {
                @Override
                public void ok(String str) {
                    finish();
                }
            });
            publicDialog.show(getSupportFragmentManager(), "PublicDialog");
        } else {
            finish();
        }
    }



}
