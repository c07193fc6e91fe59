/*
 * Robolectric tests of the app start: launching with consent given, launching with it refused, the
 * back press on the main screen, and the chat tab's drawer dialogs. StartHost.launch(true or
 * false) drives the consent step. The drawer tests instead build MainActivity directly and use
 * openChatTab and chat to find the chat page through the fragment manager. The templates check
 * reads the shared database until the seed lands.
 */
package com.cynemex.ai24.ui;

import android.app.Activity;
import android.database.Cursor;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cynemex.ai24.StartHost;
import com.cynemex.ai24.database.DatabaseSingle;
import com.cynemex.ai24.dialog.PublicDialog;
import com.rruike.zhineti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.helpers.PrefsUtils;
import config.ApiKeyProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start: consent, seeding, the main screen and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingStoresConsentSeedsTemplatesAndShowsFourTabs() throws Exception {
        Activity main = StartHost.launch(true);
        assertTrue(main instanceof MainActivity);
        // Agreeing stores consent in preferences and, per the next asserts, leaves payment enabled
        // and an API key set.
        assertEquals(true, PrefsUtils.get("isReadPrivacy", false));
        assertTrue(ApiKeyProvider.isPayEnabled());
        assertFalse(ApiKeyProvider.getApiKey().isEmpty());
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        long templates = 0;
        // Seeding runs off the main thread, so the count is polled up to 100 times, 20 ms apart
        // with the looper idled, stopping at the first non-zero value; that value must then be
        // exactly 25.
        for (int i = 0; i < 100 && templates == 0; i++) {
            ShadowLooper.idleMainLooper();
            // COUNT(*) always yields one row, so moveToFirst then getLong(0) reads it, and the
            // cursor is closed every round.
            try (Cursor c = DatabaseSingle.getInstance().getDb().query("SELECT COUNT(*) FROM creationListInfo", null)) {
                c.moveToFirst();
                templates = c.getLong(0);
            }
            Thread.sleep(20);
        }
        assertEquals(25, templates);
    }

    @Test
    public void disagreeingClosesTheSplash() throws Exception {
        Activity splash = StartHost.launch(false);
        assertTrue(splash instanceof SplashActivity2);
        // Refusing consent finishes the splash instead of going on to the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeaving() throws Exception {
        FragmentActivity main = (FragmentActivity) StartHost.launch(true);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The exit dialog is found by its tag, and the screen must still be open.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("MainDIAlog"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theDrawerStillClearsTheChatAfterTheMainScreenIsRecreated() throws Exception {
        // setup() brings the activity to resumed; recreate() destroys and rebuilds it with saved
        // state, and get() then returns the new instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate(); // as after a rotation: the pagers bring back their saved pages
        MainActivity main = controller.get();
        openChatTab(main);
        main.findViewById(R.id.tvClear).performClick();
        ShadowLooper.idleMainLooper();
        // The clear dialog is a child of the chat fragment, found by tag; its yes button with no
        // context set gives the expected toast, showing the drawer reached the rebuilt chat page.
        Fragment dialog = chat(main).getChildFragmentManager().findFragmentByTag("pubdia9");
        dialog.requireView().findViewById(R.id.tvClickYes).performClick();
        assertEquals("暂无上下文关联", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void eachDrawerDialogAsksItsOwnQuestion() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        openChatTab(main);
        main.findViewById(R.id.tvClear).performClick();
        // Both clicks happen before the looper runs, so both dialogs are pending at once; each
        // must still show its own question, in click order.
        main.findViewById(R.id.tvDelete).performClick(); // before the first dialog is drawn
        ShadowLooper.idleMainLooper();
        List<String> questions = new ArrayList<>();
        for (Fragment f : chat(main).getChildFragmentManager().getFragments()) {
            // Collects the question text of every PublicDialog attached to the chat page.
            if (f instanceof PublicDialog) questions.add(((TextView) f.requireView().findViewById(R.id.tvContext)).getText().toString());
        }
        assertEquals(Arrays.asList("是否删除上下文关联？", "是否清空所有记录？"), questions);
        controller.destroy();
    }

    /** Opens the chat tab and waits for its list to load (its welcome row), so no load lands after the test. */
    private static void openChatTab(FragmentActivity main) throws InterruptedException {
        main.findViewById(R.id.llTabHelp).performClick();
        // requireView throws while the chat page has no view, and the exception ends the wait
        // instead of retrying.
        MineTab.await(() -> ((RecyclerView) chat(main).requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
    }

    private static ChatFragment chat(FragmentActivity main) {
        // The first ChatFragment in the activity's manager; the drawer dialogs are then looked up
        // in its child manager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) return (ChatFragment) f;
        }
        throw new AssertionError("no chat page");
    }
}
