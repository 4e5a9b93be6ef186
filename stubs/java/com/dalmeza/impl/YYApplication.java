// Stand-in for the DalmeZa channel SDK (sign-in and billing, not rebuilt here): the channel's Application base class.
package com.dalmeza.impl;

import android.app.Application;
import android.util.Log;

public class YYApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("DalmeZa", "YYApplication onCreate");
	}
}
