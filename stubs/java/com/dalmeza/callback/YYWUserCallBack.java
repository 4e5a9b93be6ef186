// Stand-in for the DalmeZa channel SDK (sign-in and billing, not rebuilt here): the sign-in callback.
package com.dalmeza.callback;

import com.dalmeza.domain.YYWUser;

public interface YYWUserCallBack {
	void onLoginSuccess(YYWUser user, Object extra);

	void onLoginFailed(String message, Object extra);

	void onCancel();

	void onLogout(Object extra);
}
