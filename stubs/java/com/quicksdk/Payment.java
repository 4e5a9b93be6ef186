// Stand-in for the QuickSDK host library (not served by any registry): forwards a payment to the channel plug-in; with no order server here
// the QuickSDK order ids are null.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		QuickSDK.getInstance().factory().adtPay().pay(activity, null, null, orderInfo, roleInfo);
	}
}
