/*
 * Gson model of a category's product-list reply. Data holds a list of rows, and each row is a
 * ProductInfo (id, name, logo) plus amount and stage limits, a slogan and a star score.
 */
package com.sylavia.homepage.bean;

import java.util.List;

public class ProductClassListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Gson matches JSON keys to field names exactly as written. These rows therefore read
         * camel-case keys such as lowerLimitAmount, while ProductDetailBean reads snake_case keys
         * such as lower_limit_amount.
         */
        public static class ListBean extends ProductInfo {
            private int lowerLimitAmount;
            private int upperLimitAmount;
            private int lowerLimitStage;
            private int upperLimitStage;
            private String slogan;
            private int star;

            public int getLowerLimitAmount() {
                return lowerLimitAmount;
            }

            public int getUpperLimitAmount() {
                return upperLimitAmount;
            }

            public int getLowerLimitStage() {
                return lowerLimitStage;
            }

            public int getUpperLimitStage() {
                return upperLimitStage;
            }

            public String getSlogan() {
                return slogan;
            }

            public int getStar() {
                return star;
            }
        }
    }
}
