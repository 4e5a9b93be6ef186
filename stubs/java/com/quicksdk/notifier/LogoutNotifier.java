// Stand-in for the QuickSDK host library (not served by any registry): the logout result notifier that the game registers.
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
