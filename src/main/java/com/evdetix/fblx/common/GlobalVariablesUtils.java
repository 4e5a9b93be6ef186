/*
 * Stores the application in GlobalVariables.application; this must run before any code reads that
 * field.
 */
package com.evdetix.fblx.common;

import android.app.Application;

public class GlobalVariablesUtils {
	public static void Init(Application app) {
		GlobalVariables.application = app;
	}
}
