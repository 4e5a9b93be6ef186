/*
 * Stores the role even when it is null or incomplete, then logs one error for each empty field
 * among role id, role name, role level, server id and server name.
 */
package com.quicksdk.apiadapter.dalmeza;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the latest role and logs an error for each field the channel needs that is empty. Never
 * throws.
 */
public class CheckGameRoleInfo {
	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo info) {
		gameRoleInfo = info;
		String tag = ActivityAdapter.tag;
		if (info == null) {
			Log.e(tag, "GameRoleInfo is null");
			return;
		}
		String[][] fields = { { "gameRoleID", info.getGameRoleID() }, { "gameRoleName", info.getGameRoleName() },
				{ "gameRoleLevel", info.getGameRoleLevel() }, { "serverID", info.getServerID() },
				{ "serverName", info.getServerName() } };
		for (String[] field : fields) {
			// TextUtils.isEmpty treats null and "" alike; a role whose serverName is "" logs
			// "GameRoleInfo serverName is empty".
			if (TextUtils.isEmpty(field[1])) {
				Log.e(tag, "GameRoleInfo " + field[0] + " is empty");
			}
		}
	}
}
