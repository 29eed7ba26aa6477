/*
 * Keeps the Application in a static field set in onCreate; getInstance returns null until onCreate
 * has run.
 */
package com.sylavia.base;

import android.app.Application;

public class AppApplication extends Application {
    private static AppApplication sInstance;

    public static AppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
