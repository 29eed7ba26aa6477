package com.sylavia.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog per instance.
 */
public class DialogUtil {
    private ProgressDialog progressDialog;

    public void showProgressDialog(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Safe from any thread: a dialog dismissed off its own thread posts the dismissal to it.
     */
    public void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
