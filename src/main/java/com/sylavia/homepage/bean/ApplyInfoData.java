/*
 * Pairs the paging fields of Page with one page of ApplyInfo entries.
 */
package com.sylavia.homepage.bean;

import java.util.List;

public class ApplyInfoData extends Page{


    private List<ApplyInfo> list;

    public List<ApplyInfo> getList() {
        return list;
    }

    public void setList(List<ApplyInfo> list) {
        this.list = list;
    }
}
