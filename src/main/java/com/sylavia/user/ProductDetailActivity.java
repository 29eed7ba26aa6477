/*
 * Shows one product's details (amount range, rate, term range, lending time, conditions, tags and
 * applicant list), fetched from the server by the id in the launching intent, and lets the user
 * apply for it. initData attaches the adapters and sends the detail request; the success callback
 * fills the views and stores the response in dataBean, which the submit click depends on.
 * Submitting adds a local ApplyDao record unless one with the same name exists, posts a browse
 * record through postMsg, saves the product to shared preferences and opens MyWebViewActivity on
 * the product URL. The customer icon opens an external chat URI and the back arrow closes the
 * screen.
 */
package com.sylavia.user;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sylavia.R;
import com.sylavia.base.BaseTitleActivity;
import com.sylavia.homepage.bean.AddBrowse;
import com.sylavia.homepage.bean.ProductDetailBean;
import com.sylavia.http.glide.GlideManager;
import com.sylavia.user.apply.Apply;
import com.sylavia.user.apply.ApplyDao;
import com.sylavia.utils.DateUtil;
import com.sylavia.utils.DialogUtil;
import com.sylavia.utils.GsonSingle;
import com.sylavia.utils.SharedPreferencesUtil;
import com.sylavia.utils.ToastUtil;

import java.util.List;

/**
 * Overrides BaseTitleActivity's layout, view, event and data hooks, and passes itself as the click
 * listener so every tap lands in onClick.
 */
public class ProductDetailActivity extends BaseTitleActivity {
    private ImageView backIv;
    private TextView titleTv;
    private ImageView customerIv;
    private LinearLayout submit;
    private RecyclerView tagRecyclerView;
    private TagAdapter tagAdapter;
    private RecyclerView applicantRecyclerView;
    private Intent mIntent;
    private ImageView productIcon;
    private TextView productParagraph;
    private TextView rate;
    private TextView month;
    private TextView outMoney;
    private TextView condition;
    /**
     * Null until the detail request succeeds with a data object; the submit branch checks it, and
     * postMsg reads it without checking.
     */
    private ProductDetailBean.DataBean dataBean;
    private String productName;
    private List<ProductDetailBean.DataBean.TagBean> tagBeans;
    /**
     * Created lazily in initData and dismissed on each outcome of the detail request: empty data,
     * success or network error.
     */
    private DialogUtil showProgressDialog;
    /**
     * Type extra from the launching intent, default 0, sent unchanged as the type parameter of the
     * browse record.
     */
    private int mType;
    private List<AddBrowse.DataBean> postBean;

    @Override
    public int setLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {
        backIv = bindView(R.id.title_back);
        titleTv = bindView(R.id.title_text);
        customerIv = bindView(R.id.image_customer);
        productIcon = bindView(R.id.product_icon);
        productParagraph = bindView(R.id.product_paragraph);
        rate = bindView(R.id.product_rate);
        month = bindView(R.id.product_month);
        outMoney = bindView(R.id.out_money);
        submit = bindView(R.id.ll_submit);
        condition = bindView(R.id.product_apply_condition);
        tagRecyclerView = bindView(R.id.recycle_small_tag);
        applicantRecyclerView = bindView(R.id.product_material_science);
    }

    @Override
    protected void initEvent() {
        backIv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        submit.setOnClickListener(this);
        customerIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        if (showProgressDialog == null) {
            showProgressDialog = new DialogUtil();
        }
        showProgressDialog.showProgressDialog(context, "加载中...");
        tagAdapter = new TagAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Each list gets its own horizontal layout manager, since a RecyclerView layout manager
        // can be attached to only one RecyclerView.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(manager);

        final ApplicantAdapter applicantAdapter = new ApplicantAdapter(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        applicantRecyclerView.setLayoutManager(manager1);

        mIntent = getIntent();
        // Missing extras default to 0, so a launch without productId requests product 0.
        final int productId = mIntent.getIntExtra("productId", 0);
        mType = mIntent.getIntExtra("type", 0);


        String productDetailUrl = "http://loans.example/app/quick/findProductDetails?productId=" + productId;//查询产品详情
        // OkGo calls back later, so the adapters below are attached while still empty and redraw
        // once the callback hands them data.
        OkGo.get(productDetailUrl) //发起查询产品详情请求
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result = response.body();
                        final Gson gson = GsonSingle.getGson();
                        ProductDetailBean bean = gson.fromJson(result, ProductDetailBean.class);
                        dataBean = bean.getData();
                        // A response without data leaves every view blank and dataBean null, which
                        // keeps the submit button inert.
                        if (dataBean == null) {
                            showProgressDialog.cancelProgressDialog();
                            return;
                        }

                        titleTv.setText(dataBean.getProductInfo().getName());
                        // The logo field is appended as is to the images base, e.g. a logo of
                        // "/a.png" gives ".../app/images/a.png".
                        String iconUrl = "http://loans.example/app/images" + dataBean.getProductInfo().getLogo();
                        GlideManager.getsInstance().loadImageToUrL(ProductDetailActivity.this, iconUrl, productIcon);
                        // Ranges are shown as lower--upper, e.g. limits 1000 and 5000 display as
                        // "1000--5000".
                        productParagraph.setText(dataBean.getProductInfo().getLower_limit_amount() + "--" + dataBean.getProductInfo().getUpper_limit_amount());
                        rate.setText(dataBean.getProductInfo().getRate());
                        month.setText(dataBean.getProductInfo().getLower_limit_stage() + "--" + dataBean.getProductInfo().getUpper_limit_stage());
                        outMoney.setText(dataBean.getProductInfo().getFast_lending_time());
                        // Conditions arrive separated by full-width semicolons; each becomes a
                        // line break, so "A；B" shows as two lines.
                        String text = dataBean.getProductInfo().getAuditing().replace('；', '\n');
                        condition.setText(text);
                        // Read back from the title just set, so it equals the product name.
                        productName = titleTv.getText().toString();
                        tagBeans = dataBean.getTag();
                        List<ProductDetailBean.DataBean.ApplicantBean> applicantBeans = dataBean.getApplicant();
                        tagAdapter.setTagBeans(tagBeans);
                        applicantAdapter.setApplicantBeans(applicantBeans);
                        showProgressDialog.cancelProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure leaves the screen empty and dataBean null.
                        showProgressDialog.cancelProgressDialog();
                        ToastUtil.toast(context, "网络连接错误,请检查网络");
                    }
                });
        tagRecyclerView.setAdapter(tagAdapter);
        applicantRecyclerView.setAdapter(applicantAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.image_customer:
                // Opens an external chat app by URI scheme; if nothing installed handles it,
                // startActivity throws and a toast is shown instead of a crash.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=100000000";
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toast(context, "未安装手Q或安装的版本不支持");
                }

                break;
            case R.id.ll_submit:
                if (dataBean == null) {
                    break;
                }
                String name = dataBean.getProductInfo().getName();
                String date = DateUtil.getNowDate();
                int id = dataBean.getProductInfo().getId();
                String logoUrl = dataBean.getProductInfo().getLogo();

                // Lookup is by product name, so a record is added only on the first submit for
                // that name; repeated taps add nothing.
                List<Apply> applyList = ApplyDao.getInstance(this).queryForName(dataBean.getProductInfo().getName());
                if (applyList.size() == 0) {
                    Apply apply = new Apply();
                    apply.setProduct_name(name);
                    apply.setDate(date);
                    apply.setProduct_id(id);
                    apply.setLogo_url(logoUrl);
                    ApplyDao.getInstance(this).add(apply);
                }
                // postMsg is asynchronous; navigation below does not wait for it.
                postMsg();
                // Name, date, logo and id persist under fixed keys, so they outlive this activity.
                SharedPreferencesUtil.getInstance(this).putDataString("name", name);
                SharedPreferencesUtil.getInstance(this).putDataString("date", date);
                SharedPreferencesUtil.getInstance(this).putDataString("logoUrl", logoUrl);
                SharedPreferencesUtil.getInstance(this).putDataInt("productId", id);
                Intent intent1 = new Intent(this, MyWebViewActivity.class);
                intent1.putExtra("name", name);
                intent1.putExtra("date", date);
                intent1.putExtra("productId", id);
                String proUrl = dataBean.getProductInfo().getUrl();
                intent1.putExtra("url", proUrl);
                startActivity(intent1);
                break;
        }


    }

    /**
     * Posts a browse record for the loaded product with the user id and phone that RegisterAty
     * stores under user_ID and number after login. The response is parsed and logged only; nothing
     * on screen changes.
     */
    private void postMsg() {
        int memberId = SharedPreferencesUtil.getInstance(this).getDataInt("user_ID");
        final int id = dataBean.getProductInfo().getId();
        // banner_in is only logged here; RegisterAty writes 2 to it on login.
        int banner_in = SharedPreferencesUtil.getInstance(this).getDataInt("banner_in");
        Log.d("333", "banner_in:" + banner_in);
        final String phone = SharedPreferencesUtil.getInstance(this).getDataString("number");
        String postUrl = "http://loans.example/app/browse/addBrowse";
        OkGo.<String>post(postUrl)
                .upString("{\"memberId\":1,\"pageNumber\":1,\"pageSize\":10}")
                .params("memberId", memberId)
                .params("phone", phone)
                .params("productId", id)
                .params("type", mType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Gson gson = GsonSingle.getGson();
                        AddBrowse.DataBean addBrowse = gson.fromJson(result, AddBrowse.DataBean.class);
                        int type;
                        if (addBrowse.getType() != 0) {
                            type = addBrowse.getType();
                        } else {
                            type = 0;
                        }
                        int member_id = addBrowse.getMember_id();

                        Log.d("ProductDetailActivity", phone);
                        Log.d("ProductDetailActivity", "id:" + id);
                        Log.d("ProductDetailActivity", "member_id:" + member_id);
                        Log.d("ProductDetailActivity", "type:" + type);
                    }
                });
    }
}
