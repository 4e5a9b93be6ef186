/*
 * Sets a fixed secure ANDROID_ID and then brings MainActivity up to resumed, so login code always
 * sees the same device id. The other methods read ShadowLog entries by tag. Entries under "Unity"
 * hold JSON after their first space: unity parses all of them, and lastUnity picks the newest,
 * optionally asserting its callbackType and code.
 */
package com.evdetix.tfsg.qk;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helper: launches the game as Android does and reads what Unity and the stand-ins received.
 */
public class UnityHost {
	/**
	 * Login tests compare the reported uid and guest user name against this value.
	 */
	public static final String ANDROID_ID = "9774d56d682e549c";

	public static ActivityController<MainActivity> launch() {
		// The id is stored before the activity is built, so that code running in onCreate already
		// reads it.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				ANDROID_ID);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** The messages logged under tag, oldest first. */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The JSON messages that Unity received, oldest first. */
	public static List<JSONObject> unity() throws Exception {
		List<JSONObject> messages = new ArrayList<JSONObject>();
		for (String msg : logs("Unity")) {
			// Everything up to and including the first space is dropped. If a line has no space,
			// indexOf gives -1 and the whole line is parsed.
			messages.add(new JSONObject(msg.substring(msg.indexOf(' ') + 1)));
		}
		return messages;
	}

	public static JSONObject lastUnity() throws Exception {
		List<JSONObject> messages = unity();
		// Throws IndexOutOfBoundsException if Unity has received nothing yet.
		return messages.get(messages.size() - 1);
	}

	/** The last message that Unity received, checked to be of the given type and code. */
	public static JSONObject lastUnity(String callbackType, int code) throws Exception {
		JSONObject msg = lastUnity();
		assertEquals(callbackType, msg.getString("callbackType"));
		assertEquals(code, msg.getInt("code"));
		return msg;
	}
}
