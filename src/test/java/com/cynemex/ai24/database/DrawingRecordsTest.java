/*
 * Tests FavoriteRouteStore, which holds DrawBean drawing records, and RecordLoader, which hands
 * them back through a callback. Records are added, re-added, removed together with their image
 * files, and hidden once their image is gone. The loader must call showLoading, then hideLoading,
 * then deliver the list on the main looper.
 */
package com.cynemex.ai24.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cynemex.ai24.entity.DrawBean;
import com.cynemex.ai24.util.RecordLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.PrefsUtils;

/**
 * Drawing records: kept as one stored list, newest first, and loaded off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingRecordsTest {

    @Before
    public void init() {
        // Gives PrefsUtils the application before any store or loader call in the tests.
        PrefsUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * The content embeds the url, so each record's text can be told apart. An empty image file is
     * created because a record whose file is missing is not returned, as the end of the first test
     * shows.
     */
    private static DrawBean drawing(String url, File image) throws Exception {
        DrawBean bean = new DrawBean();
        bean.setImageUrl(url);
        bean.setContent("prompt <" + url + ">");
        image.createNewFile();
        bean.setImagePath(image.getPath());
        return bean;
    }

    private static List<String> urls(List<DrawBean> beans) {
        List<String> res = new ArrayList<>();
        for (DrawBean bean : beans) {
            res.add(bean.getImageUrl());
        }
        return res;
    }

    @Test
    public void recordsAreStoredNewestFirstAndDeletedWithTheirImages() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        DrawBean a = drawing("http://img/a", new File(dir, "a.jpg"));
        DrawBean b = drawing("http://img/b", new File(dir, "b.jpg"));
        FavoriteRouteStore.addFavorite(a);
        FavoriteRouteStore.addFavorite(b);
        // Adding a again yields [a, b], not [b, a] and not three entries. A repeat is moved to the
        // front instead of being stored twice.
        FavoriteRouteStore.addFavorite(a);
        assertEquals(List.of("http://img/a", "http://img/b"), urls(FavoriteRouteStore.getFavorites()));
        assertEquals("prompt <http://img/b>", FavoriteRouteStore.getFavorites().get(1).getContent());

        assertTrue(FavoriteRouteStore.removeFavorites(Collections.singletonList(b)));
        // Removing a record also deletes its image file, and removeFavorites reports true.
        assertFalse(new File(dir, "b.jpg").exists());
        assertEquals(List.of("http://img/a"), urls(FavoriteRouteStore.getFavorites()));

        // Once a's image is deleted by hand, getFavorites no longer returns the record, so a
        // record counts only while its file exists.
        new File(dir, "a.jpg").delete();
        assertTrue(FavoriteRouteStore.getFavorites().isEmpty());
    }

    @Test
    public void loaderShowsLoadingThenHandsTheRecordsBackOnTheMainThread() throws Exception {
        FavoriteRouteStore.addFavorite(drawing("http://img/c", new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.jpg")));
        List<String> events = new ArrayList<>();
        new RecordLoader(new RecordLoader.LoaderCallback() {
            public void showLoading() { events.add("show"); }
            public void hideLoading() { events.add("hide"); }
            public void callback(List<DrawBean> items) {
                events.add((Looper.myLooper() == Looper.getMainLooper()) + " " + urls(items));
            }
        }).load();
        // Polls up to 100 times, 20 ms apart, and drains the main looper each time so the loader's
        // posted callbacks run. It stops once all three events are in.
        for (int i = 0; i < 100 && events.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The callback entry starts with true only if it ran on the main looper.
        assertEquals(List.of("show", "hide", "true [http://img/c]"), events);
    }
}
