package com.sylavia.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * A screen with the shared title bar: sets setLayout() as content, then runs initView, initData
 * and initEvent in that order.
 */
public abstract class BaseTitleActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(setLayout());
        initView();
        initData();
        initEvent();
    }

    public abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    protected <T extends View> T bindView(int id) {
        return findViewById(id);
    }
}
