// Stand-in for the QuickSDK host library (not served by any registry): stands for the QuickSDK account server, which checks a channel log-in; with no server here it
// hands the channel's user straight to the game's notifier.
package com.quicksdk.net;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {
	private static final Connect instance = new Connect();

	public static Connect getInstance() {
		return instance;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		Log.d("QuickSDK", "login uid=" + userInfo.getUID());
		if (notifier != null) {
			notifier.onSuccess(userInfo);
		}
	}
}
