package com.cynemex.ai24.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cynemex.ai24.dialog.PublicDialog;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.HttpUtils;
import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.net.common.dto.ConfirmOrderDto;
import com.cynemex.ai24.net.constants.PayTypeEnum;
import com.rruike.zhineti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account jobs from the mine tab: register (password or SMS code), log out, delete the account, reset the password, and the login screen's own checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Registers on the register screen the login screen opens; the mine tab then shows the user. */
    private static MineTab registered(String user) throws Exception {
        MineTab mine = new MineTab();
        LoginActivity login = mine.open(mine.main, mine.fragment.viewBinding.r, LoginActivity.class);
        RegisterActivity register = mine.open(login, login.viewBinding.tvRegister, RegisterActivity.class);
        register.viewBinding.d.setText(user);
        register.viewBinding.e.setText("secret12");
        register.viewBinding.f.setText("secret12");
        // Both clicks happen in this order before the wait. The wait ends only if submitting
        // closed the register screen and the login screen under it.
        register.viewBinding.g.performClick();
        register.viewBinding.a.performClick();
        MineTab.await(() -> register.isFinishing() && login.isFinishing());
        assertEquals(user, mine.fragment.viewBinding.s.getText().toString());
        assertEquals(View.VISIBLE, mine.fragment.viewBinding.o.getVisibility());
        return mine;
    }

    private static View dialogView(FragmentManager manager, String tag) {
        // Idling first lets a just-shown DialogFragment attach and create its dialog. Fragment
        // transactions commit asynchronously, so without this findFragmentByTag can return null.
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) manager.findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void registeringLogsInAndLoggingOutForgetsTheUser() throws Exception {
        MineTab mine = registered(MineTab.user());
        assertTrue(CacheUtils.isLogin());
        mine.fragment.viewBinding.o.performClick();
        // Logging out goes through a PublicDialog confirmation, and only its yes button ends the
        // session.
        dialogView(mine.fragment.getChildFragmentManager(), "PublicDialog").findViewById(R.id.tvClickYes).performClick();
        assertFalse(CacheUtils.isLogin());
        assertEquals(View.GONE, mine.fragment.viewBinding.s.getVisibility());
        assertEquals(View.VISIBLE, mine.fragment.viewBinding.r.getVisibility());
    }

    @Test
    public void deletingTheAccountLogsOut() throws Exception {
        MineTab mine = registered(MineTab.user());
        FragmentManager dialogs = mine.fragment.getChildFragmentManager();
        mine.fragment.viewBinding.a.performClick();
        // Deletion first asks for the password in the DialogCancel dialog, then for a second
        // confirmation in PublicDialog.
        View cancel = dialogView(dialogs, "DialogCancel");
        ((EditText) cancel.findViewById(R.id.password)).setText("secret12");
        cancel.findViewById(R.id.tvClickYes).performClick();
        dialogView(dialogs, "PublicDialog").findViewById(R.id.tvClickYes).performClick();
        // Logout and the toast may land in separate looper turns, so each gets its own wait.
        MineTab.await(() -> !CacheUtils.isLogin());
        MineTab.await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, mine.fragment.viewBinding.a.getVisibility());
        // The stored credentials are cleared as well.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    private static String stub(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18080" + path).openConnection();
        connection.setRequestMethod(method);
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // Unlike the helper in NetTest, this next throws on an empty body, so these paths must
            // answer with content.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void smsRegistrationRefusesAWrongCodeAndRegistersWithTheSentOne() throws Exception {
        // Makes the server require SMS codes. The finally block switches this back even on failure
        // because later tests share the flag.
        stub("POST", "/stub/config?key=NEED_SMS_VERIFICATION_CODE&value=true");
        try {
            MineTab mine = new MineTab();
            // Waits until the cached config reports that codes are required. The login screen then
            // labels its account field for a phone number.
            MineTab.await(() -> CacheUtils.getConfigBoolean("NEED_SMS_VERIFICATION_CODE", false));
            LoginActivity login = mine.open(mine.main, mine.fragment.viewBinding.r, LoginActivity.class);
            assertEquals("手机号", login.viewBinding.tvAccountLabel.getText().toString());
            RegisterSMSActivity register = mine.open(login, login.viewBinding.tvRegister, RegisterSMSActivity.class);
            // A phone number unique per run: 139 plus the last eight digits of nanoTime,
            // zero-padded. A remainder of 12345, for example, gives 13900012345.
            String phone = String.format("139%08d", System.nanoTime() % 100_000_000L);
            register.viewBinding.e.setText(phone);
            register.viewBinding.l.performClick();
            MineTab.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            // The regex pulls the digits of "code" out of the JSON reply.
            String code = stub("GET", "/stub/sms?phone=" + phone).replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
            // Appending 0 makes the code one digit too long, and it must be refused while the
            // screen stays open.
            register.viewBinding.b.setText(code + "0");
            register.viewBinding.f.setText("secret12");
            register.viewBinding.g.setText("secret12");
            register.viewBinding.h.performClick();
            register.viewBinding.a.performClick();
            MineTab.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(register.isFinishing());

            // Retrying on the same screen with the sent code succeeds and closes both screens.
            register.viewBinding.b.setText(code);
            register.viewBinding.a.performClick();
            MineTab.await(() -> register.isFinishing() && login.isFinishing());
            assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
            assertEquals(phone, mine.fragment.viewBinding.s.getText().toString());
        } finally {
            stub("POST", "/stub/config?key=NEED_SMS_VERIFICATION_CODE&value=false");
        }
    }

    @Test
    public void aPaidOrderNumberResetsThePassword() throws Exception {
        String order = HttpUtils.getInstance().getService(CommonApiService.class)
                .confirmOrder(new ConfirmOrderDto("1", PayTypeEnum.ALIPAY_APP)).getData().getOrderNo();
        stub("POST", "/stub/pay?orderNo=" + order);
        MineTab mine = new MineTab();
        LoginActivity login = mine.open(mine.main, mine.fragment.viewBinding.r, LoginActivity.class);
        login.viewBinding.tvForgetPassword.performClick();
        // The reset form is a dialog under the tag linClickResetsdialog on the login screen.
        View reset = dialogView(login.getSupportFragmentManager(), "linClickResetsdialog");
        ((EditText) reset.findViewById(R.id.name)).setText(order);
        ((EditText) reset.findViewById(R.id.pass)).setText("newpass12");
        ((EditText) reset.findViewById(R.id.pass2)).setText("newpass12");
        reset.findViewById(R.id.tvCommitNet).performClick();
        MineTab.await(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the dialog is dismissed, so its fragment is gone.
        MineTab.await(() -> login.getSupportFragmentManager().findFragmentByTag("linClickResetsdialog") == null);
    }

    @Test
    public void theLoginScreenRefusesAnEmptyPasswordAndAnUntickedAgreement() throws Exception {
        MineTab mine = new MineTab();
        LoginActivity login = mine.open(mine.main, mine.fragment.viewBinding.r, LoginActivity.class);
        login.viewBinding.etUsername.setText(MineTab.user());
        // With no password, the click is refused at once with a toast.
        login.viewBinding.btnLogin.performClick();
        assertEquals("请输入6-16位的密码", ShadowToast.getTextOfLatestToast());
        login.viewBinding.etPassword.setText("secret12");
        login.viewBinding.btnLogin.performClick();
        ShadowLooper.idleMainLooper();
        // With a password typed but the agreement unticked, login shows a PublicDialog of
        // dialogType 3 instead of logging in.
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("PublicDialog") instanceof PublicDialog);
        assertEquals(3, ((PublicDialog) login.getSupportFragmentManager().findFragmentByTag("PublicDialog")).dialogType);
        // The sleep and idle give any background login time to finish, so the asserts show that
        // none took place.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(CacheUtils.isLogin());
        assertFalse(login.isFinishing());
    }

    /** The reset screen (declared in the manifest) answers on the screen's thread: a paid order number resets the password and closes it. */
    @Test
    public void theResetScreenReportsAPaidOrderResetAndCloses() throws Exception {
        String order = HttpUtils.getInstance().getService(CommonApiService.class)
                .confirmOrder(new ConfirmOrderDto("1", PayTypeEnum.ALIPAY_APP)).getData().getOrderNo();
        stub("POST", "/stub/pay?orderNo=" + order);
        // setup runs create, start and resume, so the views exist before they are looked up.
        ResetPassWordActivity reset = Robolectric.buildActivity(ResetPassWordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.name)).setText(order);
        ((EditText) reset.findViewById(R.id.pass)).setText("newpass12");
        ((EditText) reset.findViewById(R.id.pass2)).setText("newpass12");
        reset.findViewById(R.id.tvCommitNet).performClick();
        // The toast and finishing must both hold in the same check.
        MineTab.await(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()) && reset.isFinishing());
    }
}
