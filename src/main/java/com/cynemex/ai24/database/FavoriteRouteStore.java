/*
 * Keeps a list of DrawBean favorites in preferences under the key "route_favorite" as one string:
 * each entry's JSON text, joined with "<#>". Every change reads the whole list through
 * getFavorites, edits it in memory and writes all of it back through saveFavorites, so nothing is
 * cached between calls. getFavorites drops entries that fail to parse and entries whose non-empty
 * image path no longer exists, so any later save also removes those entries from storage.
 */
package com.cynemex.ai24.database;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cynemex.ai24.entity.DrawBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.helpers.ModelListHelper;
import app.helpers.PrefsUtils;

public class FavoriteRouteStore {
    /**
     * Removing an equal entry before inserting at index 0 keeps a single copy and puts the newest
     * favorite first, so re-adding an existing route moves it to the front. Returns 1 on success
     * and 0 if an entry cannot be turned into JSON.
     */
    public static int addFavorite(DrawBean drawBean) {
        try {
            List<DrawBean> favorites = getFavorites();
            favorites.remove(drawBean);
            favorites.add(0, drawBean);
            saveFavorites(favorites);
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void saveFavorites(List<DrawBean> list) throws JSONException {
        // An empty string is stored here, which getFavorites reads back as an empty list.
        if (list == null || list.isEmpty()) {
            PrefsUtils.put("route_favorite", "");
            return;
        }
        List<String> jsonList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            jsonList.add(list.get(i).toJSON().toString());
        }
        PrefsUtils.put("route_favorite", ModelListHelper.join(jsonList, "<#>"));
    }

    public static boolean removeFavorite(DrawBean drawBean) {
        try {
            List<DrawBean> favorites = getFavorites();
            // Returns whether an equal entry was present, and the list is saved either way.
            boolean removed = favorites.remove(drawBean);
            saveFavorites(favorites);
            return removed;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean removeFavorites(List<DrawBean> list) {
        if (list == null) {
            return false;
        }
        try {
            List<DrawBean> favorites = getFavorites();
            for (int i = 0; i < list.size(); i++) {
                DrawBean drawBean = list.get(i);
                String imagePath = drawBean.getImagePath();
                // A null image path makes this constructor throw. The catch below then returns
                // false before saving, while image files already deleted for earlier entries stay
                // deleted.
                File file = new File(imagePath);
                if (file.exists()) {
                    boolean deleted = FileUtils.delete(file);
                    if (!deleted) {
                        LogUtils.e("deleteFavorites delete file failed!");
                    }
                }
                favorites.remove(drawBean);
            }
            saveFavorites(favorites);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static List<DrawBean> getFavorites() {
        List<DrawBean> list = new ArrayList<>();
        String routeString = (String) PrefsUtils.get("route_favorite", "");
        if (!TextUtils.isEmpty(routeString)) {
            String[] split = ModelListHelper.split(routeString, "<#>");
            if (split.length > 0) {
                list = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    String str = split[i];
                    DrawBean drawBean = new DrawBean();
                    try {
                        // A malformed entry is skipped on its own, and the rest of the list still
                        // loads.
                        drawBean.fromJSON(new JSONObject(str));
                        // entries whose image file no longer exists are skipped
                        if (!TextUtils.isEmpty(drawBean.getImagePath())) {
                            File file = new File(drawBean.getImagePath());
                            if (file.exists()) {
                                list.add(drawBean);
                            }
                        } else {
                            list.add(drawBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }
}
