/*
 * Keeps the running Application in a static field so other code can reach it through getInstance.
 * onCreate sets the field after the QuickSdk parent setup has run, then hands the same instance to
 * GlobalVariablesUtils. getInstance checks through TDLog that onCreate has already stored it.
 */
package com.evdetix.tfsg.qk;

import android.app.Application;

import com.quicksdk.QuickSdkApplication;
import com.evdetix.fblx.common.GlobalVariablesUtils;
import com.evdetix.fblx.common.TDLog;

public class MyGameApplication extends QuickSdkApplication {
	private static Application mInstance = null;
	private static String TAG = MyGameApplication.class.getSimpleName();

	public static void SetInstance(Application app) {
		mInstance = app;
	}

	public static Application getInstance() {
		TDLog.assertTrue(mInstance != null, "GameApplication instance is null");
		return mInstance;
	}

	@Override
	public void onCreate() {
		TDLog.v(TAG, "onCreate");
		TDLog.v(TAG, "this is a debug package");
		super.onCreate();
		SetInstance(this);
		GlobalVariablesUtils.Init(this);
	}
}
