/*
 * Serves one fragment per position from the list given to setFragmentList, and titles page i with
 * the c_name of tab bean i. getCount is 0 until fragments are set, and a title is null when no
 * bean exists for that position.
 */
package com.sylavia.homepage.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sylavia.homepage.bean.TabBean;

import java.util.List;

/**
 * The home tab's category pages; their titles come with the tab beans.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<TabBean.DataBean> tabBeans;

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    /**
     * Only this setter calls notifyDataSetChanged, so set the fragment list first; the pager then
     * re-reads the count and titles together.
     */
    public void setTabBeans(List<TabBean.DataBean> tabBeans) {
        this.tabBeans = tabBeans;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabBeans != null && position < tabBeans.size() ? tabBeans.get(position).getC_name() : null;
    }
}
