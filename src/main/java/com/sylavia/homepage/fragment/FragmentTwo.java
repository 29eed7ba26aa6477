/*
 * Shows the second home tab: a vertical product list loaded by one POST whose body is AMOUNT_RAW,
 * with a tap opening product detail. Within initData the list gestures are switched off, the
 * adapter is made, the request is sent, this fragment becomes the row listener and the adapter is
 * attached. When the reply lands, dataBeans holds the list for both the adapter and
 * onProductListClickListener, so the clicked position is a direct index.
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
import com.sylavia.utils.GsonSingle;

import java.util.List;

public class FragmentTwo extends BaseFragment implements ProductListAdapter.OnProductListClickListener {

    private XRecyclerView xRecyclerView;
    private List<ProductClassListBean.DataBean.ListBean> dataBeans;

    @Override
    protected int setLayout() {
        // Reuses the first tab's layout, which holds the single list view bound below.
        return R.layout.fragment_one;
    }

    @Override
    protected void initView(View view) {

        xRecyclerView = bindView(R.id.home_xrecyclerview);
    }

    @Override
    protected void initData() {
        // Refresh and load-more are both turned off, so the list comes from one request only.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        final ProductListAdapter adapter = new ProductListAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        xRecyclerView.setLayoutManager(manager);
        String url = "http://api.example/app/quick/findProductByType2";
        OkGo.<String>post(url)
                .upString(AppConst.AMOUNT_RAW)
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

                    // Failures fall through to the base handler; the adapter never gets data then.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
        adapter.setListClickListener(this);
        xRecyclerView.setAdapter(adapter);
    }


    @Override
    protected void initEvents() {

    }

    @Override
    public void onProductListClickListener(int listPosition) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        // listPosition is used as-is as an index into dataBeans, the list the adapter shows.
        int productId = dataBeans.get(listPosition).getId();
        intent.putExtra("type", 1);
        intent.putExtra("productId", productId);
        startActivity(intent);
    }
}
