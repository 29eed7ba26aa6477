/*
 * Category tabs: each entry takes c_id and c_name from DictionaryItem, and MyViewPagerAdapter
 * titles its pages with c_name.
 */
package com.sylavia.homepage.bean;

import java.util.List;

public class TabBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends DictionaryItem {
    }
}
