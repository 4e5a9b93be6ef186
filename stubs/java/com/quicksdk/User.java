// Stand-in for the QuickSDK host library (not served by any registry): forwards log-in, log-out and role reports to the channel plug-in.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;

public class User {
	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		QuickSDK.getInstance().factory().adtUser().login(activity);
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().factory().adtUser().logout(activity);
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) {
		QuickSDK.getInstance().factory().adtUser().setGameRoleInfo(activity, info, isCreateRole);
	}
}
