/*
 * A ViewPager that scales pages vertically and fades them by their distance from center. The
 * constructor installs DepthPageTransformer and a hierarchy listener that starts each added page
 * at minimum scale and alpha. Pages therefore look shrunk until the transformer runs. Within one
 * page width, scale and alpha interpolate linearly between 0.8 and 1; farther pages are clamped to
 * 0.8.
 */
package com.sylavia.homepage.banner;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义实现viewpager滑动的动画效果需要实现ViewPager.PageTransformer接口，
 * 然后实现里面的transformPage(View view,float position)方法实现动画效果，
 * setPageTransformer()方法放在构造方法里面使用。
 */
public class ViewPagerTransform extends ViewPager {

    /**
     * Both minimums are 0.8, so pages never shrink or fade below 80%.
     */
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.8f;

    public ViewPagerTransform(Context context) {
        this(context, null);
    }

    public ViewPagerTransform(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing false keeps the normal child drawing order.
        setPageTransformer(false, new DepthPageTransformer());

        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setScaleY(MIN_SCALE);
                child.setAlpha(MIN_ALPHA);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    public class DepthPageTransformer implements ViewPager.PageTransformer {

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void transformPage(View view, float position) {

                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the left.  设置为最小的尺寸
                    view.setScaleY(MIN_SCALE);
                    view.setAlpha(MIN_ALPHA);
                } else if (position <= 0) { // [-1,0]
                    //大小逐渐变化
                    float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (1 - MIN_SCALE);
                    //透明度也相应的变化
                    float alphaFactor = MIN_ALPHA + (1 - Math.abs(position)) * (1 - MIN_ALPHA);

                    view.setScaleY(scaleFactor);
                    view.setAlpha(alphaFactor);
                } else if (position <= 1) { // (0,1]
                    // This uses the same formula as the left branch, because abs makes it
                    // symmetric. Position 0.25 gives 0.8 + 0.75 * 0.2 = 0.95.
                    float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (1 - MIN_SCALE);
                    //透明度也相应的变化
                    float alphaFactor = MIN_ALPHA + (1 - Math.abs(position)) * (1 - MIN_ALPHA);

                    view.setScaleY(scaleFactor);
                    view.setAlpha(alphaFactor);

                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.   设置为最小的尺寸
                    view.setScaleY(MIN_SCALE);
                    view.setAlpha(MIN_ALPHA);
                }
        }
    }

}
