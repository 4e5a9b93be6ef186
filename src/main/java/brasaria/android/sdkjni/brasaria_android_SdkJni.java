/*
 * Declares static native methods implemented outside Java through JNI; the class holds no state,
 * and each member takes strings, a Context, an int or a float and returns a String, a float or
 * nothing. Callers use them directly through the class, and any call throws UnsatisfiedLinkError
 * if no native implementation is linked.
 */
package brasaria.android.sdkjni;

import android.content.Context;

public class brasaria_android_SdkJni {
	public static native void AnalysisAppinfo(String appInfo);

	public static native String GetKeystore(Context context);

	public static native String GetKeystoredes(Context context);

	public static native String SmsDataParse(String smsParseRule,
			String sourceData);

	public static native String SmsSendSuccess(int mark);

	public static native String SmsSendFail(int mark);

	public static native String getPublicKey();

	public static native String getPublicKey_local();

	public static native String EncryptToDESFromKey(String publicKey, String data);

	public static native String DecryptByDESFromKey(String priKey);

	/**
	 * EncryptGameData takes a float and returns a String, while DecryptGameData takes a String and
	 * returns a float.
	 */
	public static native String EncryptGameData(float data);

	public static native float DecryptGameData(String priGameKey);

	public static native String sendSms(int mark);

	/**
	 * All ten arguments are passed as strings, including numeric-looking values such as the score
	 * and level.
	 */
	public static native String CreateToMD5ToScore(String opuserid,
			String playername, String playerscore, String playerlevel,
			String custominfo, String plyersequence, String gameNumber,
			String private_key1, String private_key2, String private_key3);

	public static native String CreateToMD5(String DeviceKey, String UserName, String UserPassword,
			String LoginSequence, String SerialId, String MobileKey, String AutoLogin,
			String UpDownFlag, String FeeSectionKey, String UserPhone, String ServerName);

	public static native String CreateToMD5To3C(String LoginSequence, String SerialId, String MobileKey,
			String FeeSectionKey, String channelUserId, String channelId);

}
