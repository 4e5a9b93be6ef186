// Stand-in for the QuickSDK host library (not served by any registry): forwards extension functions to the channel plug-in and reads the
// channel config; there are no host plug-ins here, so callPlugin only logs.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

import com.quicksdk.utility.AppConfig;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public boolean isFunctionSupported(int funcType) {
		return QuickSDK.getInstance().factory().adtExtend().isFunctionSupported(funcType);
	}

	public String callFunction(Activity activity, int funcType) {
		return QuickSDK.getInstance().factory().adtExtend().callFunction(activity, funcType);
	}

	public int getChannelType() {
		return AppConfig.getInstance().getChannelType();
	}

	public String getExtrasConfig(String key) {
		return AppConfig.getInstance().getConfigValue(key);
	}

	public void callPlugin(Activity activity, int pluginType, Object... params) {
		Log.d("QuickSDK", "callPlugin " + pluginType + " " + Arrays.toString(params));
	}
}
