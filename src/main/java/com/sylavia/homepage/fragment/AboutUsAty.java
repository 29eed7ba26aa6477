/*
 * Shows an about-us screen whose title and HTML body come from one GET request made in initData,
 * with a progress dialog open until the reply or an error arrives. initView binds the views,
 * initEvent routes the back button and the chat image to onClick, and initData starts the request.
 * The request callbacks write straight into the bound views, so initView must run before initData.
 * The chat image opens an external chat link and falls back to a toast when no app takes it.
 */
package com.sylavia.homepage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sylavia.R;
import com.sylavia.base.BaseTitleActivity;
import com.sylavia.homepage.bean.AboutUsBean;
import com.sylavia.utils.DialogUtil;
import com.sylavia.utils.GsonSingle;
import com.sylavia.utils.ToastUtil;

import java.util.List;

/**
 * 关于我们界面
 */

public class AboutUsAty extends BaseTitleActivity {

    private ImageView customerIv;
    private List<AboutUsBean.DataBean> aboutUsMsg;
    private TextView aboutUsTv;
    private DialogUtil showProgressDialog;
    private TextView titleTv;
    private ImageButton backIv;
    private TextView companyNameTv;


    @Override
    public int setLayout() {
        return R.layout.activity_about_us_aty;
    }


    @Override
    protected void initView() {
        backIv = bindView(R.id.title_back);
        titleTv = bindView(R.id.title_text);
        customerIv = bindView(R.id.image_customer);
        aboutUsTv = bindView(R.id.about_us_tv);
    }

    @Override
    protected void initEvent() {
        backIv.setOnClickListener(this);
        customerIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // The dialog helper is made once and reused, so a repeated initData call shows the same
        // dialog instance again.
        if (showProgressDialog == null) {
            showProgressDialog = new DialogUtil();
        }
        showProgressDialog.showProgressDialog(context, "加载中...");
        String aboutUsUrl = "http://api.example/app/quick/getSystemByType2?type=1&appType=2&appSystemType=1";
        // The request carries this activity as its tag so it can be cancelled by that tag, and
        // NO_CACHE sends it to the network every time.
        OkGo.<String>get(aboutUsUrl)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.d("AboutUsAty",result);
                        Gson gson = GsonSingle.getGson();
                        AboutUsBean aboutUsBean = gson.fromJson(result, AboutUsBean.class);
                        AboutUsBean.DataBean data = aboutUsBean.getData();
                        // system_content is HTML, so Html.fromHtml turns its markup into styled
                        // text before it is shown.
                        aboutUsTv.setText(Html.fromHtml(data.getSystem_content()));
                        titleTv.setText(data.getSystem_title());
                        showProgressDialog.cancelProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the dialog is closed on error; the views keep their layout text.
                        showProgressDialog.cancelProgressDialog();
                    }
                });
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.image_customer:
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=10001";
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                // startActivity throws when no installed app handles the link, and the catch turns
                // that into a toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toast(context, "未安装手Q或安装的版本不支持");
                }
                break;
            default:
                break;
        }
    }

}
