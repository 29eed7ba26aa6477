/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: a finished request's reply.
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The reply's body, or null when no reply came. */
    public T body() {
        return body;
    }
}
