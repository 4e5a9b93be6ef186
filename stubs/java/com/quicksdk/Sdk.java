// Stand-in for the QuickSDK host library (not served by any registry): forwards init, exit and the activity's lifecycle to the channel plug-in.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.d("QuickSDK", "init productCode=" + productCode + " productKey=" + productKey);
		QuickSDK.getInstance().factory().adtSdk().init(activity);
	}

	public void exit(Activity activity) {
		QuickSDK.getInstance().factory().adtSdk().exit(activity);
	}

	public void onCreate(Activity activity) {
		QuickSDK.getInstance().factory().adtActivity().onCreate(activity);
	}

	public void onStart(Activity activity) {
		QuickSDK.getInstance().factory().adtActivity().onStart(activity);
	}

	public void onRestart(Activity activity) {
		QuickSDK.getInstance().factory().adtActivity().onRestart(activity);
	}

	public void onResume(Activity activity) {
		QuickSDK.getInstance().factory().adtActivity().onResume(activity);
	}

	public void onPause(Activity activity) {
		QuickSDK.getInstance().factory().adtActivity().onPause(activity);
	}

	public void onStop(Activity activity) {
		QuickSDK.getInstance().factory().adtActivity().onStop(activity);
	}

	public void onDestroy(Activity activity) {
		QuickSDK.getInstance().factory().adtActivity().onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		QuickSDK.getInstance().factory().adtActivity().onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		QuickSDK.getInstance().factory().adtActivity().onActivityResult(activity, requestCode, resultCode, data);
	}
}
