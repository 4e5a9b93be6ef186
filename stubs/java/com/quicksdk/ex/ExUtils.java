// Stand-in for the QuickSDK host library (not served by any registry): logs a throwable's stack trace.
package com.quicksdk.ex;

import android.util.Log;

public class ExUtils {
	public static void printThrowableInfo(Throwable e) {
		Log.e("QuickSDK", Log.getStackTraceString(e));
	}
}
