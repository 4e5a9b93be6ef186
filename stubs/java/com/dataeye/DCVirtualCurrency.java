// Stand-in for the DataEye analytics SDK (not served by any registry): each call is logged with its values under the tag "DataEye".
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {
	public static void paymentSuccess(String orderId, String iapId, double currencyAmount, String currencyType,
			String paymentType) {
		Log.i("DataEye", "DCVirtualCurrency.paymentSuccess " + orderId + " " + iapId + " " + currencyAmount + " "
				+ currencyType + " " + paymentType);
	}
}
