/*
 * Shows an agreement text fetched from the server as HTML, in a screen with a title bar whose back
 * button closes it and whose customer icon opens an external chat link. initView binds the views
 * that initEvent and initData then use, so it has to run before them. initData shows a progress
 * dialog and sends one GET request. The callback fills the text view on success and dismisses the
 * dialog on both success and error.
 */
package com.sylavia.user;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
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
import com.sylavia.homepage.bean.XieYiBean;
import com.sylavia.utils.DialogUtil;
import com.sylavia.utils.GsonSingle;
import com.sylavia.utils.ToastUtil;

import java.util.List;

public class XieYiActivity extends BaseTitleActivity{
    private TextView textView;
    private List<XieYiBean.DataBean> dataBeans;
    private TextView title;
    private ImageButton back;
    private ImageView customer;
    /**
     * Created lazily in initData and reused if initData runs again; both request callbacks close
     * it.
     */
    private DialogUtil showProgressDialog;

    @Override
    public int setLayout() {
        return R.layout.activity_xie_yi;
    }



    @Override
    protected void initView() {
        textView = bindView(R.id.xieyi_text);
        title = bindView(R.id.title_text);
        back = bindView(R.id.title_back);
        customer = bindView(R.id.image_customer);
    }

    @Override
    protected void initEvent() {
        back.setOnClickListener(this);
        customer.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Reuses an existing helper so that a repeated initData does not build a second one.
        if (null == showProgressDialog) {
            showProgressDialog = new DialogUtil();
        }
        showProgressDialog.showProgressDialog(context, "加载中...");
        title.setText("用户协议");
        String url = "http://app.example/api/quick/getSystemByType2?type=4&appType=2&appSystemType=1";
        // tag(this) ties the request to this activity; with NO_CACHE every call goes to the
        // network and the cache key is not used for reading.
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Gson gson = GsonSingle.getGson();
                        // The JSON body is mapped onto XieYiBean through the shared Gson instance,
                        // and only its data object is read.
                        XieYiBean bean = gson.fromJson(result, XieYiBean.class);
                        XieYiBean.DataBean dataBean = bean.getData();
                        // When data is absent the text view keeps its layout content, but the
                        // dialog is still closed below.
                        if (dataBean != null) {
                            // system_content is parsed as HTML, so its markup becomes styled text
                            // rather than literal tags.
                            textView.setText(Html.fromHtml(dataBean.getSystem_content()));
                        }
                        showProgressDialog.cancelProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a request failure the text stays unchanged; only the dialog is
                        // closed, so the screen is not left blocked.
                        showProgressDialog.cancelProgressDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_customer:
                // No target component is named, so the system picks whichever installed app
                // handles this chat URI scheme.
                final String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                final Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                // startActivity throws when no installed app handles the URI, and the catch turns
                // that into a toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toast(context,"未安装手Q或安装的版本不支持");
                }
                break;
            case  R.id.title_back:
                finish();
                break;
        }
    }
}
