/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: a POST. Its body is the
 * upString text as JSON when one is given, the params then going into the query; else the params
 * as a form.
 */
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private String upString;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upString(String upString) {
        this.upString = upString;
        return this;
    }

    @Override
    protected okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (upString != null) {
            return builder.url(urlWithParams()).post(RequestBody.create(JSON, upString)).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return builder.url(url).post(form.build()).build();
    }
}
