/*
 * ORMLite entity for tb_apply. The id is generated on insert; product_name and userId are stored
 * in the tb_name and tb_userId columns, and the other fields use their own names as columns. The
 * id and userId fields have no accessors here and are reached by ORMLite directly.
 */
package com.sylavia.user.apply;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 申请记录
 */
@DatabaseTable(tableName = "tb_apply")
public class Apply {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "tb_name")
    private String product_name;
    @DatabaseField(columnName = "tb_userId")
    private int userId;
    @DatabaseField
    private int product_id;
    @DatabaseField
    private String date;
    @DatabaseField
    private String logo_url;

    /**
     * ORMLite needs a no-argument constructor to build the objects it reads back from the table.
     */
    public Apply() {
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }
}
