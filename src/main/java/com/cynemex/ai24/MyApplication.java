/*
 * Application subclass that sets up app-wide libraries at startup, keeps a static handle to
 * itself, and offers lookup helpers shared across screens. attachBaseContext installs MultiDex,
 * then onCreate publishes the instance and initialises utility, cache, API-key and preference
 * helpers in sequence. Custom assistants are always re-read from AppUtil storage on each find or
 * remove, so no list is cached here. The remaining helpers map fixed Chinese titles, English keys
 * or avatar names to drawable resource ids or display strings by exact equals comparison, and
 * Umeng analytics setup runs only when initUmengAnalytics is called.
 */
package com.cynemex.ai24;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.rruike.zhineti.R.mipmap;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cynemex.ai24.entity.AiChatBean;
import com.cynemex.ai24.entity.MyCreateChatBean;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.NetApplication;
import com.cynemex.ai24.util.AppUtil;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;

import config.ApiKeyProvider;

import config.AppConfig;

import app.helpers.PrefsUtils;

public class MyApplication extends NetApplication {

    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    public static MyApplication instance;
    /**
     * Public mutable field on the application singleton; nothing in this class assigns or reads
     * it.
     */
    public AiChatBean aiChatBean;
    public MyCreateChatBean myCreateChatBean;

    public MyApplication() {
        new ArrayList<>();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The superclass must attach the base context first, because MultiDex.install needs a
        // working context.
        super.attachBaseContext(base);
        // MultiDex is installed this early so that classes stored in secondary dex files can load
        // before onCreate runs.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published before the helper initialisations, so code they trigger can
        // already reach getInstance.
        instance = this;
        Resources resources = getApplicationContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // The shared Utils library, the cache, the API key provider and the preferences helper all
        // receive the application context here, and each must be ready before any screen uses it.
        Utils.init(this);
        CacheUtils.init(this); // 👈 初始化你的缓存工具
        ApiKeyProvider.init(this);

        disableFileUriExposure();

        PrefsUtils.init(this);

    }

    // 设置空的 VmPolicy，避免文件 Uri 暴露检测
    public static void disableFileUriExposure() {
        // Installs a VmPolicy taken from a fresh builder; any failure is only printed and startup
        // continues.
        try {
            StrictMode.VmPolicy.Builder builder =new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AiChatBean findChatBeanByModelType(String modelType){
        try {
            // The list is loaded again from storage on every call; a JSONException while reading
            // it yields null, as a null list, an empty list or no match do.
            LinkedList<AiChatBean> linkedList = AppUtil.getCustomAssistants();
            if (linkedList != null && linkedList.size() > 0) {
                for (int i = 0; i < linkedList.size(); i++) {
                    // Returns the first element whose modelType equals the argument; for example,
                    // with types "a", "b", "a" and a request for "a", index 0 is returned.
                    if (linkedList.get(i).modelType.equals(modelType)){
                        return linkedList.get(i);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void removeChatBeanByModelType(String modelType){
        try {
            // Works on the freshly loaded list and persists it again only when an element matches;
            // if nothing matches, storage stays untouched.
            LinkedList<AiChatBean> linkedList = AppUtil.getCustomAssistants();
            if (linkedList != null && linkedList.size() > 0) {
                for (int i = 0; i < linkedList.size(); i++) {
                    if (linkedList.get(i).modelType.equals(modelType)){
                        // Only the first matching entry is removed, and the method returns at
                        // once, so the loop never continues past the shifted indices.
                        linkedList.remove(i);
                        AppUtil.saveCustomAssistants(linkedList);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from loading or saving is printed and swallowed, so callers get no
            // signal that the removal failed.
            e.printStackTrace();
        }

    }
    public int getIconResByTitle(String title) {
        // The title must be non-null, since equals is called on it; matching is exact and
        // case-sensitive.
        if (title.equals("满分作文")) {
            return mipmap.mfzw;
        } else if (title.equals("为你写诗")) {
            return mipmap.wnxs;
        } else if (title.equals("文章大纲")) {
            return mipmap.wzdg;
        } else if (title.equals("文章简写")) {
            return mipmap.wzjx;
        } else if (title.equals("主题文章")) {
            return mipmap.ztwz;
        } else if (title.equals("文章续写")) {
            return mipmap.wzxx;
        } else if (title.equals("论文大纲")) {
            return mipmap.lwdg;
        } else if (title.equals("毕业论文")) {
            return mipmap.bylw;
        } else if (title.equals("开题报告")) {
            return mipmap.ktbg;
        } else if (title.equals("论文扩写")) {
            return mipmap.lwkx;
        } else if (title.equals("工作总结")) {
            return mipmap.gzzj;
        } else if (title.equals("PPT大纲")) {
            return mipmap.pptdg;
        } else if (title.equals("演讲稿")) {
            return mipmap.yjg;
        } else if (title.equals("写通知")) {
            return mipmap.xtz;
        } else if (title.equals("写申请")) {
            return mipmap.xsq;
        } else if (title.equals("剧情编剧")) {
            return mipmap.jqbj;
        } else if (title.equals("短视频脚本")) {
            return mipmap.dspjb;
        } else if (title.equals("自媒体写作")) {
            return mipmap.zmtxz;
        } else if (title.equals("直播带货")) {
            return mipmap.zbdh;
        } else if (title.equals("历史学家")) {
            return mipmap.lsxj;
        } else if (title.equals("日常经验")) {
            return mipmap.shjy;
        } else if (title.equals("星座情感")) {
            return mipmap.xzqg;
        } else if (title.equals("高情商表达")) {
            return mipmap.gqsbd;
        } else if (title.equals("AI写作")) {
            return mipmap.aixz;
        } else if (title.equals("种草文案")) {
            return mipmap.zcwa;
        }

        // fallback
        return mipmap.icontp1;

    }


    public String getDisplayTextByKey(String key) {
        // The key must be non-null; each known key maps to a fixed Chinese label.
        if (key.equals("vocationalSkills")) {
            return "秒懂职业技能";
        } else if (key.equals("textContinuation")) {
            return "文本续写";
        } else if (key.equals("workSummary")) {
            return "工作总结";
        } else if (key.equals("historian")) {
            return "历史学家";
        } else if (key.equals("mealPlan")) {
            return "饮食计划";
        } else if (key.equals("higheqExpression")) {
            return "高情商表达";
        } else if (key.equals("badjokeGenerator")) {
            return "冷笑话生成器";
        } else if (key.equals("nameGenerator")) {
            return "名字生成器";
        } else if (key.equals("poetrylovePoetry")) {
            return "诗歌情诗";
        } else if (key.equals("aiDoctor")) {
            return "AI医生";
        } else if (key.equals("intelligentTranslation")) {
            return "智能翻译";
        } else if (key.equals("birthdayWishes")) {
            return "生日祝福";
        } else {
            // Unmatched keys yield an empty string rather than null.
            return "";
        }
    }

    public int getAvatarResByName(String avatarName) {
        // The name must be non-null and match one of these seven exact strings.
        if (avatarName.equals("女朋友")) {
            return mipmap.girl_img3;
        } else if (avatarName.equals("男朋友")) {
            return mipmap.girl_img2;
        } else if (avatarName.equals("梦中情人")) {
            return mipmap.girl_img;
        }else if (avatarName.equals("诸葛亮")) {
            return mipmap.zgl_smaill;
        }else if (avatarName.equals("李太白")) {
            return mipmap.ltb_smaill;
        }else if (avatarName.equals("梵高")) {
            return mipmap.gg_smaill;
        }else if (avatarName.equals("唐伯虎")) {
            return mipmap.tb_smaill;
        }


        // -1 is not a valid resource id, so callers must check for it before passing the result to
        // an image view.
        return -1;
    }

    public void initUmengAnalytics() {
        // Channel and app key come from manifest meta-data entries read through AppConfig.
        String channel = AppConfig.getMetaData(this, "UMENG_CHANNEL");
        // A channel value of exactly "360" is rewritten to "c360" before it is reported to Umeng.
        if ("360".equals(channel)) {
            channel = "c360";
        }
        String umengKey = AppConfig.getMetaData(this, "UMENG_APPKEY");
        UMConfigure.init(
                getApplicationContext(),
                umengKey,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                null
        );
        //友盟页面收集模式：自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Umeng SDK logging is turned off after init and the page-collection setting.
        UMConfigure.setLogEnabled(false);
    }

}
