package com.sylavia.homepage.bean;

/**
 * A browse record: which product, and from where it was opened.
 */
public class ApplyInfo {
    private int product_id;
    private int type;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
