/*
 * Robolectric test of buying VIP from the mine tab. The test object subscribes itself to EventBus
 * and collects pay events in a list. It drives the pay screen to create an order and checks that
 * the order stays unpaid while the screen polls. It then marks the order paid with a POST to the
 * local server and checks that the usage gate opens and the pay screen finishes with RESULT_OK.
 */
package com.cynemex.ai24.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.cynemex.ai24.ext.PayUtil;
import com.cynemex.ai24.net.event.PayEvent;
import com.cynemex.ai24.net.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.helpers.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP from the mine tab: products from the stand-in, an order that stays unpaid, then paid by the test's own call. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Events may be posted from other threads while the test thread reads; the asserts index this
     * list by arrival order.
     */
    public final List<Object> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void on(PayEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(PayResultEvent event) {
        events.add(event);
    }

    @Test
    public void anOrderStaysUnpaidUntilTheTestPaysItThenTheGatesOpen() throws Exception {
        MineTab mine = new MineTab();
        String user = MineTab.user();
        mine.logIn(user, "secret12");
        PrefsUtils.put("USE_NUMBER" + user, 3); // the free trials are used up
        assertFalse(PayUtil.ensureUse());
        PayActivity pay = mine.open(mine.main, mine.fragment.viewBinding.p, PayActivity.class);
        // Products load over the network; the second product row becomes visible once they arrive,
        // with its label and price from the server.
        MineTab.await(() -> pay.mLin2.getVisibility() == View.VISIBLE);
        assertEquals("1年", pay.mTv2.getText().toString());
        assertEquals("98", pay.mTvNumber2Alg.getText().toString());

        // Registered only around ordering and payment, and unregistered in finally so a failing
        // assert does not leave this instance subscribed.
        EventBus.getDefault().register(this);
        try {
            // Picks the second product, ticks the checkbox, then pays through zfbLayout; the first
            // event received is the order-creation result.
            pay.mLin2.performClick();
            pay.checkBox.performClick();
            pay.viewBinding.zfbLayout.performClick();
            MineTab.await(() -> !events.isEmpty());
            PayEvent order = (PayEvent) events.get(0);
            assertTrue(order.isSucceed());
            Thread.sleep(3500); // the order is polled at least twice and stays PENDING
            ShadowLooper.idleMainLooper();
            // Still one event, so no result was posted while the order was pending, and the gate
            // is still closed.
            assertEquals(1, events.size());
            assertFalse(PayUtil.ensureUse());
            assertEquals(View.VISIBLE, mine.fragment.viewBinding.p.getVisibility());

            // Marks this order paid on the server by its number; the app's polling is what then
            // sees the change.
            HttpURLConnection paid = (HttpURLConnection) new URL("http://127.0.0.1:18080/stub/pay?orderNo=" + order.getOrderNo()).openConnection();
            paid.setRequestMethod("POST");
            assertEquals(200, paid.getResponseCode());
            MineTab.await(() -> mine.fragment.viewBinding.p.getVisibility() == View.GONE);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The second event is the payment result, posted after the order event.
        assertTrue(((PayResultEvent) events.get(1)).isSuccess());
        assertTrue(PayUtil.ensureUse());
        assertEquals(View.VISIBLE, mine.fragment.viewBinding.j.getVisibility());
        // Confirming the success dialog finishes the pay screen with RESULT_OK.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
    }
}
