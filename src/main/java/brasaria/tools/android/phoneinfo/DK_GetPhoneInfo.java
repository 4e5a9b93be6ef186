/*
 * Reads device and SIM details from Build, system properties, TelephonyManager, WifiManager,
 * Settings and display metrics. Getters that touch a system service go through read, which turns
 * null and any exception, such as a missing permission, into "". The Build getters return the
 * fields directly. The singleton stores an application context, so getInstance must be called
 * before any getter.
 */
package brasaria.tools.android.phoneinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Device facts for the op service's headers. A source that is denied or missing gives "".
 */
@SuppressLint({ "MissingPermission", "HardwareIds" })
public class DK_GetPhoneInfo {
	private static DK_GetPhoneInfo mPhoneInfo;
	private Context mContext;

	public static synchronized DK_GetPhoneInfo getInstance(Context context) {
		if (mPhoneInfo == null) {
			mPhoneInfo = new DK_GetPhoneInfo();
		}
		// Replaced with the application context on every call, so the singleton never keeps an
		// activity alive; the last caller's context wins.
		mPhoneInfo.mContext = context.getApplicationContext();
		return mPhoneInfo;
	}

	private interface Source {
		String get() throws Exception;
	}

	// The single place where failures become "": a denied permission, an absent service and a null
	// value all read as empty, so callers cannot tell them apart.
	private static String read(Source source) {
		try {
			String value = source.get();
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}

	// getSystemService can return null on devices without telephony; read then catches the
	// resulting NullPointerException and yields "".
	private TelephonyManager telephony() {
		return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}

	public String getDeviceType() {
		return Build.DEVICE;
	}

	public String getFirmwareOS() {
		return Build.DISPLAY;
	}

	public String getPhoneBrand() {
		return Build.BRAND;
	}

	public String getPhoneModel() {
		return Build.MODEL;
	}

	public String getPhoneUA() {
		return read(new Source() {
			public String get() {
				return System.getProperty("http.agent");
			}
		});
	}

	public String getPhoneIMEI() {
		return read(new Source() {
			public String get() {
				return telephony().getDeviceId();
			}
		});
	}

	public String getPhoneIMSI() {
		return read(new Source() {
			public String get() {
				return telephony().getSubscriberId();
			}
		});
	}

	public String getPhoneNumber() {
		return read(new Source() {
			public String get() {
				return telephony().getLine1Number();
			}
		});
	}

	public String getSimType() {
		return read(new Source() {
			public String get() {
				return telephony().getSimOperatorName();
			}
		});
	}

	public String getPhoneMAC() {
		return read(new Source() {
			public String get() {
				WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
				// A null WifiManager or connection info throws inside read and gives "".
				return wifi.getConnectionInfo().getMacAddress();
			}
		});
	}

	public String getDeviceUdid() {
		return read(new Source() {
			public String get() {
				return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
		});
	}

	public String getScreenSize() {
		return read(new Source() {
			public String get() {
				DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
				// Width then height in pixels, joined by "*", for example "1080*1920"; the current
				// orientation decides which one is larger.
				return metrics.widthPixels + "*" + metrics.heightPixels;
			}
		});
	}
}
