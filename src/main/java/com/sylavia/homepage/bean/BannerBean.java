/*
 * Gson model of the banner reply: a data list whose entries each pair a thumbe image string with a
 * product_id.
 */
package com.sylavia.homepage.bean;

import java.util.List;

public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String thumbe;
        private int product_id;

        public String getThumbe() {
            return thumbe;
        }

        public int getProduct_id() {
            return product_id;
        }
    }
}
