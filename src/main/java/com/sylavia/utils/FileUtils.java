/*
 * Checks that external storage is mounted before a feature uses it, and tells the user by toast
 * when it is not.
 */
package com.sylavia.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

@SuppressWarnings("ALL")
public class FileUtils {
	/**
	 * 判断手机SD
	 */
	public static boolean checkSDcard(Context context) {
		boolean isMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (!isMounted) {
			// The toast asks the user to insert a storage card.
			Toast.makeText(context, "请插入手机存储卡再使用本功能",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		// This line is reached only when storage is mounted, so the result here is always true.
		return isMounted;
	}
}
