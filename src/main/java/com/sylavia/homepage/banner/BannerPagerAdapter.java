/*
 * Feeds banner pages to a ViewPager. setBannerList stores the list and triggers a refresh, and
 * getCount reports the list's size. instantiateItem inflates one page per position and loads an
 * image whose URL is Urls.IMAGE_ADD joined with the item's thumb path. It also routes taps on that
 * image to the registered listener.
 */
package com.sylavia.homepage.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylavia.R;
import com.sylavia.constant.Urls;
import com.sylavia.homepage.bean.BannerBean;
import com.sylavia.http.glide.GlideManager;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<BannerBean.DataBean> bannerList;
    private Context context;
    public BannerPagerAdapter(Context context){
        this.context = context;
    }


    //轮播后的位置和相关参数
    private onBannerClickListener bannerClickListener;
    public void setBannerClickListener(onBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }
    public interface onBannerClickListener {
        void onBannerListener(int position, Object bean);
    }


    /**
     * 设置图片和数据
     */
    public void setBannerList(List<BannerBean.DataBean> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the pager does not instantiate pages
        // before a list is set.
        return bannerList ==null || bannerList.size() ==0 ? 0: bannerList.size();
    }

    /**
     * 判断view从object创建之后和要使用是否一致
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the inflated page view itself as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(container.getContext(), R.layout.widget_gallery_view, null);
        ImageView bannerView = view.findViewById(R.id.headRIV);
        String bannerImageUrl = Urls.IMAGE_ADD+bannerList.get(position).getThumbe();
        Log.d("BannerPagerAdapter",bannerImageUrl);
        GlideManager.getsInstance().loadImageToUrL(context,bannerImageUrl,bannerView);

        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives 0 rather than the banner bean. It must be set before the
                // first tap, since it is called without a null check.
                bannerClickListener.onBannerListener(position,0);
            }
        });

        // Adding the view to the container is what makes the page visible. Returning the same view
        // lets isViewFromObject match it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
