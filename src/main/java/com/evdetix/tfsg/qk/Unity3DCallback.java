/*
 * Sends SDK results to Unity as JSON text. Each do*Callback pairs a code and data with a fixed
 * type name and passes them to callback. callback builds a JSON object with callbackType, code and
 * data, then hands it through UnitySendMessage to OnQuickSDKCallback on the MainControl object.
 */
package com.evdetix.tfsg.qk;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class Unity3DCallback {

	private static final String TAG = "Unity3DCallback";

	public static final String CALLBACKTYPE_InitSDK = "InitSDK";

	public static final String CALLBACKTYPE_Login = "Login";

	public static final String CALLBACKTYPE_Logout = "Logout";

	public static final String CALLBACKTYPE_Pay = "Pay";

	public static final String CALLBACKTYPE_ExitSDK = "ExitSDK";

	public static final String CALLBACKTYPE_SwitchUser = "SwitchUser";

	public static void unity3dSendMessage(String message) {
		Log.d(TAG, "send message to Unity3D, message data=" + message);
		// The Unity scene needs a GameObject named MainControl with a string method
		// OnQuickSDKCallback, or the message is not delivered.
		UnityPlayer.UnitySendMessage("MainControl", "OnQuickSDKCallback", message);
	}

	/**
	 * FAIL and SUCCESS are the values placed in the JSON "code" field.
	 */
	public static final int FAIL = 0;

	public static final int SUCCESS = 1;

	/**
	 * For example, callback("Login", SUCCESS, "abc") sends an object with callbackType "Login",
	 * code 1 and data "abc". With Android's JSONObject, a null data leaves the "data" key out.
	 */
	public static void callback(String callbackType, int code, Object data) {
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("callbackType", callbackType);
			jobj.put("code", code);
			jobj.put("data", data);
			unity3dSendMessage(jobj.toString());
		} catch (Throwable t) {
			t.printStackTrace();
			Log.e(TAG, t.getMessage(), t);
		}
	}

	public static void doInitSDKCallback(int code, String data) {
		callback(CALLBACKTYPE_InitSDK, code, data);
	}

	public static void doLoginCallback(int code, String data) {
		callback(CALLBACKTYPE_Login, code, data);
	}

	public static void doLogoutCallback(int code, String data) {
		callback(CALLBACKTYPE_Logout, code, data);
	}

	public static void doPayCallback(int code, String data) {
		callback(CALLBACKTYPE_Pay, code, data);
	}

	public static void doExitCallback(int code, String data) {
		callback(CALLBACKTYPE_ExitSDK, code, data);
	}

	public static void doSwitchUserCallback(int code, String data) {
		callback(CALLBACKTYPE_SwitchUser, code, data);
	}

}
