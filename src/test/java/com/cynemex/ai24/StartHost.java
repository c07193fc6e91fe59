package com.cynemex.ai24;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;



import com.rruike.zhineti.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the start command (build/start.sh): as Android would, it starts the launcher
 * activity that the manifest declares, answers the privacy consent, starts the screen the app asks
 * for next and prints it. Not part of the test suite (its name is not a test name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {

    @Test
    public void start() throws Exception {
        Activity screen = launch(true);
        System.out.println("Reached: " + screen.getClass().getName() + (screen.isFinishing() ? " (closed)" : ""));
    }

    /** Starts the launcher activity, agrees or disagrees, and returns the next screen started, else the launcher's. */
    public static Activity launch(boolean agree) throws Exception {
        // A new process has a fresh EventBus; in this JVM the default one outlives earlier runs, with
        // their screens subscribed and its main-thread poster stuck on a message a looper reset dropped.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field cleared, EventBus.getDefault() builds a fresh bus on its next
        // call.
        bus.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity, as the manifest declares it.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launcher);
        Dialog consent = ShadowDialog.getLatestDialog();
        // tvPrimary agrees to the consent and tvSecondary declines it.
        consent.findViewById(agree ? R.id.tvPrimary : R.id.tvSecondary).performClick();
        // At most 100 rounds: each advances the main looper 100 ms and sleeps 20 ms so worker
        // threads can post.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Only the first screen the splash starts is followed. Anything it starts later is
            // not.
            if (next != null) return start(next);
            // A splash that finishes without starting a screen ends the wait early.
            if (splash.isFinishing()) break;
            Thread.sleep(20);
        }
        return splash;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component. An intent without one fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the activity visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
