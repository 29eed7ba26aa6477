/*
 * Lazily creates one shared GlideManager under the class lock. It loads a URL into an ImageView
 * through Glide, which ties the request to the lifecycle of the given context.
 */
package com.sylavia.http.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images with Glide.
 */
public class GlideManager {
    private static GlideManager sInstance;

    public static synchronized GlideManager getsInstance() {
        if (sInstance == null) {
            sInstance = new GlideManager();
        }
        return sInstance;
    }

    public void loadImageToUrL(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
