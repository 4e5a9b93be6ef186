/*
 * A broadcast receiver that turns the id, title and content extras of a matching intent into an
 * auto-cancelling notification with the app's small and large icons. The tap target is a
 * MAIN/LAUNCHER intent aimed at <package>.MainActivity, wrapped in a PendingIntent keyed by the id
 * extra. Intents with any other action do nothing.
 */
package com.evdetix.fblx;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evdetix.fblx.common.GlobalVariables;
import com.evdetix.fblx.common.TDLog;

/**
 * Shows a notification for broadcasts with action com.evdetix.fblx.notify; tapping it opens the
 * app's MainActivity.
 */
public class NotificationReciver extends BroadcastReceiver {

	private static final String TAG = "NotificationReciver";
	private static final String RECEIVER_ACTION = "com.evdetix.fblx.notify";

	/**
	 * Senders must use these extra keys exactly as spelled, including CONTENT_KEY's value.
	 * TIME_KEY and ROUND_KEY are not read in this receiver.
	 */
	public static final String ID_KEY = "id";
	public static final String TITLE_KEY = "title";
	public static final String CONTENT_KEY = "coontent";
	public static final String TYPE_KEY = "type";
	public static final String TIME_KEY = "time";
	public static final String ROUND_KEY = "round";

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(RECEIVER_ACTION)) {
			// A missing id extra defaults to 1. A missing title or content leaves that field null.
			int id = intent.getIntExtra(ID_KEY, 1);
			String title = intent.getStringExtra(TITLE_KEY);
			String content = intent.getStringExtra(CONTENT_KEY);
			intent.getIntExtra(TYPE_KEY, 1);

			Log.v(TAG, "recive notify " + RECEIVER_ACTION + " " + id + " " + title + " " + content);

			Resources res = context.getResources();
			BitmapDrawable bmp = (BitmapDrawable) res.getDrawable(R.drawable.app_icon);
			Bitmap largeIcon = bmp.getBitmap();

			NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(
					context).setSmallIcon(R.drawable.icon_small_notification)
					.setLargeIcon(largeIcon).setContentTitle(title).setAutoCancel(true)
					.setContentText(content);

			// 构建一个意图对象，该对象用于启动MainActivity
			Intent resultIntent = new Intent();
			resultIntent.setAction(Intent.ACTION_MAIN);
			resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// NEW_TASK is needed to start an activity from a receiver's context. With
			// RESET_TASK_IF_NEEDED and MAIN/LAUNCHER, the tap brings the app forward the way a
			// launcher icon tap does.
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			// 获取当前运行的包名
			String pkgName = context.getApplicationContext().getPackageName();
			TDLog.v(TAG, "package name : " + pkgName);
			TDLog.assertTrue(GlobalVariables.application != null, "reciver application is null" );
			resultIntent.setComponent(new ComponentName(pkgName,
			pkgName + ".MainActivity"));
			
			// The request code is the id extra, so different ids give distinct PendingIntents.
			// With flags 0, a repeated id reuses the existing one.
			PendingIntent resultPendingIntent = PendingIntent.getActivity(
					context, id , resultIntent, 0);

			notifyBuilder.setContentIntent(resultPendingIntent);// 附加的意图
			// 得到通知管理器
			NotificationManager notificationManager =
					(NotificationManager) context.getSystemService (Context.NOTIFICATION_SERVICE);
			
			// The fixed notification id 1 means each new notification replaces the one shown
			// before.
			notificationManager.notify(1, notifyBuilder.build()); // 让通知显示
		}
	}
}
