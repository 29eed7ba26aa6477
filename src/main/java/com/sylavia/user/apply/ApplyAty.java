/*
 * Lists the locally stored application records in the reverse of the order ApplyDao returns them.
 * Tapping a record's button opens a product detail screen for it. initData reads every record,
 * copies them in reverse into applyLists and hands that list to a new ApplyAdapter. onApplyClick
 * resolves the tapped position against that same reversed list. The title bar's back button
 * finishes the screen, and its customer icon opens an external chat link.
 */
package com.sylavia.user.apply;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.base.BaseTitleActivity;
import com.sylavia.user.ProductDetailActivity;
import com.sylavia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录
 */
public class ApplyAty extends BaseTitleActivity implements ApplyAdapter.ApplyClickListener{

    private ImageButton backIv;
    private TextView titleTv;
    private ImageView customerIv;
    private ListView listView;
    private ApplyAdapter adapter;
    /**
     * 添加申请的列表
     */
    private List<Apply> applyLists=new ArrayList<>();
    private List<Apply> applyList;

    @Override
    public int setLayout() {
        return R.layout.aty_apply;
    }



    @Override
    protected void initView() {
        backIv = bindView(R.id.title_back);
        titleTv = bindView(R.id.title_text);
        customerIv = bindView(R.id.image_customer);

        listView = bindView(R.id.act_apply_list);
    }
    @Override
    protected void initEvent() {
        backIv.setOnClickListener(this);
        customerIv.setOnClickListener(this);
        // adapter is only assigned in initData, so this line needs initData to have run already.
        adapter.setApplyClickListener(this);
    }

    @Override
    protected void initData() {
        applyList = ApplyDao.getInstance(this).queryAll();
        // Walks down from the last index: with 3 records the loop adds get(2), get(1), get(0), so
        // the last record returned appears at the top.
        for(int i=applyList.size();i>0;i--){
            applyLists.add(applyList.get(i-1));
        }
        adapter=new ApplyAdapter(this);
        listView.setAdapter(adapter);
        titleTv.setText("申请记录");
        adapter.setApplyList(applyLists);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.image_customer:
                final String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                final Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                try {
                    // Without an app for this URI scheme startActivity throws, and the user gets a
                    // toast instead.
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toast(this, "未安装手Q或安装的版本不支持");
                }
                break;
        }
    }

    @Override
    public void onApplyClick(int applyPosition) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // Uses the reversed list because that is the list the adapter's positions refer to.
        int product_id = applyLists.get(applyPosition).getProduct_id();
        // Passes the tapped record's product id under productId, with type fixed at 3.
        intent.putExtra("type", 3);
        intent.putExtra("productId", product_id);
        startActivity(intent);
    }
}
