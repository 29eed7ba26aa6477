/*
 * Gson model of a product's detail reply. Data holds the product with its limits, rate, lending
 * time, auditing text and url, plus a tag list and an applicant list. TagBean and ApplicantBean
 * declare nothing, so every field of each comes from Tag and Applicant.
 */
package com.sylavia.homepage.bean;

import java.util.List;

public class ProductDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProductInfoBean productInfo;
        private List<TagBean> tag;
        private List<ApplicantBean> applicant;

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public List<ApplicantBean> getApplicant() {
            return applicant;
        }

        /**
         * These keys are snake_case. DetailTest expects the screen to show the amount and stage
         * ranges as lower and upper joined by "--", so 2000 and 20000 give 2000--20000, and 6 and
         * 24 give 6--24.
         */
        public static class ProductInfoBean extends ProductInfo {
            private int lower_limit_amount;
            private int upper_limit_amount;
            private String rate;
            private int lower_limit_stage;
            private int upper_limit_stage;
            private String fast_lending_time;
            private String auditing;
            private String url;

            public int getLower_limit_amount() {
                return lower_limit_amount;
            }

            public int getUpper_limit_amount() {
                return upper_limit_amount;
            }

            public String getRate() {
                return rate;
            }

            public int getLower_limit_stage() {
                return lower_limit_stage;
            }

            public int getUpper_limit_stage() {
                return upper_limit_stage;
            }

            public String getFast_lending_time() {
                return fast_lending_time;
            }

            public String getAuditing() {
                return auditing;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class TagBean extends Tag {
        }

        public static class ApplicantBean extends Applicant {
        }
    }
}
