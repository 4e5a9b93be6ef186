/*
 * Runs QuickSDK inside Unity's activity. onCreate registers every notifier, then creates and
 * initialises the SDK, and each notifier turns an SDK result into a Unity3DCallback call with a
 * SUCCESS or FAIL status and a string. pay, exit, UploadUserInfo and SetPayUserInfo are the game's
 * entry points, and SetPayUserInfo must run before pay because pay sends the stored role.
 * Lifecycle callbacks and activity results are forwarded to Sdk, so the SDK sees the same
 * lifecycle as the game.
 */
package com.evdetix.tfsg.qk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evdetix.fblx.DataEyeUtil;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;

/**
 * The game's activity: starts QuickSDK and carries its results back to Unity through
 * Unity3DCallback.
 */
public class MainActivity extends UnityPlayerActivity {
	private static final String TAG = "MainActivity";
	/**
	 * Set only by SetPayUserInfo and read only by pay; null until the game calls SetPayUserInfo.
	 */
	private GameRoleInfo payRoleInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Notifiers are registered before init, so the init result and every later login, pay or
		// exit result already has a receiver.
		setNotifiers();
		Sdk.getInstance().onCreate(this);
		// The product code and key come from AppConfig. init's outcome arrives through the
		// InitNotifier, not as a return value.
		Sdk.getInstance().init(this, AppConfig.getInstance().getProductCode(),
				AppConfig.getInstance().getConfigValue("product_key"));
	}

	private void setNotifiers() {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// initSDK has already told Unity.
				Log.d(TAG, "init success");
			}

			@Override
			public void onFailed(String message, String trace) {
				// Unity gets the SDK's failure message; trace is not passed on.
				Unity3DCallback.doInitSDKCallback(Unity3DCallback.FAIL, message);
			}
		}).setLoginNotifier(new UserNotifier(Unity3DCallback.CALLBACKTYPE_Login)).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				// Logout success carries an empty string.
				Unity3DCallback.doLogoutCallback(Unity3DCallback.SUCCESS, "");
			}

			@Override
			public void onFailed(String message, String trace) {
				Unity3DCallback.doLogoutCallback(Unity3DCallback.FAIL, message);
			}
		}).setSwitchAccountNotifier(new UserNotifier(Unity3DCallback.CALLBACKTYPE_SwitchUser)).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				// Success reports the game's own order id, not the SDK order id, and extrasParams
				// is not passed on.
				Unity3DCallback.doPayCallback(Unity3DCallback.SUCCESS, cpOrderID);
			}

			@Override
			public void onCancel(String cpOrderID) {
				// A cancel also reports FAIL, with the order id as its text, while a failure sends
				// the SDK's message instead. Unity therefore receives the order id only on success
				// and cancel.
				Unity3DCallback.doPayCallback(Unity3DCallback.FAIL, cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				Unity3DCallback.doPayCallback(Unity3DCallback.FAIL, message);
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				Unity3DCallback.doExitCallback(Unity3DCallback.SUCCESS, "");
				// The activity finishes only after Unity has been told, and only on a confirmed
				// exit; a failed exit leaves it running.
				finish();
			}

			@Override
			public void onFailed(String message, String trace) {
				Unity3DCallback.doExitCallback(Unity3DCallback.FAIL, message);
			}
		});
	}

	/**
	 * Log-in and switch-account results: the user as JSON on success, FAIL otherwise.
	 */
	private static class UserNotifier implements SwitchAccountNotifier {
		/**
		 * Either CALLBACKTYPE_Login or CALLBACKTYPE_SwitchUser; it is the only thing that differs
		 * between the two notifier instances.
		 */
		private final String callbackType;

		UserNotifier(String callbackType) {
			this.callbackType = callbackType;
		}

		@Override
		public void onSuccess(UserInfo userInfo) {
			Unity3DCallback.callback(callbackType, Unity3DCallback.SUCCESS, userJson(userInfo));
		}

		@Override
		public void onCancel() {
			// Cancel sends the literal "cancel" as its text.
			Unity3DCallback.callback(callbackType, Unity3DCallback.FAIL, "cancel");
		}

		@Override
		public void onFailed(String message, String trace) {
			Unity3DCallback.callback(callbackType, Unity3DCallback.FAIL, message);
		}
	}

	/**
	 * Builds an object with uid, userName and token. With org.json a null value removes the key
	 * instead of storing null, and a put failure is logged while the partial object is still
	 * returned.
	 */
	private static String userJson(UserInfo userInfo) {
		JSONObject user = new JSONObject();
		try {
			user.put("uid", userInfo.getUID());
			user.put("userName", userInfo.getUserName());
			user.put("token", userInfo.getToken());
		} catch (Exception e) {
			Log.e(TAG, "user info", e);
		}
		return user.toString();
	}

	/**
	 * Copies the nine values into a new GameRoleInfo under the SDK's names: RoleName becomes the
	 * game role name, UserLevel the role level and createTime the role create time.
	 */
	private static GameRoleInfo roleInfo(String ServerID, String ServerName, String RoleName, String RoleID,
			String UserLevel, String VipLevel, String GameBalance, String PartyName, String createTime) {
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID(ServerID);
		role.setServerName(ServerName);
		role.setGameRoleName(RoleName);
		role.setGameRoleID(RoleID);
		role.setGameRoleLevel(UserLevel);
		role.setVipLevel(VipLevel);
		role.setGameBalance(GameBalance);
		role.setPartyName(PartyName);
		role.setRoleCreateTime(createTime);
		return role;
	}

	/**
	 * The order carries the game's order id, goods name, count, amount and goods id; the result
	 * comes back through the PayNotifier, not from this call.
	 */
	public void pay(String appOrderId, String productName, int productCount, int productAmount, String productID) {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID(appOrderId);
		order.setGoodsName(productName);
		order.setCount(productCount);
		order.setAmount(productAmount);
		order.setGoodsID(productID);
		// payRoleInfo is whatever SetPayUserInfo last stored, or null if it was never called.
		Payment.getInstance().pay(this, order, payRoleInfo);
	}

	public void exit() {
		// The outcome arrives through the ExitNotifier, which finishes the activity on success.
		Sdk.getInstance().exit(this);
	}

	public void UploadUserInfo(String ServerID, String ServerName, String RoleName, String RoleID, String UserLevel,
			String VipLevel, String GameBalance, String PartyName, String createTime, boolean isNew) {
		// isNew is passed through as given.
		User.getInstance().setGameRoleInfo(this, roleInfo(ServerID, ServerName, RoleName, RoleID, UserLevel,
				VipLevel, GameBalance, PartyName, createTime), isNew);
	}

	public void SetPayUserInfo(String ServerID, String ServerName, String RoleName, String RoleID, String UserLevel,
			String VipLevel, String GameBalance, String PartyName, String createTime) {
		// Only stores the role; nothing reaches the SDK until pay.
		payRoleInfo = roleInfo(ServerID, ServerName, RoleName, RoleID, UserLevel, VipLevel, GameBalance, PartyName,
				createTime);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
		// DataEyeUtil gets resume here and pause in onPause, so the two stay paired with the
		// activity.
		DataEyeUtil.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
		DataEyeUtil.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		// The SDK is told before super.onDestroy, the reverse of the other callbacks, so it runs
		// before the activity is torn down.
		Sdk.getInstance().onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, including ones the game itself started, is also handed to the SDK.
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
}
