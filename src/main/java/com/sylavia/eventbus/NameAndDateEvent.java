/*
 * Mutable payload carrying a product's name, a date string, a numeric id and an image URL. The
 * four-argument constructor fills every field at once. The no-argument one leaves the strings null
 * and the id zero, for the setters to fill.
 */
package com.sylavia.eventbus;

/**
 * 名字、时间
 */
public class NameAndDateEvent {

    /**
     * These fields are package-private, so classes in com.sylavia.eventbus can read them without
     * the getters.
     */
    String productName,nowDate;
    int productId;
    String imgUrl;
    public NameAndDateEvent() {
        super();
    }
    public NameAndDateEvent(String productName,String nowDate,int productId,String imgUrl) {
        this.productName = productName;
        this.nowDate = nowDate;
        this.productId = productId;
        this.imgUrl = imgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getNowDate() {
        return nowDate;
    }

    public int getProductId() {
        return productId;
    }

    public String getImgUrl() {
        return imgUrl;
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
