/*
 * Wraps one SharedPreferences file behind a single shared instance, with typed put and get calls
 * plus Gson JSON storage of lists and objects. getInstance must be called with a non-null context
 * before any read or write, because it binds the static preference file that every later call
 * uses. Writes are committed synchronously. Reads return fixed defaults when the key is missing or
 * no file is bound.
 */
package com.sylavia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 保存数据的工具类
 * 
 */
@SuppressWarnings("ALL")
public final class SharedPreferencesUtil {

    public static final String spName = "config";
    private static SharedPreferencesUtil spUtil;
    /**
     * This field is static and shared by every caller, so the last getInstance call with a context
     * decides which file all methods use.
     */
    private static SharedPreferences sp;

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        return getInstance(context, spName);
    }

    /**
     * Rebinds the file on each call with a context, even when the instance already exists. After
     * getInstance(ctx, "other"), a later getInstance(ctx) switches every caller back to "config".
     * A null context keeps the current file.
     */
    public static synchronized SharedPreferencesUtil getInstance(
            Context context, String spName) {
        if (context != null)
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        if (spUtil == null) {
            spUtil = new SharedPreferencesUtil();
        }
        return spUtil;
    }

    /**
     * @param tag      存储的数据(String)对应的key值
     * @param datalist 要保存的数据
     */
    public <T> void setDataList(String tag, List<T> datalist) {
        // A null or empty list returns early, so any list already stored under this key is left
        // unchanged.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);

        if (sp != null) {
            Editor edit = sp.edit();
            // Drops this key's old list before writing the new one; other keys stay.
            edit.remove(tag);
            edit.putString(tag, strJson);
            edit.commit();
        }
    }

    /**
     * 存储字符串
     */
    public void putDataString(String key, String val) {
        if (sp != null) {
            Editor edit = sp.edit();
            edit.putString(key, val);
            edit.commit();
        }
    }

    /**
     * 获取List集合
     *
     * @param tag key 对应的key值
     * @param clazz 元素的类型
     * @return
     */
    public <T> List<T> getDataList(String tag, Class<T> clazz) {
        List<T> datalist = new ArrayList<T>();
        // This read uses the bound file directly, so getInstance must have run with a context
        // first.
        String strJson = sp.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // Building List<clazz> as the target type makes Gson create clazz elements instead of
        // generic maps.
        datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, clazz).getType());
        return datalist;
    }

    /**
     * 存储int类型的数据
     *
     * @param key
     * @param val
     */
    public void putDataInt(String key, int val) {
        if (sp != null) {
            Editor edit = sp.edit();
            edit.putInt(key, val);
            edit.commit();
        }
    }

    /**
     * 存储long类型的数据
     *
     * @param key
     * @param val
     */
    public void putDataLong(String key, long val) {
        if (sp != null) {
            Editor edit = sp.edit();
            edit.putLong(key, val);
            edit.commit();
        }
    }

    /**
     * 清除所有的数据
     */
    public void clearAllData() {
        if (sp != null) {
            Editor edit = sp.edit();
            // Clears every key in the bound file, not only the keys written through this class.
            edit.clear();
            edit.commit();
        }
    }

    /**
     * 存储布尔类型的数据
     *
     * @param key
     * @param val
     */
    public void putDataBoolean(String key, boolean val) {
        if (sp != null) {
            Editor edit = sp.edit();
            edit.putBoolean(key, val);
            edit.commit();
        }
    }

    /**
     * 存储对象
     */
    public void saveObejct(String key, Object obj) {
        if (sp != null) {
            Editor edit = sp.edit();

            // The object is stored as a JSON string, so getDataString can read it back as text.
            edit.putString(key, GsonSingle.getGson().toJson(obj));
            edit.commit();
        }
    }

    /**
     * 读取字符串
     */
    public String getDataString(String key) {
        if (sp != null) {
            // A missing key gives an empty string, which cannot be told apart from a stored empty
            // value.
            return sp.getString(key, "");
        }
        return "";
    }

    /**
     * 读取int类型数据
     *
     * @param key
     * @return
     */
    public int getDataInt(String key) {
        if (sp != null) {
            return sp.getInt(key, 0);
        }
        return 0;
    }

    /**
     * 读取long类型数据
     *
     * @param key
     * @return
     */
    public long getDataLong(String key) {
        if (sp != null) {
            return sp.getLong(key, 0);
        }
        return 0;
    }

    /**
     * 读取布尔类型
     *
     * @param key
     * @return
     */
    public boolean getDataBoolean(String key) {
        if (sp != null) {
            return sp.getBoolean(key, false);
        }
        return false;

    }

    /**
     * 获取全部key值
     *
     * @return
     */
    public Map<String, String> getDataAll() {
        return (Map<String, String>) sp.getAll();
    }

    /**
     * 初始化单利对象
     */
    private SharedPreferencesUtil() {
    }
}
