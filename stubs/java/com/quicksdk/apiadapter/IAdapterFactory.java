// Stand-in for the QuickSDK host library (not served by any registry): the factory that a channel plug-in exports.
package com.quicksdk.apiadapter;

public interface IAdapterFactory {
	IActivityAdapter adtActivity();

	IExtendAdapter adtExtend();

	IPayAdapter adtPay();

	ISdkAdapter adtSdk();

	IUserAdapter adtUser();
}
