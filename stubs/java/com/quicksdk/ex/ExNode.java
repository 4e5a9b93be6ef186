// Stand-in for the QuickSDK host library (not served by any registry): the places an error is reported from.
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, PAY, EXIT
}
