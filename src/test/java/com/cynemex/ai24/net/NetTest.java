/*
 * Runs the network layer against the HTTP server at SERVER: login and configs, streamed chat and
 * the text check, usage counting, feedback and payment. Results arrive either as EventBus events
 * queued by Events or through callbacks whose effects await polls while draining the main looper.
 * stub calls the server's /stub paths directly to read counters or mark an order paid. setUp
 * initialises Utils, CacheUtils and PrefsUtils before registering the subscriber, and tearDown
 * unregisters it so tests don't collect each other's events.
 */
package com.cynemex.ai24.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.cynemex.ai24.ext.PayExtKt;
import com.cynemex.ai24.ext.PayUtil;
import com.cynemex.ai24.net.ai.AiInterface;
import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.net.common.dto.FeedbackDto;
import com.cynemex.ai24.net.common.dto.OrderStatusDto;
import com.cynemex.ai24.net.common.vo.FreeUseCountVO;
import com.cynemex.ai24.net.common.vo.ProductVO;
import com.cynemex.ai24.net.constants.FeatureEnum;
import com.cynemex.ai24.net.constants.PayStatusEnum;
import com.cynemex.ai24.net.constants.PayTypeEnum;
import com.cynemex.ai24.net.constants.SysConfigEnum;
import com.cynemex.ai24.net.event.AutoLoginEvent;
import com.cynemex.ai24.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;

import kotlin.Unit;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.helpers.PrefsUtils;

/**
 * The network layer against the stand-in server (build/test.sh starts it on 127.0.0.1:18080).
 */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private static final String SERVER = "http://127.0.0.1:18080";

    public static class Events {
        /**
         * Every handler feeds this single queue. next takes events in arrival order, so a test
         * must consume them in the order they are posted.
         */
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(AutoLoginEvent event) {
            received.add(event);
        }

        @Subscribe
        public void on(PayEvent event) {
            received.add(event);
        }

        /**
         * EventBus matches events by runtime class, and generics are erased, so any ArrayList
         * posted on the bus lands here.
         */
        @Subscribe
        public void on(ArrayList<ProductVO> products) {
            received.add(products);
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app); // as MyApplication.onCreate does
        CacheUtils.init(app);
        PrefsUtils.init(app);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /** Runs the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of 20 ms, about 10 seconds, draining posted main-thread work
        // before each check. The final assertTrue fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private <T> T next(Class<T> type) throws InterruptedException {
        // Waits at most 10 seconds. A null means nothing was posted, and the cast fails if an
        // event of another type arrives first.
        Object event = events.received.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        return type.cast(event);
    }

    private static String stub(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setRequestMethod(method);
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next return the whole body, and an empty body gives ""
            // instead of throwing.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    private void logIn() throws InterruptedException {
        // The login result comes back as an AutoLoginEvent. Later assertions rely on the session
        // stored with it.
        NetManager.logNet("tester", "secret1");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
    }

    /** A streamed chat; returns the final text (type 2) or the error. */
    private static String chat(String content) throws InterruptedException {
        String[] result = new String[1];
        AiInterface.requestResponseStream(RuntimeEnvironment.getApplication(), content, "", new AiInterface.StreamListener() {
            public void onSucceed(int type, String text) {
                if (type == 2) result[0] = text;
            }

            public void onToLongError() {
                result[0] = "too long";
            }

            public void onError(int type, String msg) {
                result[0] = "error " + type + " " + msg;
            }

            public void onComplete() {
            }
        });
        // Any of the three outcomes sets result and ends the wait, but onComplete alone does not.
        await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void logInStoresTheSessionAndConfigsAndLogOutForgetsIt() throws Exception {
        // Starts logged out, so config loading and isLogin are checked without a session.
        CacheUtils.exitLogin();
        InterfaceManager.LoginNet.loadConfigs();
        // Configs arrive asynchronously, so the test waits until FREE_TRIALS is positive.
        await(() -> CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS) > 0);
        // With a default of true, this passes only if the server's value was stored and is false.
        assertFalse(CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, true));
        assertFalse(CacheUtils.isLogin());

        logIn();
        assertTrue(CacheUtils.isLogin());
        assertTrue(CacheUtils.isTokenValid());
        assertEquals("tester", CacheUtils.getUserPassword().getUserName());
        assertFalse(CacheUtils.getLoginData().getConfig("wxappId", "").isEmpty());
        // A fresh login has not paid, so the AI tool stays locked.
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));

        CacheUtils.exitLogin();
        assertFalse(CacheUtils.isLogin());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void chatStreamsAnAnswerFromThePromptAndTheTextCheckRejectsListedWords() throws Exception {
        assertTrue(chat("今天天气怎么样").contains("今天天气怎么样"));

        // Zero means no answer yet. The check should answer 1 for the plain sentence and -1 for
        // the one containing a listed word.
        int[] verdict = {0, 0};
        AiInterface.contextAudit("普通的一句话", status -> verdict[0] = status);
        AiInterface.contextAudit("我想去赌博", status -> verdict[1] = status);
        await(() -> verdict[0] != 0 && verdict[1] != 0);
        assertEquals(1, verdict[0]);
        assertEquals(-1, verdict[1]);
    }

    private static int serverUseCount() {
        List<FreeUseCountVO> counts = HttpUtils.getInstance().getService(CommonApiService.class).getUseCount(new BaseDto()).getData();
        // Called directly on the test thread. An empty list counts as zero uses; otherwise the
        // first entry's count is used.
        return counts.isEmpty() ? 0 : counts.get(0).getCount();
    }

    @Test
    public void freeUseCountRisesAfterAChatAndGatesTheTrial() throws Exception {
        logIn();
        int before = serverUseCount();
        chat("讲个笑话");
        // The count may lag behind the chat, so the test polls the server until it is exactly one
        // higher.
        await(() -> serverUseCount() == before + 1);

        boolean[] counted = new boolean[1];
        PayExtKt.getAiUseCount(RuntimeEnvironment.getApplication(), () -> {
            counted[0] = true;
            return Unit.INSTANCE;
        });
        await(() -> counted[0]);
        // getAiUseCount stores the server count under USE_NUMBER plus the user name, here
        // USE_NUMBERtester.
        assertEquals(before + 1, PrefsUtils.get("USE_NUMBER" + CacheUtils.getUserPassword().getUserName(), 0));
        CacheUtils.setConfigs(Collections.singletonMap("FREE_TRIALS", String.valueOf(before + 1)));
        // With FREE_TRIALS equal to the uses, ensureUse refuses, and one more trial lets it pass.
        // For example, if before is 3, the uses are 4: a limit of 4 refuses and a limit of 5
        // allows.
        assertFalse(PayUtil.ensureUse());
        CacheUtils.setConfigs(Collections.singletonMap("FREE_TRIALS", String.valueOf(before + 2)));
        assertTrue(PayUtil.ensureUse());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        // The regex keeps the first run of digits in the body, so {"count":3} reads as 3.
        int before = Integer.parseInt(stub("GET", "/stub/feedback/count").replaceAll("\\D*(\\d+).*", "$1"));
        String[] result = new String[1];
        HttpManager.sendFeedback(msg -> result[0] = msg, new FeedbackDto("ai24举报投诉", "13800000000", "意见内容"));
        await(() -> result[0] != null);
        // An empty message means the feedback was accepted, and the server counter must then be
        // one higher.
        assertEquals("", result[0]);
        assertEquals(before + 1, Integer.parseInt(stub("GET", "/stub/feedback/count").replaceAll("\\D*(\\d+).*", "$1")));
    }

    @Test
    public void aConfirmedOrderStaysUnpaidUntilTheServerSaysPaid() throws Exception {
        logIn();
        InterfaceManager.PayInterface.getProductList(FeatureEnum.AI_TOOL);
        // next only casts to the raw class, so ArrayList.class is enough to take the product list.
        List<?> products = next(ArrayList.class);
        assertFalse(products.isEmpty());

        InterfaceManager.PayInterface.pay(null, (ProductVO) products.get(0), PayTypeEnum.ALIPAY_APP, "", "");
        PayEvent payEvent = next(PayEvent.class);
        // Success here means the order was created, not that it was paid, as the PENDING status
        // below shows.
        assertTrue(payEvent.isSucceed());
        CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
        assertEquals(PayStatusEnum.PENDING, service.orderStatus(new OrderStatusDto(payEvent.getOrderNo())).getData().getPayStatus());
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));

        // Marks the order paid on the server. The client learns of it only when resetLoginDate
        // logs in again and posts a fresh AutoLoginEvent, after which canUse turns true.
        stub("POST", "/stub/pay?orderNo=" + payEvent.getOrderNo());
        InterfaceManager.LoginNet.resetLoginDate();
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        assertTrue(CacheUtils.canUse(FeatureEnum.AI_TOOL));
    }
}
