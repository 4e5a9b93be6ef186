/*
 * Thin wrappers over android.util.Log. Unlike Logs, verbose and debug output here has no switch
 * and always logs.
 */
package com.evdetix.fblx.common;

import android.util.Log;

public class TDLog {
	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * Logs msg as an error when condition is false; never throws.
	 */
	public static void assertTrue(boolean condition, String msg) {
		// Only a false condition logs, at error level under the tag TDLog.
		if (!condition) {
			Log.e("TDLog", msg);
		}
	}
}
