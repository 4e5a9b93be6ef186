// Stand-in for the QuickSDK host library (not served by any registry): a result callback for extension functions.
package com.quicksdk;

public interface BaseCallBack {
	void onSuccess(Object... args);
}
