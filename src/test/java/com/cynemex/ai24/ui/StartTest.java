package com.cynemex.ai24.ui;

import android.app.Activity;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.cynemex.ai24.StartHost;
import com.cynemex.ai24.database.DatabaseSingle;
import com.rruike.zhineti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
        assertEquals(true, PrefsUtils.get("isReadPrivacy", false));
        assertTrue(ApiKeyProvider.isPayEnabled());
        assertFalse(ApiKeyProvider.getApiKey().isEmpty());
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        long templates = 0;
        for (int i = 0; i < 100 && templates == 0; i++) {
            ShadowLooper.idleMainLooper();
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
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeaving() throws Exception {
        FragmentActivity main = (FragmentActivity) StartHost.launch(true);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("MainDIAlog"));
        assertFalse(main.isFinishing());
    }
}
