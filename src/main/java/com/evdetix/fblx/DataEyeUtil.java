/*
 * Wraps the com.dataeye analytics calls used by the game: agent setup, account login, logout and
 * role attributes, level begin, complete and fail, tasks, items, coins and payments. Each
 * reporting method captures its arguments as finals, posts a Runnable to the UI thread of
 * Utils.GetActivity(), logs through TDLog there and then calls the library. onResume and onPause
 * instead call DCAgent directly on the caller's thread.
 */
package com.evdetix.fblx;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCTaskType;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;
import com.evdetix.fblx.common.TDLog;
import com.evdetix.fblx.common.Utils;

public class DataEyeUtil {
	/**
	 * Tag for TDLog, taken from the simple class name, so it reads DataEyeUtil.
	 */
	private static final String TAG = DataEyeUtil.class.getSimpleName();
	
	public static void DataEyeInit(final String appId,final String channelId) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeInit:" + appId + "," + channelId);
				
				// The report mode is set before initConfig within the same posted run, so no other
				// posted report can run between the two calls.
				DCAgent.setReportMode(2);
				DCAgent.initConfig(Utils.GetActivity(), appId, channelId);
			}
		});
	}
	
	public static void DataEyeLogin(final String accountId) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeLogin:" + accountId);
				
				DCAccount.login(accountId);
			}
		});
	}
	
	public static void DataEyeLogout() 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeLogout");

				DCAccount.logout();
			}
		});
	}
	
	public static void DataEyeRoleLeve(final int level) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeRoleLeve:" + level);

				DCAccount.setLevel(level);
			}
		});
	}
	
	public static void DataEyeRoleGameServer(final String gameServer) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeRoleGameServer:" + gameServer);

				DCAccount.setGameServer(gameServer);
			}
		});
	}
	
	public static void DataEyeLevelBegin(final String levelId) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeLevelBegin:" + levelId);

				DCLevels.begin(levelId);
			}
		});
	}
	
	public static void DataEyeLevelComplete(final String levelId) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeLevelComplete:" + levelId);

				DCLevels.complete(levelId);
			}
		});
	}
	
	/**
	 * Both levelId and reason go to DCLevels.fail, but only levelId is logged.
	 */
	public static void DataEyeLevelFail(final String levelId,final String reason) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeLevelFail:" + levelId);
				
				DCLevels.fail(levelId, reason);
			}
		});
	}
	
	public static void DataEyeTaskComplete(final String taskId) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeTaskComplete:" + taskId);

				// Each completion first begins the task with the same id as a DC_MainLine task and
				// then completes it at once. Callers therefore need not report a begin, and every
				// task reported here is typed as main line.
				DCTask.begin(taskId, DCTaskType.DC_MainLine); 
				DCTask.complete(taskId);
			}
		});
	}
	
	/**
	 * Passes a purchase of itemCnt items of itemId, paid with virtualCurrency units of
	 * currencyType at consumePoint. This log line carries no arguments, unlike the account and
	 * level methods.
	 */
	public static void DataEyeItemBuy(final String itemId, final String itemType, final int itemCnt, final int virtualCurrency, final String currencyType, final String consumePoint) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeItemBuy");

				DCItem.buy(itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint);
			}
		});
	}
	
	public static void DataEyeItemGet(final String itemId, final String itemType, final int itemCnt, final String reason) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeItemGet");

				DCItem.get(itemId, itemType, itemCnt, reason);
			}
		});
	}
	
	public static void DataEyeItemConsume(final String itemId, final String itemType, final int itemCnt, final String reason) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeItemConsume");

				DCItem.consume(itemId, itemType, itemCnt, reason);
			}
		});
	}
	
	/**
	 * Reports the absolute balance coinNum of coinType, unlike gain and lost below, which send a
	 * change plus the balance left afterwards.
	 */
	public static void DataEyeCoinNum(final long coinNum, final String coinType) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeCoinNum");

				DCCoin.setCoinNum(coinNum, coinType);
			}
		});
	}
	
	/**
	 * gain is the amount added and left is the balance after it. For example, 100 coins plus 20 is
	 * reported as gain 20 and left 120. Both values are passed as given, with no check that they
	 * agree.
	 */
	public static void DataEyeCoinGain(final String reason, final String coinType, final long gain, final long left) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeCoinGain");

				DCCoin.gain(reason, coinType, gain, left);
			}
		});
	}
	
	public static void DataEyeCoinLost(final String reason, final String coinType,final long lost,final long left) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyeCoinLost");

				DCCoin.lost(reason, coinType, lost, left);
			}
		});
	}
	
	public static void DataEyePay(final String orderId, final String productId,final double currencyAmount,final String currencyType,final String paymentType) 
	{
		Utils.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TDLog.d(TAG, "DataEyePay");

				DCVirtualCurrency.paymentSuccess(orderId, productId, currencyAmount, currencyType, paymentType);
			}
		});
	}
	
	/**
	 * Runs synchronously on the calling thread instead of being posted, so DCAgent sees the call
	 * before the caller's lifecycle method returns. onPause mirrors it.
	 */
	public static void onResume() {
		DCAgent.onResume(Utils.GetActivity());
	}

	public static void onPause(){
		DCAgent.onPause(Utils.GetActivity());
	}
}
