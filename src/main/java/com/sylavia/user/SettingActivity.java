/*
 * Settings screen that opens the about-us, product-introduction and business-cooperation pages,
 * launches the external customer chat and logs the user out. Logout writes 10002 to u_id, clears
 * the preferences file named by Global.CLEAR_SP, and closes with result code 102 for the launching
 * activity.
 */
package com.sylavia.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.base.BaseTitleActivity;
import com.sylavia.homepage.fragment.AboutUsAty;
import com.sylavia.homepage.fragment.BusinessCooperationAty;
import com.sylavia.homepage.fragment.ProductIntroduceAty;
import com.sylavia.utils.Global;
import com.sylavia.utils.SharedPreferencesUtil;
import com.sylavia.utils.ToastUtil;

public class SettingActivity extends BaseTitleActivity {
    private ImageButton backIb;
    private TextView titleTv;

    private ImageView customerIv;
    private Button outAppBtn;
    private LinearLayout aboutUsLl;
    private LinearLayout productIntroduceLl;
    private LinearLayout businessCooperationLl;

    @Override
    public int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        backIb = bindView(R.id.title_back);
        titleTv = bindView(R.id.title_text);
        customerIv = bindView(R.id.image_customer);
        outAppBtn = bindView(R.id.out_app_btn);
        aboutUsLl = bindView(R.id.about_us_ll);
        productIntroduceLl = bindView(R.id.product_introduce_ll);
        businessCooperationLl = bindView(R.id.business_cooperation_ll);

    }

    @Override
    protected void initEvent() {
        backIb.setOnClickListener(this);
        aboutUsLl.setOnClickListener(this);
        productIntroduceLl.setOnClickListener(this);
        businessCooperationLl.setOnClickListener(this);
        customerIv.setOnClickListener(this);
        outAppBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleTv.setText("设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.image_customer:
                // If no installed app handles this chat URI, startActivity throws and a toast is
                // shown instead.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=100000000";
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toast(context, "未安装手Q或安装的版本不支持");
                }

                break;
            case R.id.out_app_btn:
                // RegisterAty writes 10001 to the same key on login; here it is written before the
                // clear below.
                SharedPreferencesUtil.getInstance(context).putDataInt("u_id", 10002);
                // commit writes synchronously, so the clear has finished before the result is set
                // and the screen closes.
                getSharedPreferences(Global.CLEAR_SP,MODE_PRIVATE).edit().clear().commit();
                // Result code 102 reaches the caller only if it started this activity for a
                // result.
                setResult(102);
                finish();
                break;
            case R.id.about_us_ll:
                startActivity(new Intent(this, AboutUsAty.class));
                break;
            case R.id.business_cooperation_ll:
                startActivity(new Intent(this, BusinessCooperationAty.class));
                break;
            case R.id.product_introduce_ll:
                startActivity(new Intent(this, ProductIntroduceAty.class));
                break;

        }

    }

}
