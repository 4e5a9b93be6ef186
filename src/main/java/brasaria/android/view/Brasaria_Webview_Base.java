/*
 * Hosts a remote page in a dialog around a bridged WebView, exposes native actions to the page's
 * script as named bridge handlers, and sends the page SDK, user, game and device data after each
 * load. init runs from onCreate and builds the view, sets scripting, cache and storage, then
 * registers every handler, so show_webview must show the dialog before it loads a URL. After each
 * load the page reports a type through Brasaria_Meta.MetaCallback, and that report sets
 * isBrasaria_Web and the native close bar. isBrasaria_Web then decides whether Back is forwarded
 * to the page as pageBack or closes the dialog. closeDialog clears mWebView, dismisses the dialog,
 * notifies the optional callback and clears the shared upload state.
 */
package brasaria.android.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.uitls.jsbridge.BridgeHandler;
import com.android.uitls.jsbridge.BridgeWebView;
import com.android.uitls.jsbridge.BridgeWebViewClient;
import com.android.uitls.jsbridge.CallBackFunction;

import java.io.File;
import java.net.URISyntaxException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import brasaria.android.opservice.entry.Brasaria_OpService_Activity;
import brasaria.android.opservice.entry.Brasaria_OpService_Entry_Model;
import brasaria.android.opservice.mode.Brasaria_OpService_Permission;
import brasaria.android.opservice.mode.Brasaria_OpService_Update_Image_Model;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.tools.android.logs.Logs;
import brasaria.tools.android.phoneinfo.DK_GetPhoneInfo;

@SuppressLint("NewApi")
public class Brasaria_Webview_Base extends Dialog {
	
	/**
	 * Set in init and cleared by closeDialog and onStop; the client callbacks that can run after a
	 * close test it for null first.
	 */
	protected BridgeWebView mWebView;
	
	protected ImageView mClosebtn;
	/**
	 * Native close bar, hidden by init and shown only when MetaCallback reports a page other than
	 * "sdk2.0".
	 */
	protected RelativeLayout mcloselayout;
	private Context mContext;
	/**
	 * Optional; stays null with the two-argument constructor, in which case closing notifies
	 * nobody.
	 */
	protected Brasaria_Webview_Base_Close_callback mClose_callback;

	/**
	 * Starts true, so Back is forwarded to the page as pageBack until a MetaCallback report says
	 * otherwise.
	 */
	protected boolean isBrasaria_Web = true;
	/**
	 * Set by onReceivedError and cleared by onPageStarted; while it is true, MetaCallback ignores
	 * reports and leaves the close bar and Back mode unchanged.
	 */
	protected boolean isError = false;
	/**
	 * Called after closeDialog has dismissed the dialog, once for each call of closeDialog.
	 */
	public interface Brasaria_Webview_Base_Close_callback{
		public void Close_Webview();
	}
	
	public Brasaria_Webview_Base(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}
	
	public Brasaria_Webview_Base(Context context, int theme, Brasaria_Webview_Base_Close_callback close_callback) {
		super(context, theme);
		this.mContext = context;
		this.mClose_callback = close_callback;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Dialog.show calls onCreate on the first show, so the view and handlers exist before
		// show_webview reaches loadUrl.
		init();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void init(){

		// Layout and view ids are looked up by resource name and type strings, so renaming any of
		// these resources breaks init.
		setContentView(Brasaria_GetResId.GetId(mContext,
				"brasaria_ui_baseview_webview", "layout"));
		mClosebtn =  (ImageView) findViewById(Brasaria_GetResId.GetId(mContext,
				"brasaria_ui_webview_closebtn", "id"));
		
		mcloselayout =(RelativeLayout) findViewById(Brasaria_GetResId.GetId(mContext,
				"brasaria_ui_webview_closelayout", "id"));
		mcloselayout.setVisibility(View.GONE);
		
		mClosebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeBtnOnClick();
			}
		});
		mWebView = (BridgeWebView) findViewById(Brasaria_GetResId.GetId(mContext,
				"brasaria_ui_webview", "id"));
		// The later color and alpha calls replace this background, so the page area stays fully
		// transparent over the dialog theme.
		mWebView.setBackgroundResource(Brasaria_GetResId.GetId(mContext,
				"brasaria_service_transparent", "color"));
		mWebView.setBackgroundColor(Color.TRANSPARENT);
		mWebView.getBackground().setAlpha(0);
		mWebView.setVisibility(View.VISIBLE);
		mWebView.requestFocus(View.FOCUS_DOWN);
		
		// Each override only forwards to WebChromeClient, so progress and script dialogs keep the
		// default behaviour.
		WebChromeClient wvcc = new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message,
					JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message,
					String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

		};
		mWebView.setWebChromeClient(wvcc);
		mWebView.setWebViewClient(new Brasaria_BridgeWebViewClient(mWebView));
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(false);
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);

		// webview缓存应用设置
		mWebView.getSettings().setAppCacheEnabled(true);
		String cachePath = mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		mWebView.getSettings().setAppCachePath(cachePath);
		// 1024 * 1024 * 5 = 5,242,880 bytes.
		mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 5);// 设置缓冲大小，我设的是5M
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.getSettings().setDatabaseEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		// This is the same directory that clearWebViewCache deletes recursively.
		String databasePath = mContext.getApplicationContext().getDir("databases", Context.MODE_PRIVATE).getPath();
		mWebView.getSettings().setDatabasePath(databasePath);
		// With LOAD_CACHE_ELSE_NETWORK, a cached copy is used even when it has expired, so a
		// changed page may not show until invokeSdkClearAppcache has run.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置 缓存模式
		//允许http与https混合页面（兼容模式，https页面中的http脚本不加载）
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// setMixedContentMode exists only from API 21, so older devices keep their default.
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// Ignores data and never calls function, so a script message that reaches this handler
		// gets no reply.
		mWebView.setDefaultHandler(new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
			
			}
		});
		mWebView.getSettings().setSavePassword(false);
		
		Brasaria_Base_JavaScriptInterface javaInterface = new Brasaria_Base_JavaScriptInterface();
		// Page script reaches this object as window.Brasaria_Meta; MetaCallback is its only
		// method.
		mWebView.addJavascriptInterface(javaInterface, "Brasaria_Meta");
		
	    // Each call registers one named handler on mWebView, so these calls must stay after
	    // mWebView is assigned; invokeSdkUploadImg also resets the picker-opened flag.
	    invokeSdkCloseWebiew();
	    invokeSdkCloseKeyboard();
	    invokeSdkClipboardCopy();
	    invokeSdkGetActivateInfo();
	    invokeSdkNativeToast();
	    invokeSdkOPenKeyboard();
	    invokeSdkUploadImg();
	    invokeSdkClearAppcache();
	}
	
	public void show_webview(String url){
		// show must come first: it triggers onCreate and init on the first show, and mWebView is
		// still null before that.
		this.show();
		setCanceledOnTouchOutside(false);
		mWebView.loadUrl(url, Brasaria_Statics.getHeader());
	}
		
	/**
	 *onStop方法调用后webview要销毁
	 */
	@Override
	protected void onStop() {
		// mWebView may already be null here, because closeDialog clears it before dismiss, so the
		// view to destroy is fetched again by id.
		System.gc();
		super.onStop();
		// The view has left the window; destroying it ends its page, scripts and timers.
		((WebView) findViewById(Brasaria_GetResId.GetId(mContext, "brasaria_ui_webview", "id"))).destroy();
		mWebView = null;
	}
	
	/**
	 * 返回键处理
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back, Search and Menu are consumed on DOWN and MULTIPLE; on UP, Back acts and Search and
		// Menu do nothing. Example: one Back press is swallowed on DOWN, then on UP it calls
		// pageBack or closeBtnOnClick. Enter is consumed only on UP, so its DOWN still reaches
		// super.
		Logs.i("info"," webviewbase dispatchKeyEvent  event.getKeyCode() = "+ event.getKeyCode());
		boolean ret = true;
		if (event.getAction() == KeyEvent.ACTION_UP) {  
		    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {  
		    	if(isBrasaria_Web){
		    		pageBack();
		    	} else {
		    		closeBtnOnClick();
		    	}
		        return ret; 
		    } else if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {  
		        return ret;  
		    } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {  
		        Logs.i("info", "dispatchKeyEvent  按下了");
		        return ret;  
		    }
		}
		if (((event.getAction() == KeyEvent.ACTION_DOWN) 
				||(event.getAction() == KeyEvent.ACTION_MULTIPLE))
				&& (event.getKeyCode() == KeyEvent.KEYCODE_BACK  
                 || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH  
                 || event.getKeyCode() == KeyEvent.KEYCODE_MENU)) {  
             return true;  
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 关闭弹窗
	 */
	protected void invokeSdkCloseWebiew() {
		// Ignores data and never replies to the page.
		mWebView.registerHandler("invokeSdkCloseWebiew",
				new BridgeHandler() {
					@Override
					public void handler(String data,
							CallBackFunction function) {
						closeDialog();
					}
				});
	}
	
	protected void closeDialog(){
		// Reached from the close button, from Back, from a "false" reply to pageBack, from an
		// "event=close" URL and from the bridge. Each call dismisses again and runs the callback
		// again.
		Logs.i("info", " invokeSdkCloseWebiewinvokeSdkCloseWebiew "  );
		// mWebView is nulled before dismiss, and onStop destroys the view. From here on,
		// shouldOverrideUrlLoading and onPageFinished skip their work. The close callback runs
		// after dismiss, and the upload state is cleared last.
		mWebView = null;
		this.dismiss();

		if(mClose_callback != null){
			mClose_callback.Close_Webview();
		}
		
		Brasaria_OpService_Update_Image_Model.getInstance().cleanUpdateImageModel();
	}
	
	// 获取激活码
	protected void invokeSdkGetActivateInfo() {
		mWebView.registerHandler("invokeSdkGetActivateInfo",
				new BridgeHandler() {
					@Override
					public void handler(String data,
							CallBackFunction function) {
						// Always replies {"activateCode":"","activateTokenId":""}, whatever the
						// request data is.
						JSONObject activate = new JSONObject();
						try {
							activate.put("activateCode", "");
							activate.put("activateTokenId", "");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						function.onCallBack(activate.toString());
					}
				});
	}
	
	/**
	 * 点击复制按钮
	 */
	protected void invokeSdkClipboardCopy() {
		mWebView.registerHandler("invokeSdkClipboardCopy",
				new BridgeHandler() {
					@Override
					public void handler(String data,
							CallBackFunction callBackFunction) {
						// If IsNull reports data as empty, nothing is copied and the reply is
						// "false". Otherwise data goes to the clipboard as plain text labelled
						// "text" and the reply is "true". The clipboard is taken from the shared
						// activity, which must be set.
						if(!Brasaria_Statics.IsNull(data)){
							ClipboardManager myClipboard =
						        (ClipboardManager) Brasaria_OpService_Entry_Model.mActivity
						        	.getSystemService(Context.CLIPBOARD_SERVICE); 
							ClipData myClip = ClipData.newPlainText("text", data); 
							myClipboard.setPrimaryClip(myClip);
							callBackFunction.onCallBack("true");
						}else{
							callBackFunction.onCallBack("false");
						}
					}
				});
	}
	
	
	/**
	 * 上传图片
	 */
	protected void invokeSdkUploadImg() {
		// Reset at registration so the first upload request in this dialog can open the picker
		// activity. Once set at the later step, the flag stays true, and later requests then only
		// replace the stored upload info.
		Brasaria_OpService_Update_Image_Model.getInstance().setOpServiceActFlag(false);
		mWebView.registerHandler("invokeSdkUploadImg",
				new BridgeHandler() {
					@Override
					public void handler(String data,
							final CallBackFunction callBackFunction) {
						try {
							// Expects {"uploadurl":..., "filesize":...}. A missing key or bad JSON
							// throws and is only logged below, and the page gets no reply.
							JSONObject jsData = new JSONObject(data);
							String url = jsData.getString("uploadurl");
							String fileSize = jsData.getString("filesize");
							// The page is not answered in this handler; its callback is kept in
							// the upload model together with the url and size.
							Brasaria_OpService_Update_Image_Model.getInstance().setUpdateImageInfo(url, fileSize, callBackFunction);
							Logs.i("info", "invokeSdkUploadImg url="+url);							
							// The permission check, the activity start and the permission dialog
							// are posted to the shared activity's UI thread.
							Brasaria_OpService_Entry_Model.mActivity.runOnUiThread(new Runnable(){
								@Override
								public void run() {
									boolean checkFlag = Brasaria_OpService_Permission.checkPermission(Brasaria_OpService_Entry_Model.mActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
									boolean opServiceFlag = Brasaria_OpService_Update_Image_Model.getInstance().getOpServiceActFlag();
									Logs.i("info", "invokeSdkUploadImg checkFlag="+checkFlag +", opServiceFlag="+opServiceFlag);
									if(checkFlag){
										if(!opServiceFlag){
											Logs.i("info", "invokeSdkUploadImg startActivity");
											Brasaria_OpService_Update_Image_Model.getInstance().setOpServiceActFlag(true);
											Intent intent = new Intent(Brasaria_OpService_Entry_Model.mActivity, Brasaria_OpService_Activity.class);
											Brasaria_OpService_Entry_Model.mActivity.startActivity(intent);
										}
									}else{
										// Without read permission, the upload info stays stored
										// and the flag stays false, so a later request can open
										// the picker once permission is granted.
										openPermissionDialog();
									}
								}
							});
						} catch (Exception e) {
							Logs.e("info", "opservice updateImage e ="+e);
						}
					}
				});
	}
	
	/**
	 * 清理缓存
	 */
	protected void invokeSdkClearAppcache() {
		mWebView.registerHandler("invokeSdkClearAppcache",
				new BridgeHandler() {
					@Override
					public void handler(String data,
							CallBackFunction callBackFunction) {
						// The reply is "true" whatever the deletions achieved.
						clearWebViewCache();
						callBackFunction.onCallBack("true");
					}
				});
	}

	private void openPermissionDialog() {
		String tiptext = Brasaria_GetResId.GetString(Brasaria_OpService_Entry_Model.mActivity, "brasaria_service_permission_msg");
		// Confirm opens this app's details page in system settings through a "package:" URI;
		// Cancel does nothing.
		new Brasaria_Tip(Brasaria_OpService_Entry_Model.mActivity,false,null,null,tiptext,new Brasaria_Tip.OnTipClickListener() {
			@SuppressLint("InlinedApi")
			@Override
			public void onClickConfirm() {
				String packageName = Brasaria_OpService_Entry_Model.mActivity.getPackageName();
				
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", packageName, null);
				intent.setData(uri);
				Brasaria_OpService_Entry_Model.mActivity.startActivity(intent);
			}
			
			@Override
			public void onClickCancel() {
			}
		}).show();
	}
	
	/**
	 * 页面加载完成后调用pageInit
	 * 传入SDK、用户、游戏和设备信息
	 */
	protected void callJS_pageInit() {
		Logs.i("info","  Brasaria_Webview_Base  callJS_pageInit ");
		ConnectivityManager cm = (ConnectivityManager) Brasaria_OpService_Entry_Model.mActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// If there is no active network, info is null and the catch below leaves networkSubType at
		// 0.
		NetworkInfo info = cm.getActiveNetworkInfo();
		
		HashMap<String, String> map =  Brasaria_Statics.getHeader();
		JSONObject PageInitData = new JSONObject();
		JSONObject  sdkData = new JSONObject();
		int networkSubType  = 0 ;
		try {
			// getType gives the connection type, such as mobile or Wi-Fi, not a subtype.
			networkSubType = info.getType();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failure partway keeps the groups already added and still sends the result. Example: if
		// mGameInfo is null, the totalCost line throws, so only sdkData reaches pageInit.
		try {
			sdkData.put("oService", map.get("oService"));
			sdkData.put("oChannel",map.get("oChannel"));
			sdkData.put("deviceGroupId", map.get("deviceGroupId"));
			sdkData.put("localeId",map.get("localeId"));
			sdkData.put("version",map.get("version"));
			PageInitData.put("sdkData", sdkData);

			JSONObject userData = new JSONObject();
			userData.put("oUser",  map.get("oUser"));
			userData.put("userName",  map.get("userName"));
			userData.put("totalCost",  Brasaria_OpService_Entry_Model.getInstance().mGameInfo.getTotalCost());
			PageInitData.put("userData", userData);

			JSONObject gameData = new JSONObject();
			gameData.put("oServer", map.get("oServer"));
			gameData.put("oRole", map.get("oRole"));
			gameData.put("oRoleName", Brasaria_Statics.getHeaderValue(Brasaria_OpService_Entry_Model.getInstance().mGameInfo.getRoleName()));
			PageInitData.put("gameData", gameData);
			
			JSONObject  deviceData = new JSONObject();
			deviceData.put("device",map.get("device"));
			deviceData.put("deviceIM",map.get("deviceIM"));
			deviceData.put("workNetType",Brasaria_Statics.getHeaderValue(DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getDeviceType()));
			deviceData.put("networkSubType",networkSubType);
			deviceData.put("oUa",map.get("oUa"));
			deviceData.put("mac",Brasaria_Statics.getHeaderValue(Brasaria_Statics.mMapPhoneInfo.get(Brasaria_Statics.mPhoneInfo_MAC)));

			// Both are always sent as the string "0".
			deviceData.put("idfa","0");
			deviceData.put("deviceUniqueId","0");
			PageInitData.put("deviceData", deviceData);

		} catch (JSONException e) {
			e.printStackTrace();
			Logs.i("info", "Brasaria_Authority_Webview callJS == "+e.toString());
		}catch (Exception e) {
			e.printStackTrace();
			Logs.i("info", "Brasaria_Authority_Webview callJS == "+e.toString());
		}
		Logs.i("info"," Init = " + PageInitData.toString());
		// The page's reply is only logged.
		mWebView.callHandler("pageInit",
				PageInitData.toString(), new CallBackFunction() {
					@Override
					public void onCallBack(String data) {
						Logs.i("info", "pageInit CallBackFunction  == "+ data);
					}
				});
	}
	
	/**
	 * 返回按钮被点击后  js的处理方法
	 */
	protected boolean pageBack(){
		// Asks the page to handle Back itself. Only a reply of exactly "false" closes the dialog,
		// and any other reply keeps it open. The return value is always true and dispatchKeyEvent
		// ignores it.
		mWebView.callHandler("pageBack", "",
				new CallBackFunction() {
					@Override
					public void onCallBack(String data) {
						Logs.i("info", "pageInit CallBackFunction  == "+ data);
						if (data.equals("false")) {
							closeDialog();
						}
					}
				});
		return true;
	}
	
	/**
	 * 
	 * @Title: invokeSdkCloseKeyboard  
	 * @Description: 隐藏键盘  
	 */
	protected void invokeSdkCloseKeyboard(){
		mWebView.registerHandler("invokeSdkCloseKeyboard",
				new BridgeHandler() {
					@Override
					public void handler(String data,
							CallBackFunction callBackFunction) {
						InputMethodManager imm = (InputMethodManager) mWebView
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						// Hides the keyboard only when the input method is active; the reply is
						// "true" in both cases.
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(
									mWebView.getApplicationWindowToken(),
									InputMethodManager.RESULT_UNCHANGED_SHOWN);
						}
						callBackFunction.onCallBack("true");
					}
				});
	}
	
	/**
	 * 
	 * @Title: invokeSdkNativeToast  
	 * @Description: 显示toast  
	 */
	protected void invokeSdkNativeToast(){
		mWebView.registerHandler("invokeSdkNativeToast",
				new BridgeHandler() {
					@Override
					public void handler(String data,
							CallBackFunction callBackFunction) {
						// Shows data as the toast text; the page gets no reply.
						Brasaria_Toast.makeText(Brasaria_OpService_Entry_Model.mActivity, data,
								Toast.LENGTH_SHORT);
					}
				});
	}
	
	/**
	 * 
	 * @Title: invokeSdkOPenKeyboard  
	 * @Description: 弹出键盘  
	 */
	protected void invokeSdkOPenKeyboard() {
		mWebView.registerHandler("invokeSdkOPenKeyboard",
				new BridgeHandler() {
					@Override
					public void handler(String data,
							CallBackFunction callBackFunction) {
						InputMethodManager imm = (InputMethodManager) mWebView
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						// Shows the keyboard with SHOW_FORCED only when the input method reports
						// inactive; the reply is "true" either way.
						if (!imm.isActive()) {
							imm.showSoftInput(mWebView,
									InputMethodManager.SHOW_FORCED);
						}
						callBackFunction.onCallBack("true");
					}
				});
	}
	
	/**
	 * 点击关闭  事件处理
	 */
	protected void closeBtnOnClick(){
		// Overridable hook, also used by Back when the page did not report "sdk2.0".
		closeDialog();
	}
	
	class Brasaria_Base_JavaScriptInterface {
		@JavascriptInterface
		public void MetaCallback(final String jsResult) {
			Logs.i("info", "BridgeWebViewClient Brasaria_Base_JavaScriptInterface, MetaCallback == " + jsResult + " isError="+isError);
			if(!isError){
				Brasaria_OpService_Entry_Model.mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if("sdk2.0".equals(jsResult)){
							mcloselayout.setVisibility(View.GONE);
							isBrasaria_Web = true;
						}else{
							mcloselayout.setVisibility(View.VISIBLE);
							isBrasaria_Web = false;
						}
					}
				});
			}
		}
	}

	private class Brasaria_BridgeWebViewClient extends BridgeWebViewClient {

		/**
		 * False means pageInit has not yet been sent for the page that is loading now.
		 */
		private boolean isPageStart = false;
		public Brasaria_BridgeWebViewClient(BridgeWebView webView) {
			super(webView);
		}


		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Any certificate error cancels the load, and no prompt is shown to the user.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view,  String url) {
			boolean flag = true;
			// Once the dialog has closed, returning true stops the WebView from loading anything
			// further.
			if (mWebView == null || view == null) {
				return flag;
			}
			if (url.startsWith("intent://")) {
				try {
					Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					intent.addCategory("android.intent.category.BROWSABLE");
					intent.setComponent(null);
					intent.setSelector(null);
					Brasaria_OpService_Entry_Model.mActivity.startActivityIfNeeded(intent, -1);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			} else {
				flag = super.shouldOverrideUrlLoading(view, url);
			}
			return flag;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Cleared first so that this page's MetaCallback report is honoured; the loading
			// indicator is shown at each start and hidden one second after finish.
			isError = false;
			super.onPageStarted(view, url, favicon);
			Logs.i("info", "BridgeWebViewClient onPageStarted, url == " + url);
			isPageStart = false;
			//显示loading
			Brasaria_Loading.show_Loading(mContext, mContext.getString(Brasaria_GetResId.GetId(mContext, "brasaria_tip_loading", "string")),false);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			if (mWebView != null) {
				// Runs after every page load. It reads the content of the page's meta tag
				// "oppage-usetype" and passes it to Brasaria_Meta.MetaCallback, sending '' when the
				// tag is missing. The interface name must match the one registered in init.
				mWebView.loadUrl("javascript:( function () { var resultSrc = ''; try {resultSrc = document.querySelector('meta[name=\"oppage-usetype\"]').getAttribute('content');}catch(e){ resultSrc = ''; } window.Brasaria_Meta.MetaCallback(resultSrc); })()");
			}

			super.onPageFinished(view, url);
			// isPageStart is reset in onPageStarted. pageInit is therefore sent once per started
			// page, even if onPageFinished fires more than once for it, and never after the close.
			if (!isPageStart && mWebView != null) {
				callJS_pageInit();
				isPageStart = true;
			}
			Logs.i("info", "BridgeWebViewClient onPageFinished, url == " + url);
			if (url.indexOf("event=close") != -1) {
				closeDialog();
			}

			// Posted 1000 ms later on the calling thread's looper, after every finish, including
			// the error page's.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					//关闭loading
					Brasaria_Loading.stop_Loading();
				}
			}, 1000);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Logs.i("info","BridgeWebViewClient onReceivedError, errorCode =  "+errorCode+" description = "+description+" failingUrl = "+failingUrl);
			// The named codes are negative constants (ERROR_HOST_LOOKUP -2,
			// ERROR_PROXY_AUTHENTICATION -5, ERROR_TIMEOUT -8), so a code such as ERROR_CONNECT
			// (-6) leaves isError false.
			if(errorCode >0 || errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_PROXY_AUTHENTICATION || errorCode == ERROR_TIMEOUT){
				isError = true;
			}

			// Every error loads the bundled error page. That load's onPageStarted clears isError
			// again, so the flag only blocks reports that arrive before then.
			view.loadUrl("file:///android_asset/html/error.html");
		}

		@Override
		public void onReceivedHttpError(WebView view,WebResourceRequest request, WebResourceResponse errorResponse) {
			// HTTP error statuses are only passed to the base client; they do not set isError or
			// load the error page.
			super.onReceivedHttpError(view, request, errorResponse);
		}
	}

	/**
	 * deleteDatabase removes the two named database files and their companions, and returns false
	 * without throwing when they are absent. Then the webviewCache folder under the cache dir and
	 * the database directory set in init are deleted recursively.
	 */
	private void clearWebViewCache(){
		//清理Webview缓存数据库  
        try {  
            mContext.deleteDatabase("webview.db");  
            mContext.deleteDatabase("webviewCache.db");  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        
        String databasePath = mContext.getApplicationContext().getDir("databases", Context.MODE_PRIVATE).getPath();
        File appCacheDir = new File(databasePath);  
        File webviewCacheDir = new File(mContext.getCacheDir().getAbsolutePath()+"/webviewCache");  
          
        //删除webview 缓存目录  
        if(webviewCacheDir.exists()){  
            deleteFile(webviewCacheDir);  
        }  
        //删除webview 数据库目录  
        if(appCacheDir.exists()){  
            deleteFile(appCacheDir);  
        }  
        
	}
	
	 /**
	  * Depth-first: each child is deleted before its directory, because a non-empty directory
	  * cannot be deleted. Failed deletions are ignored.
	  */
	 private void deleteFile(File file) {  
         if (file.exists()) {  
             if (file.isFile()) {  
                 file.delete();  
             } else if (file.isDirectory()) {  
                 File files[] = file.listFiles();  
                 for (int i = 0; i < files.length; i++) {  
                     deleteFile (files[i]);  
                 }  
             }  
             file.delete();  
         }
	 }
}
