// Stand-in for the DataEye analytics SDK (not served by any registry): each call is logged with its values under the tag "DataEye".
package com.dataeye;

import android.util.Log;

public class DCItem {
	public static void buy(String itemId, String itemType, int itemCnt, int virtualCurrency, String currencyType,
			String consumePoint) {
		Log.i("DataEye", "DCItem.buy " + itemId + " " + itemType + " " + itemCnt + " " + virtualCurrency + " "
				+ currencyType + " " + consumePoint);
	}

	public static void get(String itemId, String itemType, int itemCnt, String reason) {
		Log.i("DataEye", "DCItem.get " + itemId + " " + itemType + " " + itemCnt + " " + reason);
	}

	public static void consume(String itemId, String itemType, int itemCnt, String reason) {
		Log.i("DataEye", "DCItem.consume " + itemId + " " + itemType + " " + itemCnt + " " + reason);
	}
}
