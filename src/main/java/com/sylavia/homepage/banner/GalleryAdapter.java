/*
 * Supplies banner items to a Gallery from a list set through setBannerList. getView reuses or
 * inflates an item view and sizes new views from the screen width. It loads the image from
 * Urls.IMAGE_ADD plus the item's thumb path, and routes taps on the inner layout to the listener.
 * Display metrics are read once and then cached.
 */
package com.sylavia.homepage.banner;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylavia.R;
import com.sylavia.constant.Urls;
import com.sylavia.homepage.bean.BannerBean;
import com.sylavia.http.glide.GlideManager;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {


    private List<BannerBean.DataBean> bannerList;
    private Context context;
    private DisplayMetrics displayMetrics;
    //轮播后的位置和相关参数
    private onBannerClickListener bannerClickListener;
    public void setBannerClickListener(onBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }
    public interface onBannerClickListener {
        void onBannerListener(int position, Object bean);
    }



    public GalleryAdapter(Context context) {
        this.context = context;
    }

    public void setBannerList(List<BannerBean.DataBean> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bannerList ==null || bannerList.size() ==0 ? 0: bannerList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0, so no per-item data is available through the
        // adapter API.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_gallery_view,null);
            // Only freshly inflated views get layout params; recycled views keep the params set
            // when they were first created.
            convertView.setLayoutParams(new Gallery.LayoutParams(getWidth(parent.getContext()), LinearLayout.LayoutParams.MATCH_PARENT));

        }
        LinearLayout ll= convertView.findViewById(R.id.ll);
        // A new listener is set on every bind, so a recycled view reports its current position
        // rather than the one it was built for.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerClickListener.onBannerListener(position,0);
            }
        });
        ImageView bannerView = convertView.findViewById(R.id.headRIV);
        String bannerImageUrl = Urls.IMAGE_ADD+bannerList.get(position).getThumbe();
        GlideManager.getsInstance().loadImageToUrL(context,bannerImageUrl,bannerView);
        return convertView;
    }

    public int getWidth(Context context){
        if(displayMetrics == null){
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        // Width is 520/640 of the screen. On a 1080-pixel screen, 1080 * 520 = 561600, and 561600
        // / 640 = 877 after integer division. Multiplying before dividing keeps precision.
        return displayMetrics.widthPixels * 520/640;
    }
    public int getHeight(Context context){
        // Keeps an 800:520 height-to-width ratio. For a width of 877, 877 * 800 / 520 = 1349.
        return getWidth(context) * 800/520;
    }


}
