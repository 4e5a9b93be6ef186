// Stand-in for the QuickSDK host library (not served by any registry): the exit result notifier that the game registers.
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
