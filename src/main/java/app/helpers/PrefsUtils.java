/*
 * Wraps one SharedPreferences file named "data" with get and put that pick the typed accessor from
 * the value's runtime type. init must run before get or put, since both use the static prefs
 * field. put saves its Editor with apply when that method is found by reflection, otherwise with
 * commit.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * sharePreferences封装类，本地存储
 */
public class PrefsUtils {
    public static SharedPreferences prefs;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object get(String key, Object defaultObj) {
        // The default's type picks the getter and the result type, e.g. get(key, 0) returns an
        // Integer; a key stored under another type makes SharedPreferences throw
        // ClassCastException, and any other default, including null, returns null.
        if (defaultObj instanceof String) {
            return prefs.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return prefs.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return prefs.getLong(key, (Long) defaultObj);
        } else {
            return null;
        }

    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor edit = prefs.edit();
        if (object instanceof String) {
            edit.putString(key, (String) object);
        } else if (object instanceof Integer) {
            edit.putInt(key, ((Integer) object));
        } else if (object instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) object));
        } else if (object instanceof Float) {
            edit.putFloat(key, ((Float) object));
        } else if (object instanceof Long) {
            edit.putLong(key, ((Long) object));
        } else {
            // Other types are saved as their toString() text, so they read back only as Strings; a
            // null object throws NullPointerException here.
            edit.putString(key, object.toString());
        }
        ApplyCompat.applyOrCommit(edit);
    }

    public static class ApplyCompat {

        /**
         * Looked up once, when ApplyCompat is first loaded.
         */
        public static final Method applyMethod = findApplyMethod();

        /**
         * Uses apply() when the reflected method exists; if invoking it throws, control falls
         * through to commit() so the edit is still saved.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
            }
            editor.commit(); // Fallback to commit()
        }

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ex) {
                return null;
            }
        }
    }
}
