// Stand-in for the QuickSDK host library (not served by any registry): reads the channel config from assets/quicksdk.properties.
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
	private static final AppConfig instance = new AppConfig();
	private final Properties config = new Properties();

	public static AppConfig getInstance() {
		return instance;
	}

	public void init(Context context) {
		try (InputStream in = context.getAssets().open("quicksdk.properties")) {
			config.load(in);
		} catch (Exception e) {
			Log.e("QuickSDK", "quicksdk.properties not read: " + e);
		}
	}

	public String getConfigValue(String key) {
		return config.getProperty(key);
	}

	public int getChannelType() {
		return Integer.parseInt(config.getProperty("channel_type", "0").trim());
	}

	public String getProductCode() {
		return config.getProperty("product_code");
	}
}
