package com.cynemex.ai24.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cynemex.ai24.dialog.PublicDialog;
import com.cynemex.ai24.net.CacheUtils;
import com.rruike.zhineti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account jobs from the mine tab: register, log out, delete the account, and the login screen's own checks. */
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
        register.viewBinding.g.performClick();
        register.viewBinding.a.performClick();
        MineTab.await(() -> register.isFinishing() && login.isFinishing());
        assertEquals(user, mine.fragment.viewBinding.s.getText().toString());
        assertEquals(View.VISIBLE, mine.fragment.viewBinding.o.getVisibility());
        return mine;
    }

    private static View dialogView(FragmentManager manager, String tag) {
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) manager.findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void registeringLogsInAndLoggingOutForgetsTheUser() throws Exception {
        MineTab mine = registered(MineTab.user());
        assertTrue(CacheUtils.isLogin());
        mine.fragment.viewBinding.o.performClick();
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
        View cancel = dialogView(dialogs, "DialogCancel");
        ((EditText) cancel.findViewById(R.id.password)).setText("secret12");
        cancel.findViewById(R.id.tvClickYes).performClick();
        dialogView(dialogs, "PublicDialog").findViewById(R.id.tvClickYes).performClick();
        MineTab.await(() -> !CacheUtils.isLogin());
        MineTab.await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, mine.fragment.viewBinding.a.getVisibility());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void theLoginScreenRefusesAnEmptyPasswordAndAnUntickedAgreement() throws Exception {
        MineTab mine = new MineTab();
        LoginActivity login = mine.open(mine.main, mine.fragment.viewBinding.r, LoginActivity.class);
        login.viewBinding.etUsername.setText(MineTab.user());
        login.viewBinding.btnLogin.performClick();
        assertEquals("请输入6-16位的密码", ShadowToast.getTextOfLatestToast());
        login.viewBinding.etPassword.setText("secret12");
        login.viewBinding.btnLogin.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("PublicDialog") instanceof PublicDialog);
        assertEquals(3, PublicDialog.dialogType);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(CacheUtils.isLogin());
        assertFalse(login.isFinishing());
    }
}
