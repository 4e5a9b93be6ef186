/*
 * Repeats what UnityHost.launch does, inline, and then makes the two calls Unity makes at start.
 * It asserts nothing, so it passes whenever no call throws, and its value is the printed trace.
 */
package com.evdetix.tfsg.qk;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches MainActivity, then Unity calls initSDK and login; prints what Unity
 * receives. Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		// The device's own id, which every real device has.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				"9774d56d682e549c");
		// setup drives the activity through create, start and resume, as a real launch would.
		Robolectric.buildActivity(MainActivity.class).setup();
		QuickSDKGameSdk.initSDK("", "");
		QuickSDKGameSdk.login();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			// These are the raw log lines, including the prefix before the JSON that
			// UnityHost.unity strips.
			System.out.println("Unity received: " + item.msg);
		}
	}
}
