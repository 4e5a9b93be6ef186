// Stand-in for the DalmeZa channel SDK (sign-in and billing, not rebuilt here): the real-name check callback.
package com.dalmeza.callback;

public interface YYWApiCallback {
	void onVerifySuccess(String result);

	void onVerifyCancel();
}
