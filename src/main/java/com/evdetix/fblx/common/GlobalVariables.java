/*
 * Holds the application in one static field, which GlobalVariablesUtils.Init sets and which is
 * null until then.
 */
package com.evdetix.fblx.common;

import android.app.Application;

public class GlobalVariables {
	public static Application application;
}
