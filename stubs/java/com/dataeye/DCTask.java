// Stand-in for the DataEye analytics SDK (not served by any registry): each call is logged with its values under the tag "DataEye".
package com.dataeye;

import android.util.Log;

public class DCTask {
	public static void begin(String taskId, DCTaskType type) {
		Log.i("DataEye", "DCTask.begin " + taskId + " " + type);
	}

	public static void complete(String taskId) {
		Log.i("DataEye", "DCTask.complete " + taskId);
	}
}
