/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: builds GET and POST requests
 * (run on one shared OkHttp client, see Request).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
