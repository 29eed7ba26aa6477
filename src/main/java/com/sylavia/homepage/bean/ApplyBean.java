/*
 * Holds one application entry as a plain data object: a logo URL, a name, a date kept as text and
 * a p_id number. Fields are set either through the full constructor or one setter at a time.
 */
package com.sylavia.homepage.bean;

/**
 * Apply实体类
 */
public class ApplyBean {

    private String logoUrl;
    private String name;
    private String date;
    private int p_id;

    /**
     * Leaves every field at its default: null strings and p_id 0.
     */
    public ApplyBean() {
    }

    public ApplyBean(String logoUrl, String name, String date, int p_id) {
        this.logoUrl = logoUrl;
        this.name = name;
        this.date = date;
        this.p_id = p_id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public int getP_id() {
        return p_id;
    }
}
