package com.cynemex.ai24.net;

import android.app.Activity;

import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.net.common.dto.ConfirmOrderDto;
import com.cynemex.ai24.net.common.dto.DeleteUserBySelfDto;
import com.cynemex.ai24.net.common.dto.ProductListDto;
import com.cynemex.ai24.net.common.vo.ConfirmOrderVO;
import com.cynemex.ai24.net.common.vo.ProductVO;
import com.cynemex.ai24.net.constants.FeatureEnum;
import com.cynemex.ai24.net.constants.PayTypeEnum;
import com.cynemex.ai24.net.event.DeleteUserEvent;
import com.cynemex.ai24.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Account and pay calls; each runs in the background and reports through EventBus.
 */
public class InterfaceManager {

    /**
     * A new proxy for each call, over the one shared Retrofit.
     */
    private static CommonApiService service() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    public static class LoginNet {

        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                // A blocking call; it runs on the network pool thread. An empty BaseDto is sent as
                // {}.
                DataResponse<Map<String, String>> response = service().configs(new BaseDto());
                // On failure the cached configs stay as they were.
                if (response.success() && response.getData() != null) {
                    CacheUtils.setConfigs(response.getData());
                }
            });
        }

        /** Deletes the account, confirmed by the password the user typed. */
        public static void logoutAccount(String password) {
            AppExecutors.runNetworkIO(() -> deleteUser(password));
        }

        /** Deletes the account with the stored password (one-key accounts have none). */
        public static void logoutAccountWithStoredPassword() {
            // Accounts from one-key login have "" stored as their password.
            AppExecutors.runNetworkIO(() -> deleteUser(CacheUtils.getUserPassword().getPassword()));
        }

        private static void deleteUser(String password) {
            ApiResponse response = service().deleteUserBySelf(new DeleteUserBySelfDto(password));
            // Logged out only on success, but the event is posted either way.
            if (response.success()) {
                CacheUtils.exitLogin();
            }
            EventBus.getDefault().post(new DeleteUserEvent(response.success(), response.getMessage()));
        }

        /** Fetches the session again, so it carries what the server now grants. */
        public static void resetLoginDate() {
            // The outcome arrives as the AutoLoginEvent posted by refreshToken.
            NetManager.refreshToken(CacheUtils.getLoginData().getEncryptedRefreshToken());
        }
    }

    public static class PayInterface {

        /** Posts the product list; an empty one when it could not be had. */
        public static void getProductList(FeatureEnum feature) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<List<ProductVO>> response = service().productList(new ProductListDto(feature));
                List<ProductVO> data = response.success() ? response.getData() : null;
                // Always posts a new ArrayList, never null, so subscribers to that type always get
                // an answer.
                EventBus.getDefault().post(data == null ? new ArrayList<ProductVO>() : new ArrayList<>(data));
            });
        }

        /**
         * Confirms an order for the product and hands it to the pay client; the PayEvent carries
         * the order number to poll. Whether it is paid only the server's order status tells.
         */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String couponNo, String remark) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<ConfirmOrderVO> response = service().confirmOrder(new ConfirmOrderDto(product.getId(), payType));
                ConfirmOrderVO order = response.getData();
                if (response.success() && order != null) {
                    // The pay client is started before the event, so subscribers can begin polling
                    // the order.
                    PayDao.getInstance().pay(order, payType);
                    EventBus.getDefault().post(new PayEvent(true, order.getOrderNo(), ""));
                } else {
                    // No order number on failure; the message may be null.
                    EventBus.getDefault().post(new PayEvent(false, null, response.getMessage()));
                }
            });
        }
    }
}
