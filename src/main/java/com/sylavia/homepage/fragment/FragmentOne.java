/*
 * Shows one tab of the home screen: a vertical list of products fetched by a single POST, opened
 * in the product detail screen on tap. initData builds the adapter, starts the request and
 * attaches the adapter. The reply fills dataBeans, which both the adapter and the click handler
 * read, so a row position maps straight to a list index. The three tab fragments post to the same
 * endpoint and differ only in the body constant.
 */
package com.sylavia.homepage.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sylavia.R;
import com.sylavia.base.BaseFragment;
import com.sylavia.constant.AppConst;
import com.sylavia.homepage.bean.ProductClassListBean;
import com.sylavia.user.ProductDetailActivity;
import com.sylavia.utils.DialogUtil;
import com.sylavia.utils.GsonSingle;

import java.util.List;

public class FragmentOne extends BaseFragment implements ProductListAdapter.OnProductListClickListener {

    /**
     * Shared by the request callback and the click handler; null until the reply arrives unless
     * setDataBeans was called.
     */
    private List<ProductClassListBean.DataBean.ListBean> dataBeans;
    private XRecyclerView xRecyclerView;
    private ProductListAdapter adapter;
    private DialogUtil showProgressDialog;

    public void setDataBeans(List<ProductClassListBean.DataBean.ListBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initView(View view) {

        xRecyclerView = bindView(R.id.home_xrecyclerview);
    }

    @Override
    protected void initData() {

        // Both pull gestures are off, so the list is loaded once and never refreshed or paged
        // here.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        adapter = new ProductListAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context,OrientationHelper.VERTICAL,false);
        xRecyclerView.setLayoutManager(manager);
        String url = "http://api.example/app/quick/findProductByType2";
        OkGo.<String>post(url)
                .upString(AppConst.HOT_RECOMMEND_RAW)
                .params("type",1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Gson gson = GsonSingle.getGson();
                        ProductClassListBean bean = gson.fromJson(result, ProductClassListBean.class);
                        dataBeans = bean.getData().getList();
                        adapter.setDataBeans(dataBeans);
                    }
                });
        // The adapter is attached right away and filled later when the reply calls setDataBeans.
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        // adapter is created in initData, so initData must have run before this.
        adapter.setListClickListener(this);
    }

    @Override
    public void onProductListClickListener(int position) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        int productId = dataBeans.get(position).getId();
        intent.putExtra("type",1);
        intent.putExtra("productId",productId);
        startActivity(intent);
    }
}
