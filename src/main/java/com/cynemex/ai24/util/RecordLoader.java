/*
 * load calls showLoading on the caller's thread, then starts a new thread that reads
 * FavoriteRouteStore.getFavorites. That thread posts a single task to the main looper, which calls
 * hideLoading and then callback with the list, back to back and in that order.
 */
package com.cynemex.ai24.util;

import android.os.Handler;
import android.os.Looper;

import com.cynemex.ai24.database.FavoriteRouteStore;
import com.cynemex.ai24.entity.DrawBean;

import java.util.List;

/**
 * Loads the saved drawings off the main thread and hands them back on the main thread.
 */
public class RecordLoader {
    public final LoaderCallback callback;
    /**
     * Bound to the main looper, so a posted task runs on the UI thread whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RecordLoader(LoaderCallback callback) {
        this.callback = callback;
    }

    public void load() {
        callback.showLoading();
        new Thread(() -> {
            List<DrawBean> items = FavoriteRouteStore.getFavorites();
            handler.post(() -> {
                callback.hideLoading();
                callback.callback(items);
            });
        }).start();
    }

    public interface LoaderCallback {
        void showLoading();

        void hideLoading();

        void callback(List<DrawBean> items);
    }
}
