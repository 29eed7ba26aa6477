/*
 * Shows short toasts while isDebug is set. toast reuses one cached system toast, and makeText1
 * builds a vertically centred toast from a custom layout.
 */
package com.sylavia.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylavia.R;

public class ToastUtil {

	private static boolean isDebug = true;
	private static Toast makeText;

	public static void toast1(Context context, String msg) {
		if (isDebug) {
			// The custom toast is shown only while no cached toast exists, so after the first
			// toast call this method does nothing.
			if (null == makeText) {
				makeText1(context, msg, Toast.LENGTH_SHORT);
			}
		}
	}

	public static void toast(Context context, String msg) {
		// The cached toast is kept in a static field, so it is built from the application context
		// rather than the caller's context.
		context = context.getApplicationContext();
		if (isDebug) {
			if (null == makeText) {
				makeText = Toast.makeText(context, "", Toast.LENGTH_SHORT);
			}
			makeText.setText(msg);
			makeText.show();
		}
	}

	public static void makeText1(Context context, CharSequence text,
			int duration) {
		Toast result = new Toast(context);

		LayoutInflater inflate = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(R.layout.toast_layout, null);
		TextView tv = v.findViewById(R.id.toast_text);
		tv.setText(text);

		result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		result.setDuration(duration);
		result.setView(v);
        result.show();
	}

}
