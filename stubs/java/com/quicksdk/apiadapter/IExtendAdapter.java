// Stand-in for the QuickSDK host library (not served by any registry): the plug-in's extension adapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {
	String callFunction(Activity activity, int funcType);

	boolean isFunctionSupported(int funcType);

	void callFunctionWithParams(Activity activity, int funcType, Object... params);

	void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack back, Object... params);
}
