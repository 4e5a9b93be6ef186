// Stand-in for the QuickSDK host library (not served by any registry): holds the game's notifiers and loads the channel plug-in
// com.quicksdk.apiadapter.<quicksdk_channel_name>.AdapterFactory, to which every call is forwarded.
package com.quicksdk;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();
	private IAdapterFactory factory;
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;
	private SwitchAccountNotifier switchAccountNotifier;

	public static QuickSDK getInstance() {
		return instance;
	}

	synchronized IAdapterFactory factory() {
		if (factory == null) {
			String channel = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
			try {
				factory = (IAdapterFactory) Class.forName("com.quicksdk.apiadapter." + channel + ".AdapterFactory")
						.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("no channel plug-in for " + channel, e);
			}
		}
		return factory;
	}

	public boolean isShowExitDialog() {
		return factory().adtSdk().isShowExitDialog();
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public QuickSDK setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
		return this;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public QuickSDK setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
		return this;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
		return this;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public QuickSDK setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
		return this;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}

	public QuickSDK setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
		return this;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
		return this;
	}
}
