/*
 * Returns fixed identifiers to callers and logs before and after each one: getPlatformType always
 * returns 31 and getRegionID always returns 1, with no input or lookup.
 */
package com.evdetix.fblx;

import android.util.Log;

public class GetPlatformTypeHandler {

    public static int getPlatformType() {
        final String TAG = "JNI_GET_PLATFORM_TYPE";
        Log.d(TAG,"getPlatformType calling...");
        int nPlatformType = 31;
        Log.d(TAG,"getPlatformType=" + nPlatformType);
        return nPlatformType;
    }

    public static int getRegionID() {
        final String TAG = "JNI_GET_REGION_ID";
        Log.d(TAG, "getRegionID calling...");
        int nRegionID = 1;
        Log.d(TAG, "getRegionID=" + nRegionID);
        return nRegionID;
    }
}
