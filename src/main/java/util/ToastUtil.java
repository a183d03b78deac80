/*
 * Shows short or long toasts from a string or a string resource id. Every toast uses the context
 * held by the AppContext singleton, so callers need no context of their own.
 */
package util;

import android.widget.Toast;

import app.AppContext;

public class ToastUtil {

	public static void showShort(String msg) {
		show(msg, Toast.LENGTH_SHORT);
	}

	public static void showShort(int resId) {
		show(resId, Toast.LENGTH_SHORT);
	}

	public static void showLong(String msg) {
		show(msg, Toast.LENGTH_LONG);
	}

	public static void showLong(int resId) {
		show(resId, Toast.LENGTH_LONG);
	}

	private static void show(String msg, int time) {
		Toast.makeText(AppContext.getInstance().mContext, msg, time)
				.show();
	}

	private static void show(int msgId, int time) {
		Toast.makeText(AppContext.getInstance().mContext, msgId, time)
				.show();
	}
}
