/*
 * Holds process-wide static state and helpers: a random key and its DES-encrypted form, a
 * device-info map keyed by "p_info_" names, and string and app-info helpers. setPhoneInfo must run
 * before getHeader, because getHeader reads mMapPhoneInfo with no null check and would throw on a
 * null map. getHeader also reads the entry model's game, user and init data, and flattens
 * everything into request header strings. Every null or empty value becomes "0" through
 * getHeaderValue, and the phone number, user id and user name are Base64- then URL-encoded first.
 */
package brasaria.android.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import brasaria.android.opservice.entry.Brasaria_OpService_Entry_Model;
import brasaria.android.opservice.info.Brasaria_OpService_GameInfo;
import org.apache.commons.codec.binary.Base64;
import brasaria.tools.android.logs.Logs;
import brasaria.tools.android.phoneinfo.DK_GetPhoneInfo;
import brasaria.tools.android.phoneinfo.Brasaria_AdvertisingIdClient;
import brasaria.tools.android.secret.DK_CreateSecret;

public class Brasaria_Statics {
	public static final String OpServiceUrl = "https://sdk.example/default/index.html#/question/question_index";
	public static final String VER					="4.0.0";

	/**
	 * Null until assigned outside this class; UpdateSecretKey uses whatever value it holds at call
	 * time as the encryption key.
	 */
	public static String		Brasaria_PublicKey;

	/**
	 * Within this class only UpdateSecretKey writes SecretKey and SecretDK, always together, so
	 * SecretDK is the encrypted form of the current SecretKey.
	 */
	public static String		SecretKey;
	public static String		SecretDK;


	/**
	 * Every device-info key shares this prefix, e.g. mPhoneInfo_IMEI is "p_info_imei".
	 */
	public static final String 	mPhoneInfoBaseSign 		= "p_info_";
	public static final String 	mPhoneInfo_AndroidVersion   			= mPhoneInfoBaseSign+"androidversion";//安卓版本号
	public static final String 	mPhoneInfo_DeviceType   				= mPhoneInfoBaseSign+"devicetype";//设备类型
	public static final String 	mPhoneInfo_FirmwareOS   				= mPhoneInfoBaseSign+"os";//手机固件系统
	public static final String 	mPhoneInfo_PhoneBrand   				= mPhoneInfoBaseSign+"brand";//手机品牌
	public static final String 	mPhoneInfo_PhoneModel   				= mPhoneInfoBaseSign+"model";//手机型号
	public static final String 	mPhoneInfo_UA   				= mPhoneInfoBaseSign+"ua";//用户代理
	public static final String 	mPhoneInfo_IMSI   						= mPhoneInfoBaseSign+"imsi";//IMSI
	public static final String 	mPhoneInfo_IMEI   						= mPhoneInfoBaseSign+"imei";//IMEI
	public static final String 	mPhoneInfo_MAC     						= mPhoneInfoBaseSign+"mac";//手机Mac地址
	public static final String 	mPhoneInfo_PhoneNumber   	 	= mPhoneInfoBaseSign+"number";//手机号码
	public static final String 	mPhoneInfo_SimType   			 	= mPhoneInfoBaseSign+"simtype";//手机卡类型
	public static final String 	mPhoneInfo_UdId   						= mPhoneInfoBaseSign+"udid";//UdId
	public static final String 	mPhoneInfo_ScreenSize   				= mPhoneInfoBaseSign+"screensize";//屏幕尺寸
	public static final String	 mPhoneInfo_UserAdvID 					= mPhoneInfoBaseSign+"UserAdvId";//用户的广告ID

	/**
	 * Null until setPhoneInfo runs; each call replaces it with a new map rather than updating the
	 * old one.
	 */
	public static Map<String, String> mMapPhoneInfo;

	public static final String	SD_Path					= "/DCIM/data/o_our/";

	/**
	 * 29 symbols; CreateSecretKey draws 8 with replacement, so there are 29^8 ≈ 5.0×10^11 possible
	 * keys.
	 */
	private static final char[]	KeyItem					= { 'a', 'c', 'e', 'g', 'i', 'k', 'm', 'o', 'q', 's', 'u', 'w', 'y', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '*', '#', '^', '&', '$', '@' };
	/**
	 * Only lowercase a to z, so CreateRandomString output always matches [a-z]*.
	 */
	private static final char[]	LetterItem				= { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z' };

	/**
	 * Each of the 8 characters is chosen by nextInt(29), so every index 0 to 28 of KeyItem can
	 * appear, including repeats.
	 */
	public static String CreateSecretKey() {
		int number = KeyItem.length;
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < 8; i++) {
			char c = KeyItem[new SecureRandom().nextInt(number)];
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Returns number lowercase letters from java.util.Random; number 0 or negative skips the loop
	 * and yields "".
	 */
	public static String CreateRandomString(int number) {
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < number; i++) {
			char c = LetterItem[new Random().nextInt(LetterItem.length)];
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * The order matters: SecretDK is derived from the key just generated, so swapping the lines
	 * would pair the new key with a stale encrypted value.
	 */
	public static void UpdateSecretKey() {
		SecretKey = CreateSecretKey();
		SecretDK = DK_CreateSecret.EncryptByDESFromStringKey(SecretKey, Brasaria_PublicKey);
	}

	/**
	 * Only MEDIA_MOUNTED counts; read-only or any other state returns null, so callers must
	 * null-check before building paths on it.
	 */
	public static String GetSDCardPath() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}

	public static void setPhoneInfo(){
		// Synchronized: the advertising-id thread below writes while headers are read.
		mMapPhoneInfo = Collections.synchronizedMap(new HashMap<String, String>());
		// Each value is read once, synchronously, from the entry model's activity and is not
		// refreshed until setPhoneInfo runs again.
		mMapPhoneInfo.put(mPhoneInfo_AndroidVersion, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getAndroidVersion());
		mMapPhoneInfo.put(mPhoneInfo_DeviceType, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getDeviceType());
		mMapPhoneInfo.put(mPhoneInfo_FirmwareOS, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getFirmwareOS());
		mMapPhoneInfo.put(mPhoneInfo_IMEI, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getPhoneIMEI());
		mMapPhoneInfo.put(mPhoneInfo_IMSI, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getPhoneIMSI());
		mMapPhoneInfo.put(mPhoneInfo_MAC, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getPhoneMAC());
		mMapPhoneInfo.put(mPhoneInfo_PhoneBrand, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getPhoneBrand());
		mMapPhoneInfo.put(mPhoneInfo_PhoneModel, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getPhoneModel());
		mMapPhoneInfo.put(mPhoneInfo_SimType, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getSimType());
		mMapPhoneInfo.put(mPhoneInfo_UA, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getPhoneUA());
		mMapPhoneInfo.put(mPhoneInfo_PhoneNumber, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getPhoneNumber());
		mMapPhoneInfo.put(mPhoneInfo_UdId, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getDeviceUdid());
		mMapPhoneInfo.put(mPhoneInfo_ScreenSize, DK_GetPhoneInfo.getInstance(Brasaria_OpService_Entry_Model.mActivity).getScreenSize());
		
		// The advertising-id lookup runs off the calling thread, so the key is absent when
		// setPhoneInfo returns, and an early getHeader sends "0" for advertising_id.
		new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						Brasaria_AdvertisingIdClient.AdInfo adInfo = Brasaria_AdvertisingIdClient.getAdvertisingIdInfo(Brasaria_OpService_Entry_Model.mActivity);
						String advertisingId = adInfo.getId();
						Logs.i("info", "advertisingId"+advertisingId);
						// Reads the static field at put time, so if setPhoneInfo ran again
						// meanwhile the id lands in the newest map; on any exception nothing is
						// stored.
						mMapPhoneInfo.put(mPhoneInfo_UserAdvID, advertisingId);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			
		}).start();
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String getTimeDate() {
		// Yields a 19-character string with a 24-hour clock in the device's default time zone.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 设置日期显示格式
		String date = sDateFormat.format(new java.util.Date()); // 得到时间
		return date;
	}
	
	/**
	 * 获取APP版本
	 */
	public static String getAppVersion(Context mContext) {
		// Any lookup exception yields "", but a package with no versionName still returns null.
		String s = "";
		try {
			s = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0).versionName;
		} catch (Exception e) {
			s = "";
		}
		return s;
	}

	/**
	 * 获取程序名称
	 */
	public static String getAppName(Context mContext) {
		// Any failure while resolving the package or its label returns "" instead of throwing.
		String s = "";
		try {
			s = mContext
					.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0).applicationInfo
					.loadLabel(mContext.getPackageManager()).toString();
		} catch (Exception e) {
			s = "";
		}
		return s;
	}

	/**
	 * base64编码
	 */
	public static String base64encode(String content) {
		// Null passes through as null; otherwise default-charset bytes are Base64-encoded and then
		// URL-encoded, e.g. "ab" gives "YWI=" and then "YWI%3D".
		String encoded=content;
		if(content==null)
			encoded=null;
		else{
			try {
				encoded = URLEncoder.encode(new String(Base64.encodeBase64(content.getBytes())), "UTF-8");
			} catch (Exception e) {
				Logs.i("info",content + " base64encode is err, e == " + e);
				encoded = null;
			}
		}
		return encoded;
	}
	/**
	 * True only for null or ""; a string of spaces counts as non-empty.
	 */
	public static boolean IsNull(String content) {
		
		return content==null||"".equals(content);
		
	}
	public static HashMap<String, String> getHeader(){
		HashMap<String, String> oHeaderMap=  new HashMap<String, String>();
		
		// Eight '|'-separated fields: a constant "0", then model, OS, screen size, udid, SIM type,
		// encoded phone number and brand. Because empty values become "0", a missing field never
		// drops out.
		String oUa = "0"+"|"+getHeaderValue(mMapPhoneInfo.get(mPhoneInfo_PhoneModel))+"|"+getHeaderValue(mMapPhoneInfo.get(mPhoneInfo_FirmwareOS))+"|"+getHeaderValue(mMapPhoneInfo.get(mPhoneInfo_ScreenSize))+"|"+getHeaderValue(mMapPhoneInfo.get(mPhoneInfo_UdId))+"|"+getHeaderValue(mMapPhoneInfo.get(mPhoneInfo_SimType))+"|"
				+ getHeaderValue(base64encode(mMapPhoneInfo.get(mPhoneInfo_PhoneNumber)))+"|"+getHeaderValue(mMapPhoneInfo.get(mPhoneInfo_PhoneBrand));
		oHeaderMap.put("oUa", oUa);
		
		// SDK version, game version and resource version, e.g. "4.0.0|0|0" when both game fields
		// are empty.
		String version= getHeaderValue(Brasaria_Statics.VER)+"|"+getHeaderValue(Brasaria_OpService_Entry_Model.getInstance().mGameInfo.getGameVersion())+"|"+getHeaderValue(Brasaria_OpService_Entry_Model.getInstance().mGameInfo.getGameResVersion());
		
		oHeaderMap.put("version", version);
		
		oHeaderMap.put("oService", getHeaderValue(Brasaria_OpService_Entry_Model.getInstance().localInitData.serviceId));
		
		oHeaderMap.put("oChannel", getHeaderValue(Brasaria_OpService_Entry_Model.getInstance().localInitData.channelId));
		 
		// The MAC followed by two constant "0" fields.
		String device= getHeaderValue(mMapPhoneInfo.get(mPhoneInfo_MAC))+"|0|0";
		oHeaderMap.put("device", device);
		
		// A null user id stays null through base64encode and getHeaderValue turns it into "0"; an
		// encoding failure gives the same "0".
		oHeaderMap.put("oUser", getHeaderValue(base64encode(Brasaria_OpService_Entry_Model.getInstance().mUserInfo.getUserId())));
		
		oHeaderMap.put("palmId","0");
		
		oHeaderMap.put("oRole", getHeaderValue(Brasaria_OpService_Entry_Model.getInstance().mGameInfo.getRoleId()));
		
		oHeaderMap.put("oServer", getHeaderValue(Brasaria_OpService_Entry_Model.getInstance().mGameInfo.getGameServerId()));
		
		oHeaderMap.put("actionId", "0");
		
		oHeaderMap.put("gameType", getHeaderValue(Brasaria_OpService_GameInfo.GameType));
		
		oHeaderMap.put("deviceGroupId", getHeaderValue(Brasaria_OpService_Entry_Model.getInstance().localInitData.deviceGroupId));
		
		oHeaderMap.put("localeId",getHeaderValue( Brasaria_OpService_Entry_Model.getInstance().localInitData.localeId));
		
		oHeaderMap.put("deviceIM", getHeaderValue(mMapPhoneInfo.get(mPhoneInfo_IMEI)));
		
		oHeaderMap.put("sessionId","0");
		
		oHeaderMap.put("userName",getHeaderValue( base64encode(Brasaria_OpService_Entry_Model.getInstance().mUserInfo.getUserName())));

		oHeaderMap.put("User-Agent",getHeaderValue( mMapPhoneInfo.get(mPhoneInfo_UA)));

		// Holds the real id only after the background lookup in setPhoneInfo has stored it.
		oHeaderMap.put("advertising_id",getHeaderValue( mMapPhoneInfo.get(mPhoneInfo_UserAdvID)));
	
		return oHeaderMap;
		
	}
	/**
	 * TextUtils.isEmpty treats null and "" alike, so every header value is non-empty: "0" stands
	 * for both.
	 */
	public static String getHeaderValue(String value){
		String httpValue=TextUtils.isEmpty(value)?"0":value;
	
		return httpValue;
		
	}
}
