/*
 * Shows short, centred toasts through a single shared Toast instance. A new call replaces the
 * visible text instead of queueing another toast.
 */
package com.miribex.uparty.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 功能描述:消息提示工具类 <br>
 */
public class ToastUtils {

	private static Toast toast = null;

	/**
	 * 文字显示Toast
	 *
	 */
	public static void showToast(Context context, String msg) {
		if (!TextUtils.isEmpty(msg)) {
			// The toast is created once from the application context, so the static field holds
			// that context rather than the caller's. Empty text or resource id 0 is ignored.
			if (toast == null) {
				toast = Toast.makeText(context.getApplicationContext(), msg,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
			} else {
				toast.setText(msg);
			}
			toast.show();
		}
	}

	/**
	 * 文字资源显示Toast
	 *
	 */
	public static void showToast(Context context, int resourceId) {
		if (resourceId != 0) {
			if (toast == null) {
				toast = Toast.makeText(context.getApplicationContext(),
						resourceId, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
			} else {
				toast.setText(resourceId);
			}
			toast.show();
		}
	}

}
