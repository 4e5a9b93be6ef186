/*
 * Answers the framework's extension calls for function type 105 by building a real-name and age
 * record from two flags set through setAdultChannel and setAgeChannel. All three call entry points
 * send 105 to getVerifiedInfo and ignore other types. Only the callback variant passes a callback
 * through. getVerifiedInfo does nothing when UserAdapter has no user info. Otherwise it reports
 * the record, writes the flags onto the user info and hands that user to a plugin call. Until the
 * setters run, the flags stay at false and 0.
 */
package com.quicksdk.apiadapter.dalmeza;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {
	//防沉迷
	 private    boolean adultChannel;//成人的标识
	 private    int  ageChannel;//防沉迷业务逻辑的年龄标识
	 
	/**
	 * This copies ActivityAdapter.tag once, when the singleton is created, and later changes to
	 * that tag are not seen here.
	 */
	private String tag = ActivityAdapter.tag;
	private static final boolean  REAL_NAME_REGISTER = true;
	 
	 public void setAdultChannel(boolean adultChannel){ 
		 
		 this.adultChannel = adultChannel;
		 Log.d(tag, "adultChannel======="+adultChannel);
	  }
	 
	 public void setAgeChannel(int age){
		 this.ageChannel = age;
		 Log.d(tag, "ageChannel======="+ageChannel);
	  }
	 
	
	@Override
	public String callFunction(Activity activity, int funcType) {

		Log.d(tag, "callFunction&&&&&&&&&&&&&&&&you use funcType==="+funcType);
		// The return value is always an empty string, whatever the type.
		switch (funcType) {
		case 105://实名认证信息查询
			getVerifiedInfo(activity, null);
			
			break;

		default:
			break;
		}
		return "";
	}

	@Override
	public boolean isFunctionSupported(int funcType) {
		switch (funcType) {
		case 105:
			// Type 105 is the only one supported, which matches the single case in each of the
			// three call methods.
			return true;
		default:
			return false;
		}

	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static ExtendAdapter adapter = new ExtendAdapter();
	}

	/**
	 * 
	 * 说明：获取防沉迷实名信息 组装成json对象回调并写入用户信息
	 * 
	 * @param: BaseCallBack back 回调对象
	 */

	private void getVerifiedInfo(final Activity activity, BaseCallBack back) {
		
		Log.d(tag, "UserAdapter.getInstance().getUserInfo(activity)========="+UserAdapter.getInstance().getUserInfo(activity));
		if (UserAdapter.getInstance().getUserInfo(activity) != null) {
			JSONObject jsonObject = new JSONObject();
			// resumeGame is always true, so this record never tells the caller to stop the game.
			boolean resumeGame = true;

			boolean realName = adultChannel;// 是否是成人标签判定
			int  age = ageChannel;//年龄标签判定
			
			try {
				jsonObject.put("uid", UserAdapter.getInstance().getUserInfo(activity).getUID());
				jsonObject.put("age", age);
				jsonObject.put("realName", realName);
				jsonObject.put("resumeGame", resumeGame);
				jsonObject.put("other", "");
			} catch (JSONException e) {
			}
			// If a put fails, the error is ignored and the object is still sent with whichever
			// keys were added before the failure.
			String jsonInfo = jsonObject.toString();
			Log.d(tag, jsonInfo);
			if (back != null) {
				back.onSuccess(jsonObject);// 这里返回的是jsonObject对象
			}
			// The adult flag is stored as text: true becomes "1" and false becomes "0".
			UserAdapter
					.getInstance()
					.getUserInfo(activity)
					.setRealName(
							realName ? "1"
									: "0");
			// Age is reduced to two values, "18" for 18 and over and "0" otherwise. For example,
			// an ageChannel of 17 stores "0" and 25 stores "18".
			UserAdapter
			.getInstance()
			.getUserInfo(activity)
			.setAge(age>= 18 ? "18":"0");
			// This runs after both fields are set, so the plugin call with code 10086 receives the
			// updated user info.
			Extend.getInstance()
					.callPlugin(
							activity,
							10086,
							UserAdapter.getInstance().getUserInfo(activity));
		}

	}

	@Override
	public void callFunctionWithParams(Activity activity, int funcType,
			Object... params) {
		Log.d(tag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType==="+funcType);
		switch (funcType) {
		case 105:
			// params are ignored, and with no callback only the user-info update and the plugin
			// call take effect.
			getVerifiedInfo(activity, null);
			break;

		default:
			break;
		}

	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int funcType,
			BaseCallBack back, Object... params) {
		Log.d(tag, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType==="+funcType);
		switch (funcType) {
		case 105:
			getVerifiedInfo(activity, back);
			break;

		default:
			break;
		}

	}

}
