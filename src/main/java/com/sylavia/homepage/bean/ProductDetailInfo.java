/*
 * Has the same three keys as ProductDetailBean.DataBean, but typed with the base classes and given
 * setters. Gson skips keys with no matching field, so parsing a detail reply into this keeps only
 * the product's id, name and logo.
 */
package com.sylavia.homepage.bean;

import java.util.List;

public class ProductDetailInfo {
    private ProductInfo productInfo;
    private List<Tag> tag;
    private List<Applicant> applicant;

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public List<Tag> getTag() {
        return tag;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public List<Applicant> getApplicant() {
        return applicant;
    }

    public void setApplicant(List<Applicant> applicant) {
        this.applicant = applicant;
    }
}
