/*
 * Collects a text prompt, an optional reference image, a style tag, an aspect ratio and a slider
 * value, and opens DrawingActivity with them packed into a DrawBean. init wires every listener,
 * and those listeners write shared fields (imagePath, style, widthBHeight, mWidth, mHeight) that
 * processAIParams later copies into the reused homeBean. Submitting runs in a fixed order: an
 * empty-prompt check, a login check, filling the bean, a content audit through
 * AiInterface.contextAudit, FeatureGate.requireFeature, and only then the drawing screen. Picking
 * an image goes through a storage permission request, an extra dialog for one channel value, and
 * PictureSelector. A 0/1 flag stored through CacheUtils is toggled by e and re-read on every
 * resume.
 */
package com.cynemex.ai24.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.rruike.zhineti.R;
import com.cynemex.ai24.databinding.ActivityAiDrawingBinding;
import com.cynemex.ai24.dialog.DialogTipAi2;
import com.cynemex.ai24.dialog.PublicDialog;
import com.cynemex.ai24.entity.CreativeDefaultBean;
import com.cynemex.ai24.entity.DrawBean;
import com.cynemex.ai24.entity.IDialogCallBack;
import com.cynemex.ai24.net.BaseDto;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.ai.AiInterface;
import com.cynemex.ai24.net.constants.FeatureEnum;
import com.cynemex.ai24.ui.adapter.CreativeStyleAdapter;
import com.cynemex.ai24.util.AppUtil;
import com.cynemex.ai24.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import login.OneKeyLoginUtils;

import app.helpers.FeatureGate;
import app.helpers.GlideImageEngine;

public class AiDrawingMainActivity extends BaseActivity<ActivityAiDrawingBinding> {
    /**
     * Stays null until an image is picked, and becomes "" after f clears it, so the bean can carry
     * either value when no image is chosen.
     */
    private String imagePath;
    /**
     * Holds only 0 or 1, mirroring CacheUtils.getrouteID so the icon on e can be chosen from it.
     */
    public int isCollect;
    /**
     * Defaults match the "1:1" choice in widthBHeight, so a request sent without touching h, i or
     * j is 1024 by 1024.
     */
    public int mWidth = 1024;
    public int mHeight = 1024;
    private DrawBean homeBean;
    public OneKeyLoginUtils oneKeyLoginUtils;

    /**
     * Indexed by the adapter's click position, so its order must match the ten-item list built in
     * init: position 3 in that list gives "<3d cartoon>". Adding a list item without adding a tag
     * here would throw ArrayIndexOutOfBoundsException on click.
     */
    public final String[] styleDes = new String[] {
            "<auto>",
            "<photography>",
            "<portrait>",
            "<3d cartoon>",
            "<anime>",
            "<oil painting>",
            "<watercolor>",
            "<sketch>",
            "<chinese painting>",
            "<flat illustration>"
    };
    /**
     * Starts as styleDes[0], which matches the adapter being created with 0 as its initial
     * selection.
     */
    private String style = "<auto>";
    /**
     * Kept as a label next to mWidth and mHeight, and all three are set together by the h, i and j
     * handlers.
     */
    private String widthBHeight = "1:1";
    /**
     * Caps apply to the text in b (MAX_NUM) and in c (MAX_NEGATIVE_NUM), and both are shown as
     * "length/max" counters in w and x.
     */
    private static final int MAX_NUM = 500;
    private static final int MAX_NEGATIVE_NUM = 200;

    /**
     * Counterpart of watcher for c, with its counter in x.
     */
    public TextWatcher negativeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Truncating inside afterTextChanged makes Android call this method again; that second
            // pass sees exactly 200 characters, skips the delete, and only refreshes the counter.
            if (s.length() > MAX_NEGATIVE_NUM) {
                s.delete(MAX_NEGATIVE_NUM, s.length());
            }
            String str = s.length() + "/" + MAX_NEGATIVE_NUM;
            viewBinding.x.setText(str);
        }
    };
    /**
     * Enforces the 500-character cap on b and keeps w showing the count.
     */
    public TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // If a paste makes the text 520 characters, delete(500, 520) drops the last 20 and the
            // counter reads "500/500".
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            String str = s.length() + "/" + MAX_NUM;
            viewBinding.w.setText(str);
        }
    };
    private CreativeStyleAdapter adapter;

    /**
     * Runs only after the storage permission is granted, from the k click handler.
     */
    private void addPhoto() {
        String channel = BaseDto.metadata(this, "UMENG_CHANNEL");
        // For one channel value read from the manifest metadata, a PublicDialog of type 26 is
        // shown first and the gallery opens from its callback; every other channel opens the
        // gallery straight away.
        if (channel.toLowerCase().equals("oppo")) {
            PublicDialog publicDialog = PublicDialog.createWithType(26);
            publicDialog.setCallBack(value -> openGallery());
            publicDialog.show(getSupportFragmentManager(), "PublicDialog26");

        } else {
            openGallery();
        }
    }

    /**
     * Wires the two buttons that must work before submitting: m clears the prompt in b, and v
     * starts the submit path.
     */
    private void clicks() {
        viewBinding.m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.b.setText("");
            }
        });
        viewBinding.v.setOnClickListener(v -> {
            // 处理AI参数
            processAIParams();
        });
    }

    /**
     * Single-image picker; PictureSelector delivers the result asynchronously to the listener
     * below.
     */
    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                // 图片最多选几张
                .setMaxSelectNum(1)
                // 外部传入图片加载引擎
                .setImageEngine(GlideImageEngine.getInstance())
                // 结果回调
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        if (!result.isEmpty()) {
                            // Swaps k for l, the reverse of what the f click handler does, so
                            // exactly one of the two is visible.
                            viewBinding.k.setVisibility(View.GONE);
                            viewBinding.l.setVisibility(View.VISIBLE);
                            // Only the first item is read, which setMaxSelectNum(1) makes the only
                            // one.
                            imagePath = result.get(0).getRealPath();
                            if (!TextUtils.isEmpty(imagePath)) {
                                // Decodes the file at full size straight into g, with no
                                // downsampling.
                                viewBinding.g.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 用户取消选择
                    }
                });
    }

    /**
     * Entry point for submit: each check that fails shows a toast and returns before homeBean is
     * touched.
     */
    private void processAIParams() {
        // 检查内容是否为空
        String content = viewBinding.b.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // 检查用户是否登录
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            // After the toast, one channel starts OneKeyLoginUtils, created lazily and then
            // reused, and every other channel opens LoginActivity; either way this submit is
            // dropped and the user must press v again.
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
            // 跳转到登录页面
            if (AppUtil.isHuaweiChannel(AiDrawingMainActivity.this)) {
                if (oneKeyLoginUtils == null) {
                    oneKeyLoginUtils = new OneKeyLoginUtils();
                }
                oneKeyLoginUtils.login(AiDrawingMainActivity.this);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            return;
        }

        // homeBean is created once and overwritten on each submit, so fields from an earlier
        // attempt are replaced and not merged.
        if (homeBean == null) homeBean = new DrawBean();
        // 设置参数
        homeBean.setContent(viewBinding.b.getEditableText().toString().trim());
        homeBean.setWidthBHeight(widthBHeight);
        homeBean.setWidth(mWidth);
        homeBean.setHeight(mHeight);
        // Count is always 1 here.
        homeBean.setCount(1);
        // Passes whatever imagePath holds (null, "" or a path), so DrawingActivity must cope with
        // all three.
        homeBean.setImagePath(imagePath);
        // A progress of 0 is mapped to 0.5 and any other value is divided by 10, so 0 and 5 both
        // give 0.5 and 7 gives 0.7.
        float degree = viewBinding.o.getProgress() == 0 ? 0.5f : viewBinding.o.getProgress() / 10f;
        homeBean.setDegree(degree);
        homeBean.setInterfaceType("文本生成图像");
        homeBean.setStyle(style);

        // The audit runs on the same trimmed prompt stored in homeBean, and its callback reads
        // homeBean from the field, so the bean must be filled before this call.
        AiInterface.contextAudit(viewBinding.b.getEditableText().toString().trim(), new AiInterface.AuditListener() {
            @Override
            public void onComplete(int code) {
                if (code == -1) {
                    // code 审核结果码，-1-审核不通过
                    DialogTipAi2 center = DialogTipAi2.newInstance();
                    // The dialog's callback does nothing, so a rejected prompt leaves the user on
                    // this screen to edit it.
                    center.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String text) {
                            // 不做操作
                        }
                    });
                    center.show(getSupportFragmentManager(), "DialogTipAi2");
                } else {
                    // Any code other than -1 reaches this point; startDrawing is handed to
                    // FeatureGate.requireFeature with FeatureEnum.AI_TOOL, which decides whether
                    // and when it runs.
                    FeatureGate.requireFeature(AiDrawingMainActivity.this, FeatureEnum.AI_TOOL,
                            () -> startDrawing());
                }
            }

            // Opens DrawingActivity with the filled homeBean and 0.
            private void startDrawing(){
                DrawingActivity.startIntent(AiDrawingMainActivity.this, homeBean, 0);
            }

        });
    }

    /**
     * Puts the type extra on the intent; init does not read it.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AiDrawingMainActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ai_drawing;
    }

    @Override
    public void init() {
        // Resets the image slot: shows k, hides l, puts the placeholder back in g and sets
        // imagePath to "" so later submits send no image.
        viewBinding.f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.k.setVisibility(View.VISIBLE);
                viewBinding.l.setVisibility(View.GONE);
                viewBinding.g.setImageResource(R.mipmap.ckt2);
                imagePath="";
            }
        });
        // All callbacks are empty; the slider value is read only when processAIParams runs.
        viewBinding.o.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        viewBinding.b.addTextChangedListener(watcher);
        viewBinding.c.addTextChangedListener(negativeWatcher);
        viewBinding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stored flag is read here and again in onResume, so a change made on another screen
        // shows up when the user comes back.
        isCollect = CacheUtils.getrouteID();
        viewBinding.e.setImageResource(isCollect == 1 ? R.mipmap.collect_new_s : R.mipmap.collect_new_n);
        viewBinding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1, saves the new value right away, and then redraws the icon
                // from it.
                isCollect = isCollect == 1 ? 0 : 1;
                CacheUtils.setrouteID(isCollect);
                viewBinding.e.setImageResource(isCollect == 1 ? R.mipmap.collect_new_s : R.mipmap.collect_new_n);
            }
        });
        clicks();
        adControl.showAd(viewBinding.a,this);
        // Item order is the contract with styleDes: the label at each index must describe the tag
        // at the same index there.
        List<CreativeDefaultBean> list = new ArrayList<>();
        list.add(new CreativeDefaultBean(R.mipmap.creative_default, "默认"));
        list.add(new CreativeDefaultBean(R.mipmap.creative_sy, "摄影"));
        list.add(new CreativeDefaultBean(R.mipmap.creative_rxxz, "人像写真"));
        list.add(new CreativeDefaultBean(R.mipmap.creative_kt, "3D卡通"));
        list.add(new CreativeDefaultBean(R.mipmap.creative_dh, "动画"));
        list.add(new CreativeDefaultBean(R.mipmap.creative_yh, "油画"));
        list.add(new CreativeDefaultBean(R.mipmap.creative_sc, "水彩"));
        list.add(new CreativeDefaultBean(R.mipmap.creative_sm, "素描"));
        list.add(new CreativeDefaultBean(R.mipmap.creative_zgh, "中国画"));
        list.add(new CreativeDefaultBean(R.mipmap.creative_bpch, "扁平插画"));
        // The third argument 0 gives the adapter's starting position, which matches the default
        // style "<auto>".
        adapter = new CreativeStyleAdapter(this, list, 0);
        adapter.setOnItemClickListener(new CreativeStyleAdapter.CreativeStyleItemListener() {
            @Override
            public void onItemClick(int position) {
                style = styleDes[position];
            }
        });
        // Five columns lay out the ten styles as two rows.
        viewBinding.n.setLayoutManager(new GridLayoutManager(this, 5));
        viewBinding.n.setAdapter(adapter);

        viewBinding.h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three ratio handlers sets the label and size together and restyles
                // p, r, t and q, s, u so that only the chosen one is highlighted; a new ratio must
                // update all six views the same way.
                widthBHeight = "1:1";
                mWidth = 1024;
                mHeight = 1024;
                viewBinding.p.setBackgroundResource(R.drawable.shape_chat_me_bg);
                viewBinding.r.setBackgroundResource(R.drawable.selector_f7f7f7_radio6);
                viewBinding.t.setBackgroundResource(R.drawable.selector_f7f7f7_radio6);
                viewBinding.p.setTextColor(Color.parseColor("#ffffff"));
                viewBinding.r.setTextColor(Color.parseColor("#999999"));
                viewBinding.t.setTextColor(Color.parseColor("#999999"));
                viewBinding.q.setTextColor(Color.parseColor("#02D27F"));
                viewBinding.s.setTextColor(Color.parseColor("#333333"));
                viewBinding.u.setTextColor(Color.parseColor("#333333"));
            }
        });
        viewBinding.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 16:9 uses 1280 by 720.
                widthBHeight = "16:9";
                mWidth = 1280;
                mHeight = 720;
                viewBinding.r.setTextColor(Color.parseColor("#ffffff"));
                viewBinding.p.setTextColor(Color.parseColor("#999999"));
                viewBinding.t.setTextColor(Color.parseColor("#999999"));
                viewBinding.r.setBackgroundResource(R.drawable.shape_chat_me_bg);
                viewBinding.p.setBackgroundResource(R.drawable.selector_f7f7f7_radio6);
                viewBinding.t.setBackgroundResource(R.drawable.selector_f7f7f7_radio6);
                viewBinding.s.setTextColor(Color.parseColor("#02D27F"));
                viewBinding.q.setTextColor(Color.parseColor("#333333"));
                viewBinding.u.setTextColor(Color.parseColor("#333333"));
            }
        });
        viewBinding.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 9:16 uses 720 by 1280, the 16:9 size swapped.
                widthBHeight = "9:16";
                mWidth = 720;
                mHeight = 1280;
                viewBinding.t.setTextColor(Color.parseColor("#ffffff"));
                viewBinding.p.setTextColor(Color.parseColor("#999999"));
                viewBinding.r.setTextColor(Color.parseColor("#999999"));
                viewBinding.r.setBackgroundResource(R.drawable.selector_f7f7f7_radio6);
                viewBinding.p.setBackgroundResource(R.drawable.selector_f7f7f7_radio6);
                viewBinding.t.setBackgroundResource(R.drawable.shape_chat_me_bg);
                viewBinding.q.setTextColor(Color.parseColor("#333333"));
                viewBinding.s.setTextColor(Color.parseColor("#333333"));
                viewBinding.u.setTextColor(Color.parseColor("#02D27F"));
            }
        });
        viewBinding.k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // y is shown while the permission request is pending and hidden in both callbacks.
                viewBinding.y.setVisibility(View.VISIBLE);
                PermissionUtil.requestPermissions(AiDrawingMainActivity.this, PermissionUtil.storagePermissionDesc, PermissionUtil.storagePermissions, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onConsent() {
                        viewBinding.y.setVisibility(View.GONE);
                        addPhoto();
                    }

                    @Override
                    public void onReject() {
                        // On rejection the picker is not opened and imagePath keeps its earlier
                        // value.
                        viewBinding.y.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // FeatureGate.loginHelper is static, so it is cleared here to keep it from outliving this
        // activity.
        if (FeatureGate.loginHelper != null) {
            FeatureGate.loginHelper = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also redraws the icon on e, because the value may have changed while the activity was
        // paused.
        isCollect = CacheUtils.getrouteID();
        viewBinding.e.setImageResource(isCollect == 1 ? R.mipmap.collect_new_s : R.mipmap.collect_new_n);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
