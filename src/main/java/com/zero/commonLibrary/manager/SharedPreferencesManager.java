/*
 * Singleton wrapper around one private SharedPreferences file named by KEY. getInstance stores an
 * application context, the getValue overloads read typed values with a default, and the saveData
 * overloads write either one value or a whole map. Every write is committed synchronously before
 * the method returns.
 */
package com.zero.commonLibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * 描述：本地SharedPreferences工具类，为本地存储/读取数据提供便捷方法
 */
public class SharedPreferencesManager {

    /**
     * Name of the preferences file that all reads and writes use.
     */
    private static final String KEY = "APP_SHARED_PRE_KEY";
    private Context ctx;
    /**
     * Created on the first getInstance call that receives an Activity or an Application. Later
     * calls ignore their argument.
     */
    private static SharedPreferencesManager instance;

    private SharedPreferencesManager(Context context) {
        this.ctx = context;
    }

    public static SharedPreferencesManager getInstance(Context context) {

        if (instance == null) {
            // An Activity is swapped for its application context so that the singleton does not
            // keep the Activity alive.
            if (context instanceof Activity) {
                context = context.getApplicationContext();
            } else if (context instanceof Application) {
            } else {
                // Any other Context type, such as a Service, is refused. If no instance exists
                // yet, getInstance then returns null and callers must check for it.
                context = null;
            }
            if (context != null) {
                instance = new SharedPreferencesManager(context);
            }
        }
        return instance;
    }

    /**
     * Each getValue opens the file by name and returns defValue when the key is absent. A key
     * stored with a different type makes the SharedPreferences getter throw ClassCastException.
     */
    public String getValue(String key, String defValue) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public int getValue(String key, int defValue) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public float getValue(String key, float defValue) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    public long getValue(String key, long defValue) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public Set<String> getValue(String key, Set<String> defValue) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getStringSet(key, defValue);
    }

    /**
     * Writes all entries through one editor and one commit. A null or empty map writes nothing.
     */
    public void saveData(Map<String, Object> data) {
        if (data == null || data.isEmpty()) return;
        SharedPreferences sp = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        for (String key : data.keySet()) {
            // Values of other types, such as Double or null, are skipped silently. A Set is cast
            // unchecked, so its elements must be Strings.
            Object val = data.get(key);
            if (val instanceof String) {
                edit.putString(key, (String) val);
            } else if (val instanceof Boolean) {
                edit.putBoolean(key, (Boolean) val);
            } else if (val instanceof Integer) {
                edit.putInt(key, (Integer) val);
            } else if (val instanceof Float) {
                edit.putFloat(key, (Float) val);
            } else if (val instanceof Long) {
                edit.putLong(key, (Long) val);
            } else if (val instanceof Set) {
                edit.putStringSet(key, (Set<String>) val);
            }
        }
        // commit writes to disk on the calling thread and returns a success flag, which is
        // discarded here.
        edit.commit();
    }

    /**
     * Each single-value overload opens its own editor and commits at once, so saving several keys
     * this way costs one disk write per key.
     */
    public void saveData(String key, String val) {
        SharedPreferences sp = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, val);
        edit.commit();
    }

    public void saveData(String key, int val) {
        SharedPreferences sp = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, val);
        edit.commit();
    }

    public void saveData(String key, boolean val) {
        SharedPreferences sp = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, val);
        edit.commit();
    }

    public void saveData(String key, float val) {
        SharedPreferences sp = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putFloat(key, val);
        edit.commit();
    }

    public void saveData(String key, long val) {
        SharedPreferences sp = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, val);
        edit.commit();
    }

    public void saveData(String key, Set<String> values) {
        SharedPreferences sp = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putStringSet(key, values);
        edit.commit();
    }
}
