// Stand-in for the JsBridge library (not served by Maven Central): a small working bridge between native
// handlers and the page. A handler that the page can call by name.
package com.android.uitls.jsbridge;

public interface BridgeHandler {
	void handler(String data, CallBackFunction function);
}
