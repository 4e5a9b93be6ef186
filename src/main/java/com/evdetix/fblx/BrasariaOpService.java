/*
 * Forwards operations-service setup and opening to the Brasaria_OpService_Entry singleton, posting
 * each call onto the UI thread of the activity returned by Utils.GetActivity(). OpServiceInit
 * passes channel and version strings; OpServiceOpen passes user, server, role and spend data.
 */
package com.evdetix.fblx;

import android.util.Log;

import com.evdetix.fblx.common.Utils;

import brasaria.android.opservice.entry.Brasaria_OpService_Entry;

/**
 * 运营服务wrapper
 */
public class BrasariaOpService {

	public static void OpServiceInit(final String channelID,final String gameVer,final String gameResVer)
	{
		final String TAG = "OpService";
		Log.d(TAG,"OpService init channelID=" + channelID + "GameVer=" + gameVer + "GameResVer" + gameResVer );
		// The entry instance is fetched inside the Runnable, so it is obtained on the UI thread
		// using the activity that is current when the posted run executes, not when this method
		// was called.
		Utils.GetActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Brasaria_OpService_Entry service_Entry = Brasaria_OpService_Entry.getInstance(Utils.GetActivity());
		        service_Entry.Brasaria_InitOpService(channelID, gameVer, gameResVer);
			}
		});

    }

	public static void OpServiceOpen(final String userId,final String userName,final String gameServerId,final String roleId,final String roleName,final String totalCost)
	{
		final String TAG = "OpService";
		Log.d(TAG,"OpService Open userId=" + userId + "userName=" + userName + "gameServerId" + gameServerId + "roleId" + roleId + "roleName" + roleName + "totalCost" + totalCost );
		Utils.GetActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Brasaria_OpService_Entry service_Entry = Brasaria_OpService_Entry.getInstance(Utils.GetActivity());
		        service_Entry.Brasaria_OpenOpService(userId, userName, gameServerId, roleId, roleName, totalCost);
			}
		});

    }
}
