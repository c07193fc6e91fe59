package com.cynemex.ai24.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work for network calls and a way back to the main thread.
 */
public class AppExecutors {
    /**
     * Adds a new thread whenever all are busy, with no upper limit.
     */
    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        // Runs on the main thread, in the order posted.
        MAIN.post(runnable);
    }
}
