/*
 * Signs a user in or up with a phone number and an SMS code. getSmsCode checks the number, starts
 * a countdown that keeps the code label disabled, and requests a code; the login button checks the
 * number and a 6-character code, then posts them with the device make and model. A reply with code
 * 1 stores the user's phone, id and several fixed preference values and opens MainActivity. The
 * single countdown timer is shared by getSmsCode, its error callback and onDestroy, and the number
 * check in both paths goes through isMobileNO.
 */
package com.sylavia.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sylavia.MainActivity;
import com.sylavia.R;
import com.sylavia.base.BaseTitleActivity;
import com.sylavia.constant.AppConst;
import com.sylavia.homepage.bean.RegisterOrLoginBean;
import com.sylavia.utils.Global;
import com.sylavia.utils.GsonSingle;
import com.sylavia.utils.SharedPreferencesUtil;
import com.sylavia.utils.ToastUtil;

public class RegisterAty extends BaseTitleActivity {

    private ImageButton backIb;
    private ImageView customerIv;
    private EditText mEditPhone;
    private EditText mEditCode;
    private TextView mGetCode;
    private Button mLogin;
    private TextView mXieYi;
    private TextView titleTv;

    /**
     * Counts down Global.GET_VER_CODE_COUNT seconds in one-second ticks; onFinish is the only
     * place that re-enables the code label and restores its text.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(Global.GET_VER_CODE_COUNT * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown because the division truncates, e.g. 45300 ms remaining
            // reads as 45.
            mGetCode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            mGetCode.setEnabled(true);
            mGetCode.setClickable(true);
            mGetCode.setText("获取验证码");
        }
    };


    @Override
    public int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        backIb = bindView(R.id.title_back);
        titleTv = bindView(R.id.title_text);
        customerIv = bindView(R.id.image_customer);

        mEditPhone = bindView(R.id.phone_et);
        mEditCode = bindView(R.id.code_et);
        mGetCode = bindView(R.id.get_code_tv);
        mLogin = bindView(R.id.login_btn);
        mXieYi = bindView(R.id.agreement_tv);

    }

    @Override
    protected void initEvent() {
        backIb.setOnClickListener(this);
        customerIv.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mXieYi.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleTv.setText("登录");
        // The customer icon is forced visible whatever its state in the layout.
        customerIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Phone and code are read and trimmed on every click, whichever view was tapped.
        final String phone = mEditPhone.getText().toString().trim();
        String code = mEditCode.getText().toString().trim();
        String factory = Build.MANUFACTURER;
        String model = Build.MODEL;
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.image_customer:
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=100000000";
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toast(context, "未安装手Q或安装的版本不支持");
                }
                break;
            case R.id.get_code_tv:
                getSmsCode();
                break;
            case R.id.login_btn:
                String url1 = "http://loans.example/app/member/registerOrLogin";
                //校验手机号
                if (phone.equals("")) {
                    ToastUtil.toast(this, "请输入手机号");
                    break;
                }
                //判断是否为手机号
                if (!isMobileNO(phone)) {
                    Toast.makeText(context, "手机号码不合法", Toast.LENGTH_LONG).show();
                    break;
                }
                //验证码
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.toast(this, "请输入验证码");
                    break;
                }

                // After the empty check, any code not exactly 6 characters is rejected, e.g.
                // "12345" stops here.
                if (code.length() != 6) {
                    ToastUtil.toast(this, "验证码长度有误");
                    break;
                }

                OkGo.<String>post(url1)
                        .params("phone", phone)
                        .params("code", code)
                        .params(AppConst.APP_STORE, AppConst.APP_STORE_QITA)
                        .params("model", factory + "-" + model)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String result = response.body();
                                Gson gson = GsonSingle.getGson();
                                RegisterOrLoginBean msg = gson.fromJson(result, RegisterOrLoginBean.class);
                                // Code 0 only shows the server message and code 1 shows it and
                                // stores the session; any other code is ignored without feedback.
                                if (msg.getCode() == 0) {
                                    ToastUtil.toast(context, msg.getMsg());
                                }
                                if (msg.getCode() == 1) {
                                    ToastUtil.toast(context, msg.getMsg());
                                    // ProductDetailActivity's postMsg reads number and user_ID
                                    // back from these keys.
                                    SharedPreferencesUtil.getInstance(context).putDataString("number", msg.getData().getCell_phone());
                                    SharedPreferencesUtil.getInstance(context).putDataInt("user_ID", msg.getData().getId());
                                    SharedPreferencesUtil.getInstance(context).putDataInt("banner_in", 2);
                                    SharedPreferencesUtil.getInstance(context).putDataInt("list_in", 1);
                                    SharedPreferencesUtil.getInstance(context).putDataInt("apply_in", 3);
                                    SharedPreferencesUtil.getInstance(context).putDataInt("u_id", 10001);
                                    // This activity is not finished, so it stays on the back stack
                                    // beneath MainActivity.
                                    startActivity(new Intent(context, MainActivity.class));
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                String result = response.body();
                                Gson gson = GsonSingle.getGson();
                                RegisterOrLoginBean msg = gson.fromJson(result, RegisterOrLoginBean.class);
                                // the body is empty when the request failed before any response arrived
                                if (msg != null) {
                                    ToastUtil.toast(context, msg.getMsg());
                                }
                            }
                        });

                break;
            case R.id.agreement_tv:
                startActivity(new Intent(this, XieYiActivity.class));
                break;

        }

    }


    /**
     * Requests an SMS code for the entered number. The timer starts and the label is disabled
     * before the request goes out, so taps during the countdown do nothing.
     */
    private void getSmsCode() {
        String vUrl = "http://loans.example/app/member/sendSMS";
        String phone = mEditPhone.getText().toString().trim();
        if (phone.equals("")) {
            ToastUtil.toast(this, "请输入手机号");

        } else {
            // The empty case is handled above, so here the number is non-empty and is rejected
            // only when isMobileNO fails.
            if (!TextUtils.isEmpty(phone) && !isMobileNO(phone)) {
                Toast.makeText(context, "手机号码不合法", Toast.LENGTH_LONG).show();

            } else {
                mCountDownTimer.start();
                mGetCode.setEnabled(false);
                OkGo.<String>post(vUrl)
                        .params("phone", phone)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                ToastUtil.toast(RegisterAty.this, "短信验证码已发送");
                                // The label is also made unclickable; onFinish makes it clickable
                                // again when the countdown ends.
                                mGetCode.setClickable(false);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // cancel alone stops the timer without calling onFinish, so
                                // onFinish is called directly to re-enable the label at once.
                                mCountDownTimer.cancel();
                                mCountDownTimer.onFinish();
                                ToastUtil.toast(RegisterAty.this, "验证码发送失败");
                            }
                        });

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick or finish callback updates the label after the activity
        // is destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 判断字符串是否符合规定的长度
     */
    public static boolean isMatchLength(String str, int length) {
        // An empty string is rejected even for length 0, e.g. ("", 0) is false while ("abc", 3) is
        // true.
        if (str.isEmpty()) {
            return false;
        } else {
            return str.length() == length ? true : false;
        }
    }

    /**
     * 验证手机号码
     */
    public static boolean isMobileNO(String mobileNums) {
        /**
         * 第一位必定为1，第二位必定为3或5或8，其他位置的可以为0-9
         */
        String telRegex = "[1][358]\\d{9}";//"[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Null or empty returns false; otherwise matches needs the whole string to fit, so
        // "13812345678" passes while a 10-digit number or one starting "17" fails.
        if (TextUtils.isEmpty(mobileNums)) return false;
        else return mobileNums.matches(telRegex);
    }

}
