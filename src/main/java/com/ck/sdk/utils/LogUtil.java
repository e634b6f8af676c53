/*
 * Thin wrapper that writes an info-level message to Android's log.
 */
package com.ck.sdk.utils;

import android.util.Log;

public class LogUtil {

	public static void iT(String tag, String msg) {
		Log.i(tag, msg);
	}
}
