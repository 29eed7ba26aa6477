/*
 * A generic reply that Gson fills with a string code, a message, a payload of type T and a Page. T
 * is fixed by the type the reply is parsed as, and page stays null when the reply has no paging
 * key.
 */
package com.sylavia.net.bean;

import com.sylavia.homepage.bean.Page;

/**
 * A server reply: code "1" is success.
 */
public class BaseResult<T> {
    private String code;
    private String msg;
    private T data;
    private Page page;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
