/*
 * A plain holder of three paging ints. BaseResult carries one beside its data, and ProductInfoData
 * extends it, so there the counters sit beside the list.
 */
package com.sylavia.homepage.bean;

/**
 * Paging of a list request and reply.
 */
public class Page {
    private int pageNumber;
    private int pageSize;
    private int totalPage;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
