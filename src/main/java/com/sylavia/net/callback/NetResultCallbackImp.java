/*
 * Default callback that shows a loading dialog when a request starts and dismisses it on success,
 * failure, error and completion; failures and network errors also show a toast. One DialogUtil is
 * created lazily and kept in a field, so the dialog that was shown is the one that gets cancelled.
 */
package com.sylavia.net.callback;

import android.content.Context;

import com.sylavia.homepage.bean.Page;
import com.sylavia.utils.DialogUtil;
import com.sylavia.utils.StringUtil;
import com.sylavia.utils.ToastUtil;

public class NetResultCallbackImp<T> implements NetResultCallback<T> {
	private Context mContext;

	private DialogUtil showProgressDialog;

	public NetResultCallbackImp(Context context) {
		this.mContext = context;
	}

	@Override
	public void onStartd() {

	}

	@Override
	public void onStartd(boolean isPressDialog) {
		/** 请求开始,显示进度条 */
		if (null != mContext && isPressDialog) {
			// The dialog helper is reused across calls; it is shown only when a context exists and
			// the caller asks for it.
			if (null == showProgressDialog) {
				showProgressDialog = new DialogUtil();
			}
			showProgressDialog.showProgressDialog(mContext, "加载中...");

		}
	}

	@Override
	public void onSucess(T entity) {

		/** 完成后取消进度条 */
		if (null == showProgressDialog) {
			// Lazily created so the cancel call below never meets a null field, even if
			// onStartd(true) was never called.
			showProgressDialog = new DialogUtil();
		}
		showProgressDialog.cancelProgressDialog();

	}
	@Override
	public void onSucess(T data, Page page) {
		if (null == showProgressDialog) {
			showProgressDialog = new DialogUtil();
		}
		showProgressDialog.cancelProgressDialog();
	}
	@Override
	public void onFailture(String errorCode, String errorMsg) {
		if (null == showProgressDialog) {
			showProgressDialog = new DialogUtil();
		}
		showProgressDialog.cancelProgressDialog();
		// Blank messages are skipped, so a failure without text only closes the dialog.
		if(!StringUtil.isBlank(errorMsg)) {
			ToastUtil.toast(mContext,errorMsg);
		}
	}

	@Override
	public void onError() {
		ToastUtil.toast(mContext, "网络连接错误,请检查网络");

		if (null == showProgressDialog) {
			showProgressDialog = new DialogUtil();
		}
		showProgressDialog.cancelProgressDialog();

	}

	@Override
	public void onComplete() {
		if (null == showProgressDialog) {
			showProgressDialog = new DialogUtil();
		}
		showProgressDialog.cancelProgressDialog();

	}

	@Override
	public void onComplete(boolean isPressDialog) {
		/** 请求完成,取消进度条 */
		if (null != mContext && isPressDialog) {
			if (null == showProgressDialog) {
				showProgressDialog = new DialogUtil();
			}
			showProgressDialog.cancelProgressDialog();
		}
	}
}
