/*
 * Acts as the game-facing singleton for the operations-service web page. Brasaria_InitOpService
 * fills the shared model with fresh user and game info and parses the config string.
 * Brasaria_OpenOpService adds role and account details and shows the web view on the UI thread.
 * GetNewReplyInfo asks the network helper and reports 0, 1 or 2 through a stored callback. Init
 * must run first, since opening and querying read localInitData.opServiceUrl and the info objects
 * it sets.
 */
package brasaria.android.opservice.entry;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import brasaria.android.opservice.info.Brasaria_OpService_GameInfo;
import brasaria.android.opservice.info.Brasaria_OpService_UserInfo;
import brasaria.android.opservice.mode.Brasaria_OpServiceCallBack;
import brasaria.android.opservice.mode.Brasaria_OpService_Net;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.android.sdkjni.brasaria_android_SdkJni;
import brasaria.android.view.Brasaria_OpService_WebviewNew;
import brasaria.tools.android.logs.Logs;

public class Brasaria_OpService_Entry {
	public interface BrasariaOpServiceCallBack {
		/**
		 * Receives 0 when the server reports myStatus "0", 1 for any other status, and 2 when the
		 * request fails or the reply has no readable myStatus.
		 */
		public void Brasaria_OpServiceResult(int result);
	}
	private static BrasariaOpServiceCallBack mOpServiceCallBack;
	private static Brasaria_OpService_Entry mBrasaria_Service_Entry = null;
	private Brasaria_OpService_Entry() {
	}
	public static Brasaria_OpService_Entry getInstance(Activity act) {
		// Overwritten on every call, even after the instance exists, so the latest caller's
		// Activity is used for the app-version lookup and the web view.
		Brasaria_OpService_Entry_Model.mActivity = act;
		if (mBrasaria_Service_Entry == null) {
			synchronized (Brasaria_OpService_Entry.class) {
				if (mBrasaria_Service_Entry == null) {
					mBrasaria_Service_Entry = new Brasaria_OpService_Entry();
				}
			}
		}
		return mBrasaria_Service_Entry;
	}	
	public void SetLogs(boolean isShowLog) {
		Logs.isShowLog = isShowLog;
	}	
	/**
	 * props is the fixed-width config string cut up by parseLocalData. middleVer becomes the game
	 * version only when Brasaria_Statics.IsNull rejects the app version read from the Activity.
	 */
	public void Brasaria_InitOpService(String props, String middleVer, String gameResVer) {
		Brasaria_OpService_Entry_Model.getInstance().mUserInfo = new Brasaria_OpService_UserInfo();
		Brasaria_OpService_Entry_Model.getInstance().mUserInfo.clean();		
		
		Brasaria_OpService_Entry_Model.getInstance().mGameInfo = new Brasaria_OpService_GameInfo();
		Brasaria_OpService_GameInfo.GameType = "1";
		Logs.i("info", "Brasaria_Init, GameType == "+ Brasaria_OpService_GameInfo.GameType);
		Brasaria_OpService_Entry_Model.getInstance().mGameInfo.clean();
		Brasaria_OpService_Entry_Model.getInstance().mGameInfo.setGameResVersion(gameResVer);
		String strAppVer = Brasaria_Statics.getAppVersion(Brasaria_OpService_Entry_Model.mActivity).trim();
		if(Brasaria_Statics.IsNull(strAppVer)) strAppVer = middleVer;
		Brasaria_OpService_Entry_Model.getInstance().mGameInfo.setGameVersion(strAppVer);
		Brasaria_Statics.setPhoneInfo();
		
		Brasaria_OpService_Entry_Model.getInstance().parseLocalData(props);		
		// Runs after parseLocalData; getPublicKey is native, served by the library loaded in the
		// static block, and UpdateSecretKey follows once the key is stored.
		Brasaria_Statics.Brasaria_PublicKey = brasaria_android_SdkJni.getPublicKey();
		Brasaria_Statics.UpdateSecretKey();
	}
	public void Brasaria_OpenOpService(String strUserId, String strNickName, 
			String roleSectionId, String roleId, String roleName, String totalCost) {
		// Copies the URL from the model at call time, so it is empty if Init was skipped or
		// parseLocalData got an empty or too-short config.
		setInitUrl();
		// These null checks let this run without Init, but then the role and user details are
		// simply dropped.
		if(Brasaria_OpService_Entry_Model.getInstance().mGameInfo != null) {
			Brasaria_OpService_Entry_Model.getInstance().mGameInfo.setRoleId(roleId);
			Brasaria_OpService_Entry_Model.getInstance().mGameInfo.setRoleName(roleName);
			Brasaria_OpService_Entry_Model.getInstance().mGameInfo.setGameServerId(roleSectionId);
			Brasaria_OpService_Entry_Model.getInstance().mGameInfo.setTotalCost(totalCost);
		}
		if(null != Brasaria_OpService_Entry_Model.getInstance().mUserInfo) {
			Brasaria_OpService_Entry_Model.getInstance().mUserInfo.setUserId(strUserId);
			Brasaria_OpService_Entry_Model.getInstance().mUserInfo.setUserName(strNickName);	
		}
		// The web view must be built on the UI thread; initUrl is read when the Runnable runs, not
		// when it is posted.
		Brasaria_OpService_Entry_Model.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mNewWebView = new Brasaria_OpService_WebviewNew(Brasaria_OpService_Entry_Model.mActivity);		
 				mNewWebView.show_webview(initUrl);
			}
		});
	}	
	public void GetNewReplyInfo(BrasariaOpServiceCallBack opServiceListener) {
		// Stored statically, so a later call replaces the listener that any pending reply will
		// use.
		mOpServiceCallBack = opServiceListener;
		setInitUrl();
		// Passes the Activity's static field, which is null unless a Brasaria_OpService_Activity
		// was created and not yet closed.
		Brasaria_OpService_Net.getInstance(Brasaria_OpService_Activity.mOpService_Activity).getNewReplyInfo(
			new Brasaria_OpServiceCallBack() {
				@Override
				 public void Brasaria_Success(JSONObject responseBody) {
					 try {
						 // getString throws when myStatus is missing, and a null body throws too;
						 // both land in the catch and report 2.
						 String strMyStatus = responseBody.getString("myStatus");
						 if(strMyStatus.equals("0")) {
							 mOpServiceCallBack.Brasaria_OpServiceResult(0);
						 } else {
							 mOpServiceCallBack.Brasaria_OpServiceResult(1);
						 }
		    		 } catch (Exception e) {
		    			 mOpServiceCallBack.Brasaria_OpServiceResult(2);
		    		 }
				}
				@Override
			     public void Brasaria_Fail(JSONObject jsonobject){
					mOpServiceCallBack.Brasaria_OpServiceResult(2);
				}
			}
		);
	}	
	
	public Brasaria_OpService_WebviewNew mNewWebView;
	
	public void serviceActivityResult(int requestCode, int resultCode, Intent data) {
	}	
	private String initUrl;
	static {
		// Loaded once when this class is first initialized, before Init calls getPublicKey.
		System.loadLibrary("brasaria_sdk_a");
	}	
	public String getInitUrl() {
		return initUrl;
	}	
	private void setInitUrl() {
		initUrl = Brasaria_OpService_Entry_Model.getInstance().localInitData.opServiceUrl;
	}
}
