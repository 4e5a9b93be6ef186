/*
 * Bridges Unity calls to the QuickSDK. Action methods (login, logout, pay, exit, role reports,
 * panels) only queue a Runnable with runOnUiThread and return at once with no result, so the work
 * happens later on the UI thread. Query methods run on the caller's thread and answer with
 * strings, "1" for supported and "0" for not, which Unity reads as plain text. Only initSDK
 * answers here through Unity3DCallback.
 */
package com.evdetix.tfsg.qk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.evdetix.fblx.common.Utils;

/**
 * Static entry points for Unity. Each UI action is posted to the current activity's UI thread; for
 * pay, exit and the role reports that activity must be a MainActivity or the cast fails.
 */
public class QuickSDKGameSdk {

	// SDK初始化
	public static void initSDK(String appid, String appKey) {
		// Once the UI thread runs this task, it reports SUCCESS with empty data to Unity.
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				Unity3DCallback.doInitSDKCallback(Unity3DCallback.SUCCESS, "");
			}
		});
	}

	// SDK登录
	public static void login() {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				// The activity is fetched again inside run, so login uses whatever activity Utils
				// returns when the task executes, not when login() was called.
				User.getInstance().login(Utils.GetActivity());
			}
		});
	}

	// SDK注销
	public static void logout() {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				User.getInstance().logout(Utils.GetActivity());
			}
		});
	}

	// 充值
	public static void pay(final String appOrderId, final String productName,
			final int productCount, final int productAmount,
			final String productID) {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				final MainActivity activity = (MainActivity) Utils
						.GetActivity();
				// The arguments are final so the deferred Runnable can capture them and pass them
				// unchanged to MainActivity.pay.
				activity.pay(appOrderId, productName, productCount,
						productAmount, productID);
			}
		});
	}

	public static void exit() {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				final MainActivity activity = (MainActivity) Utils
						.GetActivity();
				activity.exit();
			}
		});

	}

	public static void UploadUserInfo(final String ServerID,
			final String ServerName, final String RoleName,
			final String RoleID, final String UserLevel, final String VipLevel,
			final String GameBalance, final String PartyName, final String createTime,
			final String isNew) {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				final MainActivity activity = (MainActivity) Utils
						.GetActivity();
				// Only the exact lowercase string "true" sets the new-role flag; "True" or "1"
				// give false.
				activity.UploadUserInfo(ServerID, ServerName, RoleName, RoleID,
						UserLevel, VipLevel, GameBalance, PartyName, createTime,
						isNew.equals("true"));
			}
		});

	}

	public static void SetPayUserInfo(final String ServerID,
			final String ServerName, final String RoleName,
			final String RoleID, final String UserLevel, final String VipLevel,
			final String GameBalance, final String PartyName, final String createTime) {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				final MainActivity activity = (MainActivity) Utils
						.GetActivity();
				activity.SetPayUserInfo(ServerID, ServerName, RoleName, RoleID,
						UserLevel, VipLevel, GameBalance, PartyName, createTime);
			}
		});
	}

	// 打开客服中心
	public static void openCustomerFeedback() {
	};

	// 打开用户中心接口
	public static void openUserCenter() {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				final Activity activity = Utils.GetActivity();
				/**
				 ENTER_PLATFORM=102; 打开平台个人中心
				 SWITCH_ACCOUNT=107; 打开切换账号
				 */
				if (Extend.getInstance().isFunctionSupported(102)) {
					Log.d("Quick sdk", "ENTER_PLATFORM panel open ok!");
					// The panel opens only when the channel reports function 102; otherwise
					// nothing happens and Unity gets no signal.
					Extend.getInstance().callFunction(activity, 102);
				}
			}
		});
	};

	// 打开切换账号接口
	public static void openSwitchAccount() {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				final Activity activity = Utils.GetActivity();
				/**
				 ENTER_PLATFORM=102; 打开平台个人中心
				 SWITCH_ACCOUNT=107; 打开切换账号
				 */
				if (Extend.getInstance().isFunctionSupported(107)) {
					Log.d("Quick sdk", "SWITCH_ACCOUNT panel open ok!");
					// As with the user center, an unsupported 107 silently does nothing.
					Extend.getInstance().callFunction(activity, 107);
				}
			}
		});
	};

	public static String getServiceId() {
		// Concatenating with "" turns the channel type into its string form, so 24 would become
		// "24".
		return Extend.getInstance().getChannelType() + "";
	}

	public static String getGameCodeId() {
		// Returns the same fixed code on every call, whatever the channel.
		return "011";
	}

	// 是否支持打开个人中心
	public static String isOpenUserCenterSupport() {
		// Both branches overwrite the initial "0", so the result is always exactly "1" or "0".
		String state = "0";
		if (Extend.getInstance().isFunctionSupported(102)) {
			Log.d("Quick sdk", "Support OpenUserCenter!");
			state = "1";
		} else {
			Log.d("Quick sdk", "not Support OpenUserCenter!");
			state = "0";
		}
		return state;
	}

	// 是否支持切换账号
	public static String isopenSwitchAccountSupport() {
		String state = "0";
		if (Extend.getInstance().isFunctionSupported(107)) {
			Log.d("Quick sdk", "Support SwitchAccount!");
			state = "1";
		} else {
			Log.d("Quick sdk", "not Support SwitchAccount!");
			state = "0";
		}
		return state;
	}

	// 始终返回支持注销
	public static String isopenUserLogoutSupport() {
		// No SDK query is made; the answer is always "1".
		Log.d("Quick sdk", "Support UserLogout!");
		return "1";
	}

	// 是否有退出对话框
	public static String IsShowExitDialogSupport() {
		String state = "0";
		// Asks QuickSDK whether the channel shows its own exit dialog: "1" means it does, "0"
		// means it does not.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Log.d("Quick sdk", "Support ShowExitDialogSupport");
			state = "1";
		} else {
			Log.d("Quick sdk", "not Support ShowExitDialogSupport!");
			state = "0";
		}
		return state;
	}

	public static String getSDKAppID() {
		// "0" comes back only when the lookup throws; otherwise whatever getExtrasConfig returns
		// for "product_key" is passed through.
		String sdkAppID = "0";
		try {
			sdkAppID = Extend.getInstance().getExtrasConfig("product_key");
		} catch (Throwable t) {
			t.printStackTrace();
			Log.e("Unity", t.getMessage(), t);
		}
		return sdkAppID;
	}

}
