/*
 * Persists lists of PoiBean and BrowseScenicSpotVOEntity items in PrefsUtils, each list stored as
 * one string of per-item JSON joined by "<#>". Every change is read-modify-write: a getter splits
 * and parses the stored string, the caller edits the list, and a list-taking writer serializes it
 * back, storing "" for a null or empty list. Tagged lists live under config_collect, config_home
 * or config_company, two untagged lists under getFavorite2 and getFavorite3, and single home and
 * company points under home_poi and company_poi. The static methods share state only through these
 * preference keys.
 */
package com.cynemex.ai24.entity;

import android.content.Context;
import android.text.TextUtils;

import app.helpers.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.helpers.ModelListHelper;

public class ListCacheConfig {
    /**
     * Tag values pick the preference key; getFavorite and the list form of addFavorite send any
     * value other than 0 or 1 to config_company, so 2 and, for example, 7 share one list.
     */
    public static final int TAG_COLLECT = 0;
    public static final int TAG_HOME = 1;
    public static final int TAG_COMPANY = 2;

    public ListCacheConfig(Context context) {
        mContext = context;
    }

    private Context mContext;

    /**
     * Prepends bean so the newest entry comes first: with A<#>B stored under config_home, adding C
     * with TAG_HOME writes C<#>A<#>B and returns 1. No duplicate check is made, and a JSON failure
     * returns 0 before anything is written.
     */
    public static int addFavorite(PoiBean bean, int tag) {
        try {
            List<PoiBean> favorite = getFavorite(tag);
            favorite.add(0, bean);
            addFavorite(favorite, tag);
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Overwrites the whole getFavorite2 entry with the list in its given order; a null or empty
     * list stores the empty string, which getFavorite2 reads back as an empty list.
     */
    public static void addFavorite2(List<PoiBean> beans) throws JSONException {
        if (beans != null && !beans.isEmpty()) {
            List<String> resultArray = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                JSONObject jsonObject = beans.get(i).toJSON();
                resultArray.add(jsonObject.toString());
            }
            PrefsUtils.put("getFavorite2", ModelListHelper.join(resultArray,
                    "<#>"));
        } else {
            PrefsUtils.put("getFavorite2", "");
        }
    }

    /**
     * Same storage scheme as addFavorite2, but for BrowseScenicSpotVOEntity items under the
     * getFavorite3 key.
     */
    public static void addFavorite3(List<BrowseScenicSpotVOEntity> beans) throws JSONException {
        if (beans != null && !beans.isEmpty()) {
            List<String> resultArray = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                JSONObject jsonObject = beans.get(i).toJSON();
                resultArray.add(jsonObject.toString());
            }
            PrefsUtils.put("getFavorite3", ModelListHelper.join(resultArray,
                    "<#>"));
        } else {
            PrefsUtils.put("getFavorite3", "");
        }
    }

    /**
     * Empties the tagged list; TAG_HOME also clears home_poi, and the tags stored as
     * config_company also clear company_poi, while TAG_COLLECT clears only its list.
     */
    public static boolean clearFavorite(int tag) {
        try {
            List<PoiBean> beans = new ArrayList<>();
            addFavorite(beans, tag);
            if (tag == TAG_HOME) {
                PrefsUtils.put("home_poi", "");
            } else if (tag != TAG_COLLECT) {
                PrefsUtils.put("company_poi", "");
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes only the first element equal to bean under PoiBean.equals, then rewrites the list
     * even when nothing matched. The result reports whether a removal happened; false also covers
     * a JSON failure.
     */
    public static boolean deleteFavorite(PoiBean bean, int tag) {
        try {
            List<PoiBean> favorite = getFavorite(tag);
            boolean remove = favorite.remove(bean);
            addFavorite(favorite, tag);
            return remove;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same read, remove and rewrite sequence as deleteFavorite, applied to the getFavorite2 list.
     */
    public static boolean deleteFavorite2(PoiBean bean) {
        try {
            List<PoiBean> favorite = getFavorite2();
            boolean remove = favorite.remove(bean);
            addFavorite2(favorite);
            return remove;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same read, remove and rewrite sequence as deleteFavorite, applied to the getFavorite3 list.
     */
    public static boolean deleteFavorite3(BrowseScenicSpotVOEntity bean) {
        try {
            List<BrowseScenicSpotVOEntity> favorite = getFavorite3();
            boolean remove = favorite.remove(bean);
            addFavorite3(favorite);
            return remove;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when company_poi is empty or cannot be parsed; otherwise returns a new PoiBean
     * built from the stored JSON, so edits to it persist only through setCompanyPoi.
     */
    public static PoiBean getCompanyPoi() {
        try {
            String favoriteConfig = (String) PrefsUtils.get("company_poi", "");
            if (!TextUtils.isEmpty(favoriteConfig)) {
                PoiBean poiBean = new PoiBean();
                poiBean.fromJSON(new JSONObject(favoriteConfig));
                return poiBean;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An absent or empty key yields an empty, modifiable list. A single malformed entry makes the
     * whole call throw JSONException, so callers get either every entry or none.
     */
    public static List<PoiBean> getFavorite(int tag) throws JSONException {
        String s = "";
        if (tag == TAG_COLLECT) {
            s = "config_collect";
        } else if (tag == TAG_HOME) {
            s = "config_home";
        } else {
            s = "config_company";
        }
        List<PoiBean> list = new ArrayList<>();
        String favoriteConfig = (String) PrefsUtils.get(s, "");
        if (!TextUtils.isEmpty(favoriteConfig)) {
            String[] split = ModelListHelper.split(favoriteConfig, "<#>");
            if (split.length > 0) {
                list = new ArrayList<PoiBean>();
                for (String text : split) {
                    PoiBean poiBean = new PoiBean();
                    poiBean.fromJSON(new JSONObject(text));
                    list.add(poiBean);
                }
            }
        }
        return list;
    }

    public static List<PoiBean> getFavorite2() throws JSONException {
        List<PoiBean> list = new ArrayList<>();
        String favoriteConfig = (String) PrefsUtils.get("getFavorite2", "");
        if (!TextUtils.isEmpty(favoriteConfig)) {
            String[] split = ModelListHelper.split(favoriteConfig, "<#>");
            if (split.length > 0) {
                list = new ArrayList<PoiBean>();
                for (String text : split) {
                    PoiBean poiBean = new PoiBean();
                    poiBean.fromJSON(new JSONObject(text));
                    list.add(poiBean);
                }
            }
        }
        return list;
    }

    /**
     * Parses the getFavorite2 list but returns null as soon as an entry has the same name as bean;
     * addFavorite2 reads null as "already stored". Without a match, it returns every entry in
     * stored order.
     */
    public static List<PoiBean> getFavorite2Hint(PoiBean bean) throws JSONException {
        List<PoiBean> list = new ArrayList<>();
        String favoriteConfig = (String) PrefsUtils.get("getFavorite2", "");
        if (!TextUtils.isEmpty(favoriteConfig)) {
            String[] split = ModelListHelper.split(favoriteConfig, "<#>");
            if (split.length > 0) {
                list = new ArrayList<PoiBean>();
                for (String text : split) {
                    PoiBean poiBean = new PoiBean();
                    poiBean.fromJSON(new JSONObject(text));

                    if(poiBean.getName().equals(bean.getName())){
                        return null;
                    }else{
                        list.add(poiBean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same parsing as getFavorite2, but builds BrowseScenicSpotVOEntity items from the
     * getFavorite3 key.
     */
    public static List<BrowseScenicSpotVOEntity> getFavorite3() throws JSONException {
        List<BrowseScenicSpotVOEntity> list = new ArrayList<>();
        String favoriteConfig = (String) PrefsUtils.get("getFavorite3", "");
        if (!TextUtils.isEmpty(favoriteConfig)) {
            String[] split = ModelListHelper.split(favoriteConfig, "<#>");
            if (split.length > 0) {
                list = new ArrayList<>();
                for (String text : split) {
                    BrowseScenicSpotVOEntity poiBean = new BrowseScenicSpotVOEntity();
                    poiBean.fromJSON(new JSONObject(text));
                    list.add(poiBean);
                }
            }
        }
        return list;
    }

    /**
     * Returns null on the first entry whose title equals bean's title; otherwise returns all
     * getFavorite3 entries in order.
     */
    public static List<BrowseScenicSpotVOEntity> getFavorite3Hint(BrowseScenicSpotVOEntity bean) throws JSONException {
        List<BrowseScenicSpotVOEntity> list = new ArrayList<>();
        String favoriteConfig = (String) PrefsUtils.get("getFavorite3", "");
        if (!TextUtils.isEmpty(favoriteConfig)) {
            String[] split = ModelListHelper.split(favoriteConfig, "<#>");
            if (split.length > 0) {
                list = new ArrayList<>();
                for (String text : split) {
                    BrowseScenicSpotVOEntity poiBean = new BrowseScenicSpotVOEntity();
                    poiBean.fromJSON(new JSONObject(text));
                    if(bean.title.equals(poiBean.title)){
                        return null;
                    }else{
                        list.add(poiBean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Wraps getFavorite so that a parse failure yields an empty list instead of an exception.
     */
    public static List<PoiBean> getFavoriteList(int type) {
        List<PoiBean> list = new ArrayList<>();
        try {
            list = getFavorite(type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns null when home_poi is empty or cannot be parsed; otherwise returns a new PoiBean
     * built from the stored JSON.
     */
    public static PoiBean getHomePoi() {
        try {
            String favoriteConfig = (String) PrefsUtils.get("home_poi", "");
            if (!TextUtils.isEmpty(favoriteConfig)) {
                PoiBean poiBean = new PoiBean();
                poiBean.fromJSON(new JSONObject(favoriteConfig));
                return poiBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the tagged list holds an element equal to poiBean under PoiBean.equals; a
     * parse failure returns false.
     */
    public static boolean isContainerFavorite(PoiBean poiBean, int type) {
        try {
            List<PoiBean> poiBeans = getFavorite(type);
            if (poiBeans == null) {
                return false;
            }
            if (poiBeans.contains(poiBean)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null bean clears only company_poi and leaves the config_company list untouched. Otherwise
     * the point is saved and also prepended to that list; because addFavorite does not dedupe,
     * repeated calls add another copy each time.
     */
    public static void setCompanyPoi(PoiBean bean) {
        if (bean == null) {
            PrefsUtils.put("company_poi", "");
            return;
        }
        try {
            JSONObject jsonObject = bean.toJSON();
            PrefsUtils.put("company_poi", jsonObject.toString());
            // Runs after company_poi is written, and addFavorite catches its own JSON errors, so a
            // failed list update still leaves the single point saved.
            addFavorite(bean, TAG_COMPANY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bean clears only home_poi. Otherwise the point is saved under home_poi and then
     * prepended to the config_home list through addFavorite.
     */
    public static void setHomePoi(PoiBean bean) {
        if (bean == null) {
            PrefsUtils.put("home_poi", "");
            return;
        }
        try {
            JSONObject jsonObject = bean.toJSON();
            PrefsUtils.put("home_poi", jsonObject.toString());
            addFavorite(bean, TAG_HOME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void destroy() {
    }

    public void flsjl() {
    }

    public void sss() {
    }

    /**
     * Serializes items in order and overwrites the key for type. Both branches choose the key
     * exactly as getFavorite does, so a list read with one tag is written back under the same key;
     * type 2 or any other value outside 0 and 1 goes to config_company.
     */
    public static void addFavorite(List<PoiBean> items, int type) throws JSONException {
        if (items != null && !items.isEmpty()) {
            List<String> resultArray = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                JSONObject jsonObject = items.get(i).toJSON();
                resultArray.add(jsonObject.toString());
            }
            String favoriteConfig = ModelListHelper.join(resultArray, "<#>");
            String tag = "";
            if (type == TAG_COLLECT) {
                tag = "config_collect";
            } else if (type == TAG_HOME) {
                tag = "config_home";
            } else {
                tag = "config_company";
            }
            PrefsUtils.put(tag, favoriteConfig);
        } else {
            String tag = "";
            if (type == TAG_COLLECT) {
                tag = "config_collect";
            } else if (type == TAG_HOME) {
                tag = "config_home";
            } else {
                tag = "config_company";
            }
            PrefsUtils.put(tag, "");
        }
    }

    /**
     * Prepends bean to the getFavorite2 list unless an entry with the same name already exists.
     * The duplicate case writes nothing yet still returns 1, so 1 does not prove an entry was
     * added; 0 comes only from a JSON failure.
     */
    public static int addFavorite2(PoiBean bean) {
        try {
            List<PoiBean> favorite = getFavorite2Hint(bean);
            if (favorite != null) {
                favorite.add(0, bean);
                addFavorite2(favorite);
            }
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Prepends bean to the getFavorite3 list unless an entry with the same title exists; as with
     * addFavorite2, a skipped duplicate still returns 1.
     */
    public static int addFavorite3(BrowseScenicSpotVOEntity bean) {
        try {
            List<BrowseScenicSpotVOEntity> favorite = getFavorite3Hint(bean);
            if (favorite != null) {
                favorite.add(0, bean);
                addFavorite3(favorite);
            }
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
