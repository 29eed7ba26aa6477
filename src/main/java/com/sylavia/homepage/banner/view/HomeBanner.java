package com.sylavia.homepage.banner.view;

import android.content.Context;
import android.widget.ImageView;

import com.sylavia.http.glide.GlideManager;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the home banner's images; each path is an image URL.
 */
public class HomeBanner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideManager.getsInstance().loadImageToUrL(context, (String) path, imageView);
    }
}
