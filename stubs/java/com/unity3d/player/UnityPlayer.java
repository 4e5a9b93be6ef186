// Stand-in for the Unity engine's UnityPlayer (the engine is not part of this project): it keeps the
// current activity and logs each message that the Java side sends to the game under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String obj, String method, String msg) {
		// Only logged; Unity would call that GameObject's method.
		Log.i("Unity", obj + "." + method + " " + msg);
	}
}
