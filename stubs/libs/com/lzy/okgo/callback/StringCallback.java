/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: the callback that receives a
 * reply's body as text, on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** A 2xx reply. */
    public abstract void onSuccess(Response<String> response);

    /** Any other reply, with its body, or a failed request, with a null body. */
    public void onError(Response<String> response) {
    }
}
