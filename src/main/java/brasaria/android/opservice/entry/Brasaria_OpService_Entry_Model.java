/*
 * Holds the state shared with the entry class: the current Activity (static), the user and game
 * info objects, and the LocalInitData parsed from the config string. parseLocalData slices that
 * string at fixed offsets and sets the service URL. getPropertyString re-decodes a Properties
 * value as UTF-8.
 */
package brasaria.android.opservice.entry;

import android.app.Activity;

import java.util.Properties;

import brasaria.android.opservice.info.Brasaria_OpService_GameInfo;
import brasaria.android.opservice.info.Brasaria_OpService_UserInfo;
import brasaria.tools.android.logs.Logs;

public class Brasaria_OpService_Entry_Model {
	public static Activity mActivity;
	public Brasaria_OpService_UserInfo mUserInfo;
	public Brasaria_OpService_GameInfo mGameInfo;
	private static Brasaria_OpService_Entry_Model mBrasaria_OpService_Entry_Model = null;
	/**
	 * Created lazily on first call, with no locking.
	 */
	public static Brasaria_OpService_Entry_Model getInstance() {
		if (mBrasaria_OpService_Entry_Model == null) {
			mBrasaria_OpService_Entry_Model = new Brasaria_OpService_Entry_Model();
		}
		return mBrasaria_OpService_Entry_Model;
	}	
	public class LocalInitData {
		public String opServiceUrl  = "";
		public String serviceId     = "";
		public String channelId     = "";
		public String deviceGroupId = "";
		public String localeId      = "";
		/**
		 * opServiceUrl is left out of this text.
		 */
		public String toString() {
			String str = "" ;
			str += "serviceId:" + serviceId;
			str += " channelId:" + channelId;
			str += " deviceGroupId:" + deviceGroupId;
			str += " localeId:" + localeId;
			return str;
		}		
	}	
	public String mCfgInfo ;
	public LocalInitData localInitData = new LocalInitData();
	
	public static String getPropertyString(Properties prop, String key) {
	     String value = prop.getProperty(key);
	    try {
	    	// Properties.load reads streams as ISO-8859-1, so re-encoding those bytes and decoding
	    	// them as UTF-8 recovers UTF-8 text. For a missing key the value is null, the call
	    	// throws, and null is returned.
	    	value = new String(value.getBytes("ISO-8859-1"), "UTF-8");
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return value;
	}	
	public void parseLocalData(String props) {
		mCfgInfo = props;
		try {
			// Fixed widths: chars 0-18 serviceId (19), 19-34 channelId (16), 35-38 deviceGroupId
			// (4), 39-40 localeId (2), so at least 41 characters are needed. A 30-character string
			// sets serviceId, then throws on channelId, leaving opServiceUrl empty.
			if(!IsNull(mCfgInfo)) {				
				localInitData.serviceId     = mCfgInfo.substring(0, 0 + 19);
				localInitData.channelId     = mCfgInfo.substring(19, 19 + 16);
				localInitData.deviceGroupId = mCfgInfo.substring(19 + 16, 19 + 16 + 4);
				localInitData.localeId      = mCfgInfo.substring(19 + 16 + 4, 19 + 16 + 4 + 2);
				localInitData.opServiceUrl = "https://sdkcn.opservice.example/default/index.html#/question/question_index";
			}
		} catch(Exception e) {
			e.printStackTrace();
			Logs.e("info", "parseLocalData, e == " + e);
		}
	}
	
	public static boolean IsNull(String str) {
		// Only null and "" count as empty; a string of spaces passes and then gets sliced.
		if (str == null || "".equals(str)) {
			return true;
		}
		return false;
	}
}
