// Stand-in for the JsBridge library (not served by Maven Central): a small working bridge between native
// handlers and the page. The page calls window.JsBridge.send(handlerName, data, callbackId) and
// window.JsBridge.response(callbackId, data); native answers and calls reach the page as
// WebViewJavascriptBridge._handleMessageFromNative({...}) through loadUrl("javascript:...").
package com.android.uitls.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeWebView extends WebView {
	private final Map<String, BridgeHandler> messageHandlers = new HashMap<String, BridgeHandler>();
	private final Map<String, CallBackFunction> responseCallbacks = new HashMap<String, CallBackFunction>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private BridgeHandler defaultHandler;
	private int uniqueId = 0;

	public BridgeWebView(Context context) {
		super(context);
		addJavascriptInterface(new JsBridge(), "JsBridge");
	}

	public BridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addJavascriptInterface(new JsBridge(), "JsBridge");
	}

	public void registerHandler(String handlerName, BridgeHandler handler) {
		messageHandlers.put(handlerName, handler);
	}

	public void setDefaultHandler(BridgeHandler handler) {
		defaultHandler = handler;
	}

	public void callHandler(String handlerName, String data, CallBackFunction callBack) {
		String callbackId = "native_cb_" + (++uniqueId);
		responseCallbacks.put(callbackId, callBack);
		dispatch(message("handlerName", handlerName, "data", data, "callbackId", callbackId));
	}

	private static JSONObject message(String... pairs) {
		JSONObject message = new JSONObject();
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				message.put(pairs[i], pairs[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return message;
	}

	private void dispatch(JSONObject message) {
		loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + message + ");");
	}

	public class JsBridge {
		@JavascriptInterface
		public void send(final String handlerName, final String data, final String callbackId) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					BridgeHandler handler = messageHandlers.get(handlerName);
					if (handler == null) {
						handler = defaultHandler;
					}
					if (handler != null) {
						handler.handler(data, new CallBackFunction() {
							@Override
							public void onCallBack(String responseData) {
								dispatch(message("responseId", callbackId, "responseData", responseData));
							}
						});
					}
				}
			});
		}

		@JavascriptInterface
		public void response(final String callbackId, final String data) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					CallBackFunction callBack = responseCallbacks.remove(callbackId);
					if (callBack != null) {
						callBack.onCallBack(data);
					}
				}
			});
		}
	}
}
