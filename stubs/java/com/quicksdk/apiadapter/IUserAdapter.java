// Stand-in for the QuickSDK host library (not served by any registry): the plug-in's user adapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {
	void login(Activity activity);

	void logout(Activity activity);

	void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole);

	UserInfo getUserInfo(Activity activity);
}
