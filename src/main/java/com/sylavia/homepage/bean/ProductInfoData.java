/*
 * A page of products: the list sits beside the paging ints inherited from Page.
 */
package com.sylavia.homepage.bean;

import java.util.List;

public class ProductInfoData extends Page {
    private List<ProductInfo> list;

    public List<ProductInfo> getList() {
        return list;
    }

    public void setList(List<ProductInfo> list) {
        this.list = list;
    }
}
