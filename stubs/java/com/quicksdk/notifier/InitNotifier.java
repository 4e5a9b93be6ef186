// Stand-in for the QuickSDK host library (not served by any registry): the init result notifier that the game registers.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
