/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: a GET, its params in the query.
 */
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build() {
        return new okhttp3.Request.Builder().url(urlWithParams()).get().build();
    }
}
