/*
 * Gson instances are thread-safe, so this one needs no lock when shared.
 */
package com.sylavia.utils;

import com.google.gson.Gson;

/**
 * The one shared Gson.
 */
public class GsonSingle {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
