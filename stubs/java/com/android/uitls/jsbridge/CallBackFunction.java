// Stand-in for the JsBridge library (not served by Maven Central): a small working bridge between native
// handlers and the page. Carries one answer back to whoever sent the message.
package com.android.uitls.jsbridge;

public interface CallBackFunction {
	void onCallBack(String data);
}
