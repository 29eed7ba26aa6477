/*
 * Lifecycle callback for a network request: start, success (optionally with a Page), server
 * failure with code and message, network error and completion; the boolean overloads toggle a
 * progress dialog.
 */
package com.sylavia.net.callback;

import com.sylavia.homepage.bean.Page;

/**
 * 网络连接的回调
 * 
 * @param <T>
 */
public interface NetResultCallback<T> {

	void onStartd();
	void onStartd(boolean isPressDialog);

	void onSucess(T t);
	void onSucess(T data, Page page);

	void onFailture(String errorCode, String errorMsg);

	void onError();

	void onComplete();
	void onComplete(boolean isPressDialog);

}
