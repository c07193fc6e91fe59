/*
 * Test helper that reaches the mine tab the way a user does and starts the screens its entries ask
 * for. The constructor launches the app after consent, clicks the mine tab and keeps the resumed
 * MineNewFragment. open, logIn and await then drive clicks, build the requested activity under
 * Robolectric, and pump the main looper while polling.
 */
package com.cynemex.ai24.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai24.StartHost;
import com.rruike.zhineti.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab reached as a user does (start, consent, tab click), and the screens its entries start. */
class MineTab {
    final FragmentActivity main;
    final MineNewFragment fragment;

    MineTab() throws Exception {
        main = (FragmentActivity) StartHost.launch(true);
        main.findViewById(R.id.llTabMine).performClick();
        MineNewFragment found = null;
        // Polls up to 50 rounds, idling the main looper each time, until the fragment is resumed;
        // if it never is, fragment stays null and later uses throw.
        for (int i = 0; i < 50 && found == null; i++) {
            ShadowLooper.idleMainLooper();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineNewFragment && f.isResumed()) found = (MineNewFragment) f;
            }
        }
        fragment = found;
    }

    /** Clicks a view and starts the screen its click asks for. */
    <T extends Activity> T open(Activity from, View entry, Class<T> type) {
        entry.performClick();
        ShadowLooper.idleMainLooper();
        // The shadow records the intent the click asked to start rather than running it; that
        // intent is used to build the activity through setup().
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Logs in on the login screen the mine tab opens. */
    void logIn(String user, String password) throws Exception {
        LoginActivity login = open(main, fragment.viewBinding.r, LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUsername)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.llAgreement).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
    }

    /**
     * Up to 300 checks, each after idling the main looper and sleeping 20 ms, so about 6 seconds
     * of real time for background threads; the final assert fails the test if the condition is
     * still false.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String user() {
        // A fresh name per call: "u" and up to nine digits of the nanosecond clock, e.g.
        // 12345678901234 gives u678901234.
        return "u" + System.nanoTime() % 1_000_000_000L;
    }
}
