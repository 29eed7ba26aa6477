/*
 * Builds the profile tab: initView binds the rows and the phone label, initData fills the label
 * from stored preferences and sizes the row icons, and initEvents routes taps to onClick. A stored
 * "number" string and a stored "u_id" int decide the signed-in state. An empty number shows the
 * sign-in prompt, and a u_id of 0 sends apply and settings taps to RegisterAty instead. Settings
 * is opened for a result, so onActivityResult can reset the label when result code 102 comes back.
 */
package com.sylavia.homepage.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.base.BaseFragment;
import com.sylavia.user.RegisterAty;
import com.sylavia.user.SettingActivity;
import com.sylavia.user.apply.ApplyAty;
import com.sylavia.utils.CheckPhone;
import com.sylavia.utils.SharedPreferencesUtil;
import com.sylavia.utils.ToastUtil;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout applyLl;
    private LinearLayout customerLl;
    private LinearLayout setLl;
    private TextView recordTv;
    private TextView customerTv;
    private TextView settingTv;
    private TextView phoneNumber;

    @Override
    protected int setLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View view) {
        applyLl = bindView(R.id.me_apply_ll);
        customerLl = bindView(R.id.me_custom_ll);
        setLl = bindView(R.id.me_set_ll);
        recordTv = bindView(R.id.record_text);
        customerTv = bindView(R.id.customer_text);
        settingTv = bindView(R.id.setting_text);
        phoneNumber = bindView(R.id.phone_num);
    }

    @Override
    protected void initData() {
        // Returns before any view work when initView has not bound the label yet, which also skips
        // the icon setup below.
        if(phoneNumber==null) {
            return;
        }
        String phone = SharedPreferencesUtil.getInstance(getActivity()).getDataString("number");
        // An empty stored number counts as signed out. A non-empty one is shown through
        // CheckPhone.checkPhone rather than as stored.
        if (!phone.equals("")) {
            phoneNumber.setText(CheckPhone.checkPhone(phone));
        } else {
            phoneNumber.setText("登录/注册");
        }
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_apply_record);
        // setCompoundDrawables draws with the bounds already on the drawable, so each icon is
        // fixed to a 50×50 pixel box here. Without setBounds the icon would have no size.
        drawable1.setBounds(0, 0, 50, 50);
        recordTv.setCompoundDrawables(drawable1, null, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_customer);
        drawable2.setBounds(0, 0, 50, 50);
        customerTv.setCompoundDrawables(drawable2, null, null, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.icon_setting);
        drawable3.setBounds(0, 0, 50, 50);
        settingTv.setCompoundDrawables(drawable3, null, null, null);
    }

    @Override
    protected void initEvents() {
        applyLl.setOnClickListener(this);
        customerLl.setOnClickListener(this);
        setLl.setOnClickListener(this);
        phoneNumber.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_apply_ll:
                // A stored id of 0 is read as not signed in, so the user goes to RegisterAty
                // before reaching the apply screen.
                int user_id = SharedPreferencesUtil.getInstance(getActivity()).getDataInt("u_id");
                if (user_id == 0) {
                    startActivity(new Intent(context, RegisterAty.class));
                } else {
                    startActivity(new Intent(context, ApplyAty.class));
                }

                break;
            case R.id.me_custom_ll:
                // Sent as a bare data intent, so whichever installed app is registered for this
                // URI scheme handles it.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=100000001";
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toast(context, "未安装手Q或安装的版本不支持");
                }
                break;
            case R.id.me_set_ll:
                int user_id1 = SharedPreferencesUtil.getInstance(getActivity()).getDataInt("u_id");
                if (user_id1 == 0) {
                    startActivity(new Intent(context, RegisterAty.class));
                } else {
                    Intent intent1 = new Intent(context, SettingActivity.class);
                    // Request code 101 is matched again in onActivityResult.
                    startActivityForResult(intent1, 101);
                }

                break;
            case R.id.phone_num:
                String phone = SharedPreferencesUtil.getInstance(context).getDataString("number");
                // Only acts while signed out, so a tap on a shown number does nothing.
                if (phone.equals("")) {
                    startActivity(new Intent(context, RegisterAty.class));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Result 102 from the settings screen for request 101 puts the
        // label back to the sign-in prompt, but nothing stored is cleared here.
        if (requestCode == 101 && resultCode == 102) {
            phoneNumber.setText("登录/注册");
        }
    }
}
