/*
 * Builds the home screen: an auto-playing image banner on top and three product tabs below, in a
 * pager driven by a tab strip. initData makes the three tab fragments, wires the pager adapter and
 * tab strip, then sends two GET requests. One fetches the product categories, which go to the
 * pager adapter, and the other fetches the banner images, which start the banner. A background
 * thread closes the progress dialog after a fixed delay, and a banner tap opens product detail for
 * the product linked to that slide.
 */
package com.sylavia.homepage.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sylavia.R;
import com.sylavia.base.BaseFragment;
import com.sylavia.homepage.banner.BannerPagerAdapter;
import com.sylavia.homepage.banner.view.HomeBanner;
import com.sylavia.homepage.bean.BannerBean;
import com.sylavia.homepage.bean.TabBean;
import com.sylavia.user.ProductDetailActivity;
import com.sylavia.utils.DialogUtil;
import com.sylavia.utils.GsonSingle;
import com.sylavia.widget.MyViewPager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnBannerClickListener {

    private TabLayout tabLayout;
    private MyViewPager mViewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Filled by the banner reply and read by OnBannerClick, so slide taps depend on it.
     */
    private List<BannerBean.DataBean> bannerBeans;
    private Banner homeBanner;
    private List<Fragment> fragments;
    private List<TabBean.DataBean> tabBeans;
    private Fragment fragment1, fragment2, fragment3;
    private DialogUtil showProgressDialog;
    private XRecyclerView xrvPrivilegeOfpeople;

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View v) {
        tabLayout = bindView(R.id.tablayout);
        mViewPager = bindView(R.id.mViewpager);
        homeBanner = bindView(R.id.home_banner);
    }

    @Override
    protected void initData() {

        // The helper is created once and reused on later initData calls.
        if (showProgressDialog == null) {
            showProgressDialog = new DialogUtil();
        }
        showProgressDialog.showProgressDialog(context, "加载中...");
        bannerAdapter = new BannerPagerAdapter(context);
        //Fragment集合
        fragments = new ArrayList<>();
        //3个tab页面
        fragment1 = new FragmentOne();
        fragment2 = new FragmentTwo();
        fragment3 = new FragmentThree();

        // 添加tab页面
        fragments.add(fragment1);
        // The add order sets the page order: FragmentOne, FragmentTwo, FragmentThree.
        fragments.add(fragment2);
        fragments.add(fragment3);

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        FragmentManager fm = getChildFragmentManager();
        myViewPagerAdapter = new MyViewPagerAdapter(fm);
        myViewPagerAdapter.setFragmentList(fragments);


        // The tab strip is tied to the pager before the pager has its adapter. The one-argument
        // setupWithViewPager listens for adapter changes, so the tabs fill in once setAdapter runs
        // below.
        tabLayout.setupWithViewPager(mViewPager);

        // 商品分类数据的展示
        String tabUrl = "http://api.example/app/quick/findProductType";
        OkGo.<String>get(tabUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Gson gson = GsonSingle.getGson();
                TabBean bean = gson.fromJson(result, TabBean.class);
                tabBeans = bean.getData();
                myViewPagerAdapter.setTabBeans(tabBeans);

            }
        });

        // banner数据的展示
        String bannerUrl = "http://api.example/app/quick/findBanner?type=116";
        OkGo.<String>get(bannerUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Gson gson = GsonSingle.getGson();
                BannerBean bannerBean = gson.fromJson(result, BannerBean.class);
                bannerBeans = bannerBean.getData();
                bannerAdapter.setBannerList(bannerBeans);

                List<String> banners = new ArrayList<>();

                for (int i = 0; i < bannerBeans.size(); i++) {
                    // Each slide URL is the images base with the thumbe path appended and no
                    // separator added, so a thumbe of /a.png makes the URL end in images/a.png.
                    banners.add("http://api.example/app/images" + bannerBeans.get(i).getThumbe());
                    Log.d("HomeFragment", banners.get(i));
                }
                //设置图片加载器
                homeBanner.setImageLoader(new HomeBanner());
                //设置图片集合
                homeBanner.setImages(banners);
                //设置自动轮播
                homeBanner.isAutoPlay(true);
                // Slides change every 3000 ms, that is every three seconds.
                homeBanner.setDelayTime(3000);
                //打开banner
                homeBanner.start();
            }
        });

        mViewPager.setAdapter(myViewPagerAdapter);

        // 500毫秒后关闭加载框
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The dialog closes 500 ms after initData starts, whether or not either request
                // has answered. The wait runs on this thread, so the main thread is not held.
                showProgressDialog.cancelProgressDialog();
            }
        };
        thread.start();
    }


    @Override
    protected void initEvents() {
        homeBanner.setOnBannerClickListener(this);

    }


    @Override
    public void OnBannerClick(int position) {

        Intent intent = new Intent(context, ProductDetailActivity.class);
        // Positions are treated as 1-based, so position 1 reads bannerBeans index 0.
        int productId = bannerBeans.get(position - 1).getProduct_id();
        // type 2 marks a banner source, against 1 from the tab lists.
        intent.putExtra("type", 2);
        intent.putExtra("productId", productId);
        startActivity(intent);


    }


}
