/*
 * Receives a request's result or error text, plus an int naming which request it came from.
 */
package com.sylavia.event.minterface;

/**
 * 网络请求接口
 */
public interface OnNetResultListener {
    void onSuccessfulListener(String result,int from);
    void onFailureListener(String errResult,int from);
}
