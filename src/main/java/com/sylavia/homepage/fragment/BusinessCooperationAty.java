/*
 * Shows a contact screen with a fixed phone number and a chat image, and fetches only its title
 * from the server. initView binds the views, and initEvent sends the back button, the chat image
 * and the phone text to onClick. initData shows a progress dialog, fills in the phone number and
 * starts one GET request whose callbacks set the title and close the dialog. The phone number
 * appears in two places, the text shown and the number dialed, so both must change together.
 */
package com.sylavia.homepage.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.sylavia.homepage.bean.CustomerServiceBean;
import com.sylavia.utils.DialogUtil;
import com.sylavia.utils.GsonSingle;
import com.sylavia.utils.ToastUtil;

import java.util.List;

/**
 * 联系我们
 */
public class BusinessCooperationAty extends BaseTitleActivity {

    private ImageView customerIv;
    private TextView customerPhoneTv;
    private List<CustomerServiceBean.DataBean> dataBeans;
    private DialogUtil showProgressDialog;
    private TextView titleTv;
    private ImageButton backIb;
    private TextView customerServiceTv;


    @Override
    public int setLayout() {
        return R.layout.activity_business_cooperation_aty;
    }

    @Override
    protected void initView() {
        backIb = bindView(R.id.title_back);
        titleTv = bindView(R.id.title_text);
        customerIv = bindView(R.id.image_customer);
        customerPhoneTv = bindView(R.id.customer_phone_tv);

    }

    @Override
    protected void initEvent() {
        backIb.setOnClickListener(this);
        customerIv.setOnClickListener(this);
        customerPhoneTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The dialog helper is created once and kept, so later initData calls reuse it.
        if (showProgressDialog == null) {
            showProgressDialog = new DialogUtil();
        }
        showProgressDialog.showProgressDialog(context, "加载中...");
        // The number is set before the request so it shows at once, even if the request fails.
        customerPhoneTv.setText("05920000000");
        String phoneUrl = "http://api.example/app/quick/getSystemByType2?type=3&appType=2&appSystemType=1";
        OkGo.<String>get(phoneUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Gson gson = GsonSingle.getGson();
                CustomerServiceBean bean = gson.fromJson(result, CustomerServiceBean.class);
                // Of the reply, only system_title is used; it replaces the screen title.
                CustomerServiceBean.DataBean data = bean.getData();
                titleTv.setText(data.getSystem_title());
                showProgressDialog.cancelProgressDialog();

            }

            @Override
            public void onError(Response<String> response) {
                // On error the dialog is closed and the title stays as laid out.
                showProgressDialog.cancelProgressDialog();
            }
        });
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
                // startActivity throws if nothing handles the chat link; the toast replaces a
                // crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toast(context, "未安装手Q或安装的版本不支持");
                }
                break;
            case R.id.customer_phone_tv:
                // Must match the number shown by initData, since the user taps that text to dial
                // this one.
                String tel = "05920000000";
                Uri uri = Uri.parse("tel:" + tel);
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission. Like the chat link, a device with no dialer gets a toast.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
                try {
                    startActivity(intentPhone);
                } catch (Exception e) {
                    ToastUtil.toast(context, "未安装拨号应用");
                }
                break;
            default:
                break;

        }

    }
}
