/*
 * Thin wrappers over android.util.Log: e logs under the caller's tag, and d logs under the fixed
 * tag.
 */
package com.sylavia.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "sylavia";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
