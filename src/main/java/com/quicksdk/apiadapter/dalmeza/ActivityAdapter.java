/*
 * Forwards the host Activity's lifecycle callbacks to the DalmeZa singleton and logs each one
 * under a channel tag. onApplicationInit must run first, because it stores the Context that
 * getResId looks up and builds the tag that the other adapters copy. onDestroy clears that
 * Context, so getResId works only between onApplicationInit and onDestroy.
 */
package com.quicksdk.apiadapter.dalmeza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.dalmeza.main.DalmeZa;

/**
 * Lifecycle adapter that forwards the host Activity's callbacks to the DalmeZa SDK. One shared
 * instance is used, reached through getInstance.
 */
public class ActivityAdapter implements IActivityAdapter

{


	private static Context mContext;
	public static String tag="";

    //通过onApplicationInit中保存的Context获取资源id
	public static int getResId(String name, String type) {
		// Looks up the resource in the app's own package by name and type, such as a "string" or
		// "layout". getIdentifier returns 0 when no such resource exists.
		return mContext.getResources().getIdentifier(name, type,
				mContext.getPackageName());
	}

	@Override
	public void onApplicationInit(Context context) {
		mContext = context;
		// The other adapters copy this value when they are first created, so they log under the
		// channel name only if they are created after this line runs.
		tag ="channel."+ AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(tag, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(tag, "onCreate");
		DalmeZa.getInstance().onCreate(activity);
		// On every create, DalmeZa's general onCreate runs before its launch-activity handler.
		DalmeZa.getInstance().launchActivityOnCreate(activity);
	}

	@Override
	public void onStart(Activity activity) {
		// onStart only logs, and DalmeZa is not told about it.
		Log.i(tag, "onStart");
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(tag, "onResume");
		DalmeZa.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(tag, "onPause");
		DalmeZa.getInstance().onPause(activity);

	}

	@Override
	public void onStop(Activity activity) {
		Log.i(tag, "onStop");
		DalmeZa.getInstance().onStop(activity);

	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(tag, "onRestart");
		DalmeZa.getInstance().onRestart(activity);

	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(tag, "onDestroy");
		DalmeZa.getInstance().onDestroy(activity);
		// getResId must not be called after this point, because the field it reads is now null.
		mContext=null;
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(tag, "onNewIntent");
		// The launch-activity handler gets the intent before DalmeZa's general onNewIntent does.
		DalmeZa.getInstance().launchActivityonOnNewIntent(intent);
		DalmeZa.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Log.i(tag, "onActivityResult");
		DalmeZa.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	public static ActivityAdapter getInstance() {
		// In the holder idiom, the JVM creates the one instance lazily and thread-safely on the
		// first call.
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}

}
