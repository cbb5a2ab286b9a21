/*
 * Wraps one named SharedPreferences file with typed get, save and remove helpers, plus generic get
 * and put methods that pick the value type from the runtime class of the argument. Each call looks
 * the file up again through LibApp.getApp(), so the application must exist before any store is
 * used. Typed saves write with Editor.apply, which updates memory at once and writes to disk in
 * the background; put routes through SharedPreferencesCompat, and putObject and getObject layer
 * Gson JSON on top of the string branch.
 */
package com.cyderia.ydt.library.common.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.cyderia.ydt.library.LibApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public class BaseStore {

    /**
     * Preferences file name passed to getSharedPreferences on every access; subclasses use one
     * fixed name each.
     */
    private final String configFileName;

    public BaseStore(String path) {
        this.configFileName = path;
    }

    public boolean getBoolPreference(String key) {
        return LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public boolean getBoolPreference(String key, boolean defaultValue) {
        return LibApp.getApp()
                .getSharedPreferences(configFileName, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    public void saveBoolPreference(String key, boolean value) {
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public float getFloatPreference(String key, float defultValue) {
        return LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE).getFloat(key, defultValue);
    }

    public void saveFloatPreference(String key, float value) {
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public int getIntPreference(String key, int defultValue) {
        return LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE).getInt(key, defultValue);
    }

    /**
     * Returns null when the key is absent, letting callers tell a missing value from a stored -1;
     * a failure reading the key, such as a value stored under another type, also ends in null.
     */
    public Integer getIntegerPreference(String key) {
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        try {
            if (sp.contains(key)) {
                return sp.getInt(key, -1);
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * A null value is ignored rather than removing the key, so the previous value stays.
     */
    public void saveIntegerPreference(String key, Integer value) {
        if (value == null) {
            return;
        }

        saveIntPreference(key, value);
    }

    /**
     * The int default is widened to long before the lookup.
     */
    public long getLongPreference(String key, int defultValue) {
        return LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE).getLong(key, defultValue);
    }

    public void saveLongPreference(String key, long value) {
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void saveIntPreference(String key, int value) {
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public String getStringPreference(String key) {
        return LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE).getString(key, null);
    }

    public String getStringPreference(String key, String defultValue) {
        return LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE).getString(key, defultValue);
    }

    public Editor getPreferenceEditor() {
        return LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE).edit();
    }

    public void saveStringPreference(String key, String value) {
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void saveDatePreference(String key, Date date) {
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong(key, date.getTime());
        editor.apply();
    }

    /**
     * Zero is used as the absent marker, so a missing key and a stored date at the epoch both give
     * null.
     */
    public Date getDatePreference(String key) {
        long value = getLongPreference(key, 0);
        if (value != 0) {
            return new Date(value);
        }

        return null;
    }

    public void removePreference(String key) {
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Clears every key in this store's file.
     */
    public void removeAll() {
        LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Serialises value to JSON with a new Gson instance and stores it through the String branch of
     * put.
     */
    public void putObject(String key, Object value) {
        put(key, new Gson().toJson(value));
    }

    /**
     * Reads the stored JSON, with an empty string when the key is absent, and parses it into
     * clazz; the result is cast unchecked to whatever T the caller expects.
     */
    public <T> T getObject(String key, Class<?> clazz) {
        String json = (String) get(key, "");
        return (T) new Gson().fromJson(json, clazz);
    }

    /**
     * 根据key得到内容
     */
    public Object get(String key, Object defaultObject) {
        // The default decides the type read: getString for a String default, getInt for an
        // Integer, and so on; a null default or any other type returns null without reading.
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * 添加
     */
    public void put(String key, Object object) {
        SharedPreferences sp = LibApp.getApp().getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();

        // Boxed String, Integer, Boolean, Float and Long map to the matching putter; anything else
        // is stored as its toString text, so object must not be null.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * Looks up Editor.apply once by reflection when the class is first used; apply() then invokes
     * it if found, and falls back to the synchronous commit only when the lookup failed or the
     * call could not be made.
     */
    private static class SharedPreferencesCompat {
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }

            return null;
        }

        public static void apply(Editor editor) {
            try {
                if (sApplyMethod != null) {
                    try {
                        // An exception thrown inside apply is printed and the method returns
                        // without committing.
                        sApplyMethod.invoke(editor);
                    } catch (InvocationTargetException unused) {
                        unused.printStackTrace();
                    }
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {

            }
            editor.commit();
        }
    }

}
