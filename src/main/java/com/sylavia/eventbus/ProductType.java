/*
 * Immutable wrapper around a single int product type code.
 */
package com.sylavia.eventbus;

/**
 * 传入产品类型
 */
public class ProductType {
    private int type;
    public ProductType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
