// Stand-in for the QuickSDK host library (not served by any registry): the Application that loads the config and tells the channel plug-in
// that the app has started, before any other adapter is made.
package com.quicksdk;

import android.app.Application;

import com.quicksdk.utility.AppConfig;

public class QuickSdkApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.getInstance().init(this);
		QuickSDK.getInstance().factory().adtActivity().onApplicationInit(this);
	}
}
