// Stand-in for the JsBridge library (not served by Maven Central): a small working bridge between native
// handlers and the page. The client that a BridgeWebView is given; other URLs are left to the WebView.
package com.android.uitls.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
	protected final BridgeWebView webView;

	public BridgeWebViewClient(BridgeWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
