// Stand-in for the DalmeZa channel SDK (sign-in and billing, not rebuilt here): a guest signs in with the device's ANDROID_ID and a fresh
// token; billing answers unpaid and the real-name check answers cancelled, unless a test's own call
// sets them. Every call is logged under the tag "DalmeZa".
package com.dalmeza.main;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

import com.dalmeza.callback.YYWApiCallback;
import com.dalmeza.callback.YYWExitCallback;
import com.dalmeza.callback.YYWPayCallBack;
import com.dalmeza.callback.YYWUserCallBack;
import com.dalmeza.domain.YYWOrder;
import com.dalmeza.domain.YYWUser;

public class DalmeZa {
	private static final String TAG = "DalmeZa";
	private static final DalmeZa instance = new DalmeZa();
	private YYWUser user;
	private boolean paid = false;
	private Integer verifiedAge = null;

	public static DalmeZa getInstance() {
		return instance;
	}

	/** For tests only: whether billing answers paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/** For tests only: the age that the real-name check answers; null answers cancelled. */
	public void setVerifiedAge(Integer age) {
		this.verifiedAge = age;
	}

	public void initSdk(Activity activity) {
		Log.i(TAG, "initSdk " + activity.getClass().getName());
	}

	public void login(Activity activity, YYWUserCallBack callBack) {
		user = new YYWUser();
		user.uid = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		user.userName = "guest_" + user.uid;
		user.token = UUID.randomUUID().toString();
		Log.i(TAG, "login uid=" + user.uid + " token=" + user.token);
		callBack.onLoginSuccess(user, null);
	}

	public void doGetVerifiedInfo(Activity activity, YYWApiCallback callback) {
		Log.i(TAG, "doGetVerifiedInfo age=" + verifiedAge);
		if (verifiedAge == null) {
			callback.onVerifyCancel();
		} else {
			callback.onVerifySuccess("{\"age\":" + verifiedAge + "}");
		}
	}

	public void logout(Activity activity) {
		Log.i(TAG, "logout");
		user = null;
	}

	public void setData(Activity activity, String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName, String roleCTime, String type) {
		Log.i(TAG, "setData roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel + " zoneId="
				+ zoneId + " zoneName=" + zoneName + " roleCTime=" + roleCTime + " type=" + type);
	}

	public void pay(Activity activity, YYWOrder order, YYWPayCallBack callBack) {
		Log.i(TAG, "pay " + order + " paid=" + paid);
		if (paid) {
			callBack.onPaySuccess(user, order, null);
		} else {
			callBack.onPayFailed("unpaid", null);
		}
	}

	public void exit(Activity activity, YYWExitCallback callback) {
		Log.i(TAG, "exit");
		callback.onExit();
	}

	public void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public void launchActivityOnCreate(Activity activity) {
		Log.i(TAG, "launchActivityOnCreate");
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public void launchActivityonOnNewIntent(Intent intent) {
		Log.i(TAG, "launchActivityonOnNewIntent " + intent);
	}

	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
