// Stand-in for the DataEye analytics SDK (not served by any registry): each call is logged with its values under the tag "DataEye".
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
	public static void setReportMode(int mode) {
		Log.i("DataEye", "DCAgent.setReportMode " + mode);
	}

	public static void initConfig(Context context, String appId, String channelId) {
		Log.i("DataEye", "DCAgent.initConfig " + appId + " " + channelId);
	}

	public static void onResume(Context context) {
		Log.i("DataEye", "DCAgent.onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i("DataEye", "DCAgent.onPause " + context.getClass().getName());
	}
}
