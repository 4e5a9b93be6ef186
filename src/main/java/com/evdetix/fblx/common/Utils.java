/*
 * Returns the activity Unity currently runs in, read from UnityPlayer.currentActivity on each call
 * rather than cached.
 */
package com.evdetix.fblx.common;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class Utils {
	/**
	 * The activity that Unity runs in.
	 */
	public static Activity GetActivity() {
		return UnityPlayer.currentActivity;
	}
}
