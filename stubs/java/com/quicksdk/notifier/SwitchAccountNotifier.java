// Stand-in for the QuickSDK host library (not served by any registry): the switch-account result notifier; it answers like a log-in.
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
