// Stand-in for the DalmeZa channel SDK (sign-in and billing, not rebuilt here): the exit callback.
package com.dalmeza.callback;

public interface YYWExitCallback {
	void onExit();
}
