// Stand-in for the DalmeZa channel SDK (sign-in and billing, not rebuilt here): the billing callback.
package com.dalmeza.callback;

import com.dalmeza.domain.YYWOrder;
import com.dalmeza.domain.YYWUser;

public interface YYWPayCallBack {
	void onPaySuccess(YYWUser user, YYWOrder order, Object extra);

	void onPayFailed(String message, Object extra);

	void onPayCancel(String message, Object extra);
}
