/*
 * Base for fragments that build their view in onCreateView. It records the host activity as
 * context, inflates setLayout() without attaching it to the container, and then hands the root to
 * the subclass hooks. bindView searches that root, so it may be used only after inflation.
 */
package com.sylavia.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates setLayout(), then runs initView, initData and initEvents in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(setLayout(), container, false);
        initView(rootView);
        initData();
        initEvents();
        return rootView;
    }

    protected abstract int setLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initEvents();

    protected <T extends View> T bindView(int id) {
        return rootView.findViewById(id);
    }
}
