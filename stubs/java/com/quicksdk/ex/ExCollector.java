// Stand-in for the QuickSDK host library (not served by any registry): collects errors; here it only logs them, as there is no report server.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
	public static void reportError(Throwable e, ExNode node) {
		Log.e("QuickSDK", "reportError " + node + ": " + e);
	}
}
