/*
 * BaseTitleActivity runs initView before initData, so the views are bound before the intent extras
 * are applied. Here the customer-service icon of the shared title bar is hidden, and only the back
 * button is wired; it finishes the screen.
 */
package com.sylavia.user;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.base.BaseTitleActivity;

/**
 * Shows a product's page: titled with the "name" extra, loading the "url" extra.
 */
public class MyWebViewActivity extends BaseTitleActivity {
    private View backIb;
    private TextView titleTv;
    private WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void initView() {
        backIb = bindView(R.id.title_back);
        titleTv = bindView(R.id.title_text);
        webView = bindView(R.id.web_view);
        bindView(R.id.image_customer).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which TextView shows as empty text.
        titleTv.setText(getIntent().getStringExtra("name"));
        // links open inside this screen
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initEvent() {
        backIb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only title_back is given this listener, so any other id is ignored.
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }
}
