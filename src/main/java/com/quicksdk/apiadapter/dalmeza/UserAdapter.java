/*
 * Connects QuickSDK's user interface to the DalmeZa channel SDK. Login, logout and role reports
 * are forwarded to DalmeZa, and its callbacks are turned into QuickSDK notifier calls. On login
 * success, the channel's uid, name and token become a UserInfo, which is passed with the login
 * notifier to Connect.getInstance().login. The verified age is then pushed into ExtendAdapter. A
 * static loginState links each login to the next role report, and callers share one instance from
 * getInstance.
 */
package com.quicksdk.apiadapter.dalmeza;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.dalmeza.callback.YYWApiCallback;
import com.dalmeza.callback.YYWUserCallBack;
import com.dalmeza.domain.YYWUser;
import com.dalmeza.main.DalmeZa;

import org.json.JSONObject;

/**
 * 用户管理适配器
 * 
 */
public class UserAdapter implements IUserAdapter {
	/**
	 * Null until a login or switch-account success and reset to null by logoutSuccessed, so
	 * getUserInfo returns null while logged out.
	 */
	private UserInfo userInfo = null;
	// 1 right after login, so the next role report is marked as an enter-game event
	private static int loginState = 0 ;
	private String tag = ActivityAdapter.tag;

	/**
	 * 登录
	 */
	@Override
	public void login(final Activity activity) {
		Log.d(tag, "login");
		try {
			
			DalmeZa.getInstance().login(activity, new YYWUserCallBack() {
					
				@Override
				public void onLogout(Object extra) {
					logoutSuccessed();
				}
					
				@Override
				public void onLoginSuccess(YYWUser user, Object extra) {
					loginSuccessed(activity,user.uid, user.userName, user.token);
					loginState = 1;
					// Age verification is requested only after success has been reported, so login
					// never waits on it; its result only updates ExtendAdapter.
					DalmeZa.getInstance().doGetVerifiedInfo(activity, new YYWApiCallback() {
						
						@Override
						public void onVerifySuccess(String result) {
							Log.e(tag, "arg0 " + result);
							try {
								JSONObject obj = new JSONObject(result);
								// optInt yields 0 when "age" is missing or not numeric, which
								// counts as non-adult; for {"age":17} the adult flag is false and
								// the age is 17.
								int age = obj.optInt("age");
								ExtendAdapter.getInstance().setAdultChannel(age >= 18);
								ExtendAdapter.getInstance().setAgeChannel(age);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						@Override
						public void onVerifyCancel() {
						}
					});
				}
					
				@Override
				public void onLoginFailed(String message, Object extra) {
					loginFailed(message);
				}
					
				@Override
				public void onCancel() {
					loginCanceled();
				}
					
			});
		} catch (Exception e) {
			// Only exceptions thrown synchronously by the DalmeZa call land here; they are
			// reported under ExNode.LOGIN and then surfaced through the Throwable overload of
			// loginFailed.
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	/**
	 * 退出登录
	 * 
	 */
	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		try {
			DalmeZa.getInstance().logout(activity);
			// Success is reported as soon as DalmeZa.logout returns without throwing, independent
			// of the channel's onLogout callback.
			logoutSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	/**
	 * 设置游戏角色信息
	 * 
	 */
	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean bLogout) {
		Log.d(tag, "setGameRoleInfo");
		CheckGameRoleInfo.setGameRoleInfo(info);
		// Type codes: "2" for a logout report, "1" for the first other report after a login, "3"
		// otherwise.
		String type="3";
		if(bLogout){
			type = "2";
		}else{
			// Moving loginState from 1 to 2 makes "1" a one-shot: login then report gives "1", the
			// next report "3"; a logout report gives "2" and leaves loginState alone.
			if(loginState==1){
				type = "1";
				loginState++;
			}
		}
		
		// Not wrapped in try/catch, so exceptions from the channel reach the caller.
		DalmeZa.getInstance().setData(activity, 
				info.getGameRoleID(), 
				info.getGameRoleName(), 
				info.getGameRoleLevel(), 
				info.getServerID(), 
				info.getServerName(), 
				info.getRoleCreateTime(), 
				type);
	}

	/**
	 * 获取用户信息 UserInfo
	 */
	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	/**
	 * Each call replaces the previous UserInfo; channel values are stored as given.
	 */
	public void loginSuccessed(Activity activity, String uid, String userName, String token) {
		Log.d(tag, "login successed");

		userInfo = new UserInfo();

		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);

		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getLoginNotifier());
	}

	/**
	 * Unlike the String overload, the message goes to the notifier without null replacement; each
	 * notify method here skips silently when no notifier is registered.
	 */
	public void loginFailed(Throwable e) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void loginFailed(String content) {
		Log.e(tag, "login failed content：" + content);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK
					.getInstance()
					.getLoginNotifier()
					.onFailed(
							content == null ? ("") : content, "");
		}
	}

	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	/**
	 * Same steps as loginSuccessed, but the result goes to the switch-account notifier.
	 */
	public void switchAccountSuccessed(Activity a, String uid,
			String userName, String token) {
		Log.d(tag, "switchAccount successed");

		userInfo = new UserInfo();

		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);

		Connect.getInstance().login(a, userInfo,
				QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	public void switchAccountFailed(String content) {
		Log.e(tag, "switchAccount failed content：" + content);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK
					.getInstance()
					.getSwitchAccountNotifier()
					.onFailed(
							content == null ? ("") : content,
							"");
		}
	}

	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	public void logoutFailed(Throwable e) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void logoutFailed(String content) {
		Log.e(tag, "logout failed content：" + content);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK
					.getInstance()
					.getLogoutNotifier()
					.onFailed(
							content == null ? ("") : content,
							"");
		}
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	/**
	 * The holder class is initialised on the first getInstance call, and JVM class initialisation
	 * creates exactly one adapter.
	 */
	private static class AdapterHolder {
		private static UserAdapter adapter = new UserAdapter();
	}
}
