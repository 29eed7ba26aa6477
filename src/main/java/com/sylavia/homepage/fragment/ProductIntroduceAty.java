/*
 * Shows a product introduction fetched from the server. initData opens a progress dialog and
 * requests the text with OkGo. On success it parses the JSON with the shared Gson into
 * ProductIntroduceBean, sets the title and renders the HTML content. Both the success and error
 * callbacks dismiss the dialog, and the error path also shows a toast; onClick handles the back
 * button and the customer-chat icon registered in initEvent.
 */
package com.sylavia.homepage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sylavia.R;
import com.sylavia.base.BaseTitleActivity;
import com.sylavia.homepage.bean.ProductIntroduceBean;
import com.sylavia.utils.DialogUtil;
import com.sylavia.utils.GsonSingle;
import com.sylavia.utils.ToastUtil;

import java.util.List;

public class ProductIntroduceAty extends BaseTitleActivity {
    private ImageButton backIb;
    private TextView titleTv;
    private ImageView custerIv;
    private TextView introduceTv;
    private DialogUtil showProgressDialog;
    private List<ProductIntroduceBean.DataBean> dataBeans;

    @Override
    public int setLayout() {
        return R.layout.activity_product_introduce_aty;
    }

    @Override
    protected void initView() {
        backIb = bindView(R.id.title_back);
        titleTv = bindView(R.id.title_text);
        custerIv = bindView(R.id.image_customer);
        introduceTv = bindView(R.id.introduce_tv);

    }

    @Override
    protected void initEvent() {
        backIb.setOnClickListener(this);
        custerIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The dialog helper is created once and reused, so a repeated initData call shows the same
        // instance again.
        if (showProgressDialog == null) {
            showProgressDialog = new DialogUtil();
        }
        showProgressDialog.showProgressDialog(context, "加载中...");

        String introduceUrl = "http://service.example/app/quick/getSystemByType2?type=2&appType=2&appSystemType=1";
        // The request is asynchronous, so the views are filled only when a callback fires, after
        // initData has returned.
        OkGo.<String>get(introduceUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Gson gson = GsonSingle.getGson();
                        ProductIntroduceBean productIntroduceBean = gson.fromJson(result, ProductIntroduceBean.class);
                        ProductIntroduceBean.DataBean dataBean = productIntroduceBean.getData();
                        titleTv.setText(dataBean.getSystem_title());
                        // Html.fromHtml turns the server's markup into styled text, so tags in
                        // system_content appear as formatting instead of raw text.
                        introduceTv.setText(Html.fromHtml(dataBean.getSystem_content()));
                        // Dismissed only after both views are set, so the dialog stays up until
                        // the content is visible.
                        showProgressDialog.cancelProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showProgressDialog.cancelProgressDialog();
                        ToastUtil.toast(context, "网络连接错误,请检查网络");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_customer:
                // Uses the same chat URI as the profile tab's customer row, and the catch turns a
                // missing handler app into a toast.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=100000001";
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toast(context, "未安装手Q或安装的版本不支持");
                }
                break;
            case R.id.title_back:
                // Closing the activity returns to whatever screen launched it.
                finish();
                break;
        }
    }
}
