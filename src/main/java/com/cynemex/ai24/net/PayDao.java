package com.cynemex.ai24.net;

import android.app.Activity;

import com.cynemex.ai24.net.common.vo.ConfirmOrderVO;
import com.cynemex.ai24.net.constants.PayTypeEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Holds the paying screen and the WeChat API, and starts the pay client for a confirmed order.
 */
public class PayDao {
    /**
     * Created eagerly; there is one for the whole process.
     */
    private static final PayDao INSTANCE = new PayDao();
    private Activity activity;
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    /**
     * Must be set before pay, or no WeChat request is sent.
     */
    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    /**
     * WeChat gets the server's pay parameters; no Alipay client is part of the app, so an Alipay
     * order is only polled.
     */
    void pay(ConfirmOrderVO order, PayTypeEnum payType) {
        Map<String, String> params = order.getPayParams();
        // If any of these is missing, pay does nothing and the order is only polled.
        if (payType == PayTypeEnum.WXPAY_APP && api != null && activity != null && params != null) {
            PayReq request = new PayReq();
            // These keys must match the names in the server's payParams exactly, or null values
            // are sent.
            request.appId = params.get("appId");
            request.partnerId = params.get("partnerId");
            request.prepayId = params.get("prepayId");
            request.packageValue = params.get("packageValue");
            request.nonceStr = params.get("nonceStr");
            request.timeStamp = params.get("timeStamp");
            request.sign = params.get("sign");
            // Only opens WeChat; whether the order is paid comes from its status.
            api.sendReq(request);
        }
    }
}
