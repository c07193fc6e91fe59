/*
 * Shows up to three subscription products for the AI_TOOL feature and lets the user pick one,
 * choose WeChat or Alipay, and tick an agreement before paying through PayInterface.pay. The
 * product list arrives as an EventBus event and fills the rows; row taps set mTagShopping, and
 * pay-method taps set mTag and call net(). A successful PayEvent starts a background thread that
 * polls the order status every three seconds while it is pending. When the order is paid, refunded
 * or closed, the thread posts a PayResultEvent, which the main-thread handler turns into a dialog
 * or a toast. initWechatPay runs in set() before any tap can reach net(), which hands the WeChat
 * API object to PayDao.
 */
package com.cynemex.ai24.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.rruike.zhineti.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cynemex.ai24.databinding.ActivityPayBinding;
import com.cynemex.ai24.net.BaseDto;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.DataResponse;
import com.cynemex.ai24.net.HttpUtils;
import com.cynemex.ai24.net.InterfaceManager.LoginNet;
import com.cynemex.ai24.net.InterfaceManager.PayInterface;
import com.cynemex.ai24.net.Linq;
import com.cynemex.ai24.net.PayDao;
import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.net.common.dto.OrderStatusDto;
import com.cynemex.ai24.net.common.vo.LoginVO;
import com.cynemex.ai24.net.common.vo.OrderVO;
import com.cynemex.ai24.net.common.vo.ProductVO;
import com.cynemex.ai24.net.common.vo.UserFeatureVO;
import com.cynemex.ai24.net.constants.FeatureEnum;
import com.cynemex.ai24.net.constants.PayTypeEnum;
import com.cynemex.ai24.net.event.AutoLoginEvent;
import com.cynemex.ai24.net.event.PayEvent;
import com.cynemex.ai24.net.event.PayResultEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity<ActivityPayBinding> implements IWXAPIEventHandler {
    /**
     * Pay type chosen in net(): 1 selects WeChat app pay and any other value selects Alipay app
     * pay; tag1Set and tag2Set write it.
     */
    private int mTag = 1;
    /**
     * Created in initWechatPay and passed to PayDao in net() before each payment.
     */
    private IWXAPI api;
    /**
     * Both flags come from cached login config in initCheckState and decide whether a tap on a
     * pay-method row goes on to net().
     */
    public boolean showAlipay;
    public boolean showWxPay;
    /**
     * Loop guard for the polling thread in getOrderStatus; it is written from that worker thread
     * and read across threads, so it is an AtomicBoolean rather than a plain field.
     */
    private final AtomicBoolean shouldLoading = new AtomicBoolean();
    /**
     * net() will not pay while this is false; it shows the relRoots3 panel instead.
     */
    public boolean mFlag;//同意
    public TextView mTv1,mTv2,mTv3,mTvNumber1,mTvNumber2,mTvNumber3,mTvNumber1Alg,mTvNumber2Alg,mTvNumber3Alg;
    public LinearLayout mLin1,mLin2,mLin3;
    /**
     * Index into data of the selected product, 0 to 2; colorsSet highlights the row whose index
     * matches.
     */
    private int mTagShopping;
    /**
     * relRoots3 is the panel shown when the agreement is not ticked; tvClicksOkHttp inside it
     * accepts and pays at once.
     */
    public RelativeLayout tvClicksOkHttp,relRoots3;
    public ImageView    checkBox;
    /**
     * Receives the product list on the main thread and stores it in data. A list of 1, 2 or 3
     * items makes that many rows visible with feature text and price. Prices use
     * DecimalFormat("#"), which drops decimals by rounding, so 29.9 shows as "30". A null or empty
     * list opens the retry dialog, and any exception while filling the rows is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> data) {
        hideLoadDialog();

        if (data != null && data.size() > 0) {
            try {
                this.data=data;
                int size = data.size();
                if (size == 1) {
                    mLin1.setVisibility(View.VISIBLE);
                    mTv1.setText(getProductFeatureStr(data.get(0)));
                    mTvNumber1Alg.setText(""+new DecimalFormat("#").format(data.get(0).getPrice()));
                } else if (size == 2) {
                    mLin1.setVisibility(View.VISIBLE);
                    mLin2.setVisibility(View.VISIBLE);
                    mTv1.setText(getProductFeatureStr(data.get(0)));
                    mTvNumber1Alg.setText(""+new DecimalFormat("#").format(data.get(0).getPrice()));
                    mTv2.setText(getProductFeatureStr(data.get(1)));
                    mTvNumber2Alg.setText(""+new DecimalFormat("#").format(data.get(1).getPrice()));
                } else if (size == 3) {
                    mLin1.setVisibility(View.VISIBLE);
                    mLin2.setVisibility(View.VISIBLE);
                    mLin3.setVisibility(View.VISIBLE);
                    mTv1.setText(getProductFeatureStr(data.get(0)));
                    mTvNumber1Alg.setText(""+new DecimalFormat("#").format(data.get(0).getPrice()));
                    mTv2.setText(getProductFeatureStr(data.get(1)));
                    mTvNumber2Alg.setText(""+new DecimalFormat("#").format(data.get(1).getPrice()));
                    mTv3.setText(getProductFeatureStr(data.get(2)));
                    mTvNumber3Alg.setText(""+new DecimalFormat("#").format(data.get(2).getPrice()));
                }
                // Selection goes back to the first product, so net() uses data.get(0) until the
                // user taps another row.
                mTagShopping=0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showGetDataFail();
        }
    }
    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Returns an explicit intent for this activity with no extras put on it.
     */
    public static Intent getIntent(Context context, FeatureEnum feature) {
        return new Intent(context, PayActivity.class);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_pay;
    }
    /**
     * Gives the three text views of the row at index mTagShopping the highlight colour and sets
     * the other two rows' text views to white.
     */
    private void colorsSet() {
        mTvNumber3.setTextColor(mTagShopping == 2? Color.parseColor("#FFBE80"):Color.parseColor("#ffffff"));
        mTvNumber3Alg.setTextColor(mTagShopping == 2? Color.parseColor("#FFBE80"):Color.parseColor("#ffffff"));
        mTv3.setTextColor(mTagShopping == 2? Color.parseColor("#FFBE80"):Color.parseColor("#ffffff"));
        mTvNumber2.setTextColor(mTagShopping == 1? Color.parseColor("#FFBE80"):Color.parseColor("#ffffff"));
        mTvNumber2Alg.setTextColor(mTagShopping == 1? Color.parseColor("#FFBE80"):Color.parseColor("#ffffff"));
        mTv2.setTextColor(mTagShopping == 1? Color.parseColor("#FFBE80"):Color.parseColor("#ffffff"));
        mTvNumber1.setTextColor(mTagShopping == 0? Color.parseColor("#FFBE80"):Color.parseColor("#ffffff"));
        mTvNumber1Alg.setTextColor(mTagShopping == 0? Color.parseColor("#FFBE80"):Color.parseColor("#ffffff"));
        mTv1.setTextColor(mTagShopping == 0? Color.parseColor("#FFBE80"):Color.parseColor("#ffffff"));
    }
    /**
     * Required by IWXAPIEventHandler because initWechatPay passes this activity to handleIntent;
     * both callbacks do nothing.
     */
    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Shows the loading dialog and starts a thread that calls orderStatus synchronously in a loop,
     * which is why it runs off the main thread. PENDING sleeps three seconds and then polls again.
     * PAID, REFUNDED and CLOSED clear shouldLoading and post a PayResultEvent, which
     * payResultEvent handles and which hides the dialog.
     */
    private void getOrderStatus(String orderNo) {
        showLoadDialog(true);
        shouldLoading.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
                while (shouldLoading.get()) {
                    DataResponse<OrderVO> dataResponse = service.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO data = dataResponse.getData();
                    if (dataResponse.success()) {
                        switch (data.getPayStatus()) {
                            case PENDING:
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // After payment the user features are fetched again and written into
                            // the cached login data, so later CacheUtils checks see the purchase.
                            // If that fetch fails, the result says payment succeeded but fetching
                            // info failed and asks the user to restart.
                            case PAID:
                                shouldLoading.set(false);
                                DataResponse<List<UserFeatureVO>> response = service.userFeatures(new BaseDto());
                                if (response.success()) {
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(response.getData());
                                    CacheUtils.setLoginData(loginData);
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            // Refunded and closed orders end polling with a failure result
                            // carrying a short reason, which payResultEvent shows in a toast.
                            case REFUNDED:
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                                break;
                            case CLOSED:
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                                break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Turns each product feature into one line. A feature limited by amount contributes its amount
     * description, and a feature limited by time appends its length plus unit description, so a
     * length of 30 with unit "天" gives "30天". A feature with neither limit reads "终身". The lines
     * are joined with newlines.
     */
    private String getProductFeatureStr(ProductVO productVO) {
        String result = Linq.of(productVO.getProductFeatures()).map(productFeatureVO -> {
            StringBuilder s = new StringBuilder();
            if (productFeatureVO.isLimitAmount()) {
                s.append(productFeatureVO.getAmountDesc());
            }
            if (productFeatureVO.isLimitExpireTime()) {
                s.append(productFeatureVO.getExpireLength() + productFeatureVO.getExpireUnit().getDesc());
            }
            if (!productFeatureVO.isLimitAmount() && !productFeatureVO.isLimitExpireTime()) {
                return "终身";
            }
            return s.toString();
        }).join("\n");
        return result;
    }

    /**
     * Shows the loading dialog before requesting the list; VipBus is the handler here that hides
     * it and fills the rows from a product list.
     */
    private void getRootVipList(FeatureEnum feature) {
        showLoadDialog(true);
        PayInterface.getProductList(feature);
    }
@Override
    public void init() {

    getCustomTitle("订阅会员");

        tvClicksOkHttp=findViewById(R.id.tvClickYes);
        relRoots3=findViewById(R.id.relRoots3);
        // 结束页面
        findViewById(R.id.imgClickFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (relRoots3.getVisibility()==View.VISIBLE){
                    relRoots3.setVisibility(View.GONE);
                }else {
                    finish();
                }
            }
        });

        findViewById(R.id.imgCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relRoots3.setVisibility(View.GONE);
            }
        });
        // Accepting in the panel ticks the agreement and retries net() right away with the current
        // product and pay type.
        tvClicksOkHttp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relRoots3.setVisibility(View.GONE);
                mFlag=true;
                checkBox.setImageResource(R.mipmap.iconcheck_s);
                net();
            }
        });
        checkBox =findViewById(R.id.checkbox);

        // Both the label and the box toggle the same agreement flag and icon.
        findViewById(R.id.tvClicks3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    mFlag=!mFlag;
                checkBox.setImageResource(mFlag?R.mipmap.iconcheck_s:R.mipmap.iconcheck_n);
            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFlag=!mFlag;
                checkBox.setImageResource(mFlag?R.mipmap.iconcheck_s:R.mipmap.iconcheck_n);
            }
        });
        // Both links open the same agreement page with the same argument.
        findViewById(R.id.tvClickHyfwxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpPrivacy3Activity.startIntent(PayActivity.this,123123);
            }
        });

        findViewById(R.id.tvClicks222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpPrivacy3Activity.startIntent(PayActivity.this,123123);
            }
        });


        mTv1 = (TextView) findViewById(R.id.title1);
        mTv2 = (TextView) findViewById(R.id.title2);
        mTv3 = (TextView) findViewById(R.id.title3);
        mTvNumber1 = (TextView) findViewById(R.id.number1);
        mTvNumber2 = (TextView) findViewById(R.id.number2);
        mTvNumber3 = (TextView) findViewById(R.id.number3);
        mTvNumber1Alg = (TextView) findViewById(R.id.number1left);
        mTvNumber2Alg = (TextView) findViewById(R.id.number2left);
        mTvNumber3Alg = (TextView) findViewById(R.id.number3left);
        mLin1 = (LinearLayout) findViewById(R.id.bg1);
        mLin2 = (LinearLayout) findViewById(R.id.bg2);
        mLin3 = (LinearLayout) findViewById(R.id.bg3);

        // Each row tap hides the panel, records its index, gives the selected background to this
        // row only, and recolours the text.
        mLin1.setOnClickListener(view -> {
            relRoots3.setVisibility(View.GONE);
            mTagShopping=0;
            mLin1.setBackgroundResource(R.mipmap.vip_s);
            mLin2.setBackgroundResource(R.mipmap.vip_n);
            mLin3.setBackgroundResource(R.mipmap.vip_n);
            colorsSet();
        });

        mLin2.setOnClickListener(view -> {
            relRoots3.setVisibility(View.GONE);
            mTagShopping=1;
            mLin1.setBackgroundResource(R.mipmap.vip_n);
            mLin2.setBackgroundResource(R.mipmap.vip_s);
            mLin3.setBackgroundResource(R.mipmap.vip_n);
            colorsSet();
        });
        mLin3.setOnClickListener(view -> {
            relRoots3.setVisibility(View.GONE);
            mTagShopping=2;
            mLin1.setBackgroundResource(R.mipmap.vip_n);
            mLin2.setBackgroundResource(R.mipmap.vip_n);
            mLin3.setBackgroundResource(R.mipmap.vip_s);
            colorsSet();
        });
        set();
    }

    /**
     * Wires the pay-method rows, sets up WeChat and shows or hides the methods, then requests the
     * AI_TOOL product list. A toast warns if the cache already grants that feature.
     */
    private void set() {
        ((ActivityPayBinding) viewBinding).wxLayout.setOnClickListener(view -> {
            tag1Set();
        });
        ((ActivityPayBinding) viewBinding).zfbLayout.setOnClickListener(view -> {
            tag2Set();
        });
        initWechatPay();
        initCheckState();
        FeatureEnum feature = FeatureEnum.AI_TOOL;
        getRootVipList(feature);
        if (CacheUtils.canUse(feature)) {
            Toast.makeText(this, "提示：当前已是VIP", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A WeChat tap starts payment only when both methods are shown; otherwise it just records the
     * choice.
     */
    private void tag1Set() {
        mTag = 1;
        if (showWxPay && showAlipay) {
            net();
        }
    }

    /**
     * An Alipay tap starts payment whenever Alipay is shown.
     */
    private void tag2Set() {
        mTag = 2;
        if (showAlipay) {
            net();
        }
    }


    /**
     * Creates the WeChat API with the app id from the cached login config, passes the launch
     * intent to it with this activity as handler, and registers the app id.
     */
    private void initWechatPay() {
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        api.handleIntent(getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    /**
     * WeChat is shown only when a wxappId is configured, and Alipay unless disableAlipay is true.
     * All three views are hidden first, and visibleView becomes visible again only when both
     * methods are shown.
     */
    private void initCheckState() {
        boolean disableWXPay = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableAliPay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        ((ActivityPayBinding) viewBinding).visibleView.setVisibility(View.GONE);
        ((ActivityPayBinding) viewBinding).zfbLayout.setVisibility(View.GONE);
        ((ActivityPayBinding) viewBinding).wxLayout.setVisibility(View.GONE);
        this.showAlipay = !disableAliPay;
        this.showWxPay = !disableWXPay;
        ((ActivityPayBinding) viewBinding).wxLayout.setVisibility(showWxPay ? View.VISIBLE : View.GONE);
        ((ActivityPayBinding) viewBinding).zfbLayout.setVisibility(showAlipay?View.VISIBLE:View.GONE);
        if (showWxPay && showAlipay) {
            ((ActivityPayBinding) viewBinding).visibleView.setVisibility(View.VISIBLE);
        } else if (showWxPay) {
            ((ActivityPayBinding) viewBinding).visibleView.setVisibility(View.GONE);
        } else if (showAlipay) {
            ((ActivityPayBinding) viewBinding).visibleView.setVisibility(View.GONE);
        }
    }

    /**
     * The back key can cancel this dialog but an outside touch cannot; Retry requests the AI_TOOL
     * product list again.
     */
    private void showGetDataFail() {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getRootVipList(FeatureEnum.AI_TOOL);
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds a separate API instance with the same app id just to ask whether WeChat is installed;
     * the field api is not used here.
     */
    public boolean isWxInstall() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return api.isWXAppInstalled();
    }

    /**
     * On a successful auto-login the product list is requested again without reopening the loading
     * dialog. On failure the user is told to re-enter and the activity closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideLoadDialog();
        if (event != null && event.isSuccess()) {
            PayInterface.getProductList(FeatureEnum.AI_TOOL);
        } else {
            Toast.makeText(this, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Clears the activity reference that net() gave to the PayDao singleton, so it does not keep
     * this destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PayDao.getInstance().setActivity(null);
    }

    /**
     * A successful pay start begins order polling with its order number; otherwise the message is
     * shown, and "" + makes a null message read "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent payEvent) {
        if (payEvent.isSucceed()) {
            getOrderStatus(payEvent.getOrderNo());
        } else {
            Toast.makeText(this, "" + payEvent.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the dialog opened by getOrderStatus, then shows the success dialog or the failure
     * reason in a toast. A null event gets a generic sync-failure message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        hideLoadDialog();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(this, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Not cancelable, so the user must confirm. Confirming calls LoginNet.resetLoginDate, returns
     * RESULT_OK to the caller and closes the screen.
     */
    private void showPaySuccessDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    LoginNet.resetLoginDate();
                    setResult(RESULT_OK);
                    dialog.dismiss();
                    finish();
                }).show();
    }
    /**
     * Last product list from VipBus; net() picks the entry at mTagShopping.
     */
    private ArrayList<ProductVO> data;
    /**
     * Checks run in order: network, then agreement, which shows the panel and stops if not ticked.
     * Then the pay type is chosen, for example mTag 2 gives ALIPAY_APP. Then PayDao is primed and
     * the selected product is paid for. With no list loaded it toasts asking the user to choose a
     * product.
     */
    private void net(){
        if(!NetworkUtils.isConnected()){
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mFlag){
            relRoots3.setVisibility(View.VISIBLE);
            return;
        }
        PayTypeEnum payTypeEnum;
        if (mTag == 1) {
            payTypeEnum = PayTypeEnum.WXPAY_APP;
        } else {
            payTypeEnum = PayTypeEnum.ALIPAY_APP;
        }
        // PayDao gets this activity and the WeChat API before the pay call; onDestroy clears the
        // activity again.
        PayDao.getInstance().setActivity(PayActivity.this).setApi(api);
        ProductVO productVO = null;
        if(data!=null && data.size()>0){
            productVO = data.get(mTagShopping);
        }
        if(productVO!=null){
            PayInterface.pay(PayActivity.this, productVO, payTypeEnum, "", "");
        }else {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }
}
