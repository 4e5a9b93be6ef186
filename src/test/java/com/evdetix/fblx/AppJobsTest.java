/*
 * Exercises app-side jobs under Robolectric: analytics calls logged under the DataEye tag, a
 * broadcast receiver that posts notifications, fixed platform ids, the APK downloader, and age
 * parsing from ID-card numbers and birthdays. Results are read back from ShadowLog through
 * UnityHost.logs and from the shadow NotificationManager. The downloader reports through Handler
 * messages on the main looper, so its test serves the file from a LocalServer and pumps the looper
 * with LocalServer.waitFor until the expected message codes arrive.
 */
package com.evdetix.fblx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evdetix.tfsg.qk.LocalServer;
import com.evdetix.tfsg.qk.MainActivity;
import com.evdetix.tfsg.qk.UnityHost;
import com.quicksdk.apiadapter.dalmeza.DataDependentUtils;
import com.quicksdk.download.ApkDownloader;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

	@Test
	public void analyticsReachDataEye() {
		UnityHost.launch();
		// Resuming the activity during launch already logs DCAgent.onResume with the activity's
		// class name, before any DataEyeUtil call.
		assertTrue(UnityHost.logs("DataEye").contains("DCAgent.onResume " + MainActivity.class.getName()));
		DataEyeUtil.DataEyeInit("app1", "ch1");
		DataEyeUtil.DataEyeLogin("acc1");
		DataEyeUtil.DataEyeRoleLeve(12);
		DataEyeUtil.DataEyeRoleGameServer("s1");
		DataEyeUtil.DataEyeLevelBegin("L1");
		DataEyeUtil.DataEyeLevelComplete("L1");
		DataEyeUtil.DataEyeLevelFail("L2", "boss");
		DataEyeUtil.DataEyeTaskComplete("T1");
		DataEyeUtil.DataEyeItemBuy("sword", "weapon", 1, 50, "gold", "shop");
		DataEyeUtil.DataEyeItemGet("gem", "stone", 3, "quest");
		DataEyeUtil.DataEyeItemConsume("gem", "stone", 2, "forge");
		DataEyeUtil.DataEyeCoinNum(900L, "gold");
		DataEyeUtil.DataEyeCoinGain("quest", "gold", 100L, 1000L);
		DataEyeUtil.DataEyeCoinLost("forge", "gold", 10L, 990L);
		DataEyeUtil.DataEyePay("o1", "p1", 6.0, "CNY", "alipay");
		DataEyeUtil.DataEyeLogout();
		DataEyeUtil.onPause();
		// The order here mirrors the calls above, but some calls log more than one line.
		// DataEyeInit logs setReportMode 2 before initConfig, and DataEyeTaskComplete logs a
		// DCTask.begin with DC_MainLine before DCTask.complete.
		List<String> expected = List.of("DCAgent.setReportMode 2", "DCAgent.initConfig app1 ch1", "DCAccount.login acc1",
				"DCAccount.setLevel 12", "DCAccount.setGameServer s1", "DCLevels.begin L1", "DCLevels.complete L1",
				"DCLevels.fail L2 boss", "DCTask.begin T1 DC_MainLine", "DCTask.complete T1",
				"DCItem.buy sword weapon 1 50 gold shop", "DCItem.get gem stone 3 quest",
				"DCItem.consume gem stone 2 forge", "DCCoin.setCoinNum 900 gold", "DCCoin.gain quest gold 100 1000",
				"DCCoin.lost forge gold 10 990", "DCVirtualCurrency.paymentSuccess o1 p1 6.0 CNY alipay",
				"DCAccount.logout", "DCAgent.onPause " + MainActivity.class.getName());
		List<String> logs = UnityHost.logs("DataEye");
		// Launch has already logged earlier entries, so only the tail of the log is compared. It
		// must match exactly and in order, with as many entries as the expected list.
		assertEquals(expected, logs.subList(logs.size() - expected.size(), logs.size()));
	}

	@Test
	public void notificationOpensMainActivity() {
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A direct onReceive with an action other than the notify action must post nothing.
		new NotificationReciver().onReceive(context, new Intent("com.evdetix.fblx.other"));
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

		context.sendBroadcast(new Intent("com.evdetix.fblx.notify").putExtra("id", 7).putExtra("title", "Energy")
				.putExtra("coontent", "Your energy is full"));
		// sendBroadcast is delivered through the main looper, so the receiver runs only when the
		// looper is idled here.
		shadowOf(Looper.getMainLooper()).idle();
		// The notification is looked up by id 1, not by the extra id 7. The test shows that 7 is
		// used as the PendingIntent request code instead.
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("Energy", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your energy is full", notification.extras.getString(Notification.EXTRA_TEXT));
		// The saved intent is what a tap would launch, and it names MainActivity in the
		// com.evdetix.tfsg.qk package.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals("com.evdetix.tfsg.qk.MainActivity", tap.getComponent().getClassName());
		assertEquals(7, shadowOf(notification.contentIntent).getRequestCode());
	}

	@Test
	public void platformIds() {
		assertEquals(31, GetPlatformTypeHandler.getPlatformType());
		assertEquals(1, GetPlatformTypeHandler.getRegionID());
	}

	/** Waits until the downloader's thread has ended the given number of times. */
	private static void waitFinished(long count) throws Exception {
		// The count of "download finish" entries is cumulative for the whole test. The callers
		// therefore pass 1, then 2, so that the earlier download thread has ended before the next
		// download starts.
		LocalServer.waitFor(() -> UnityHost.logs("BaseLib U").stream().filter("download finish"::equals).count() >= count);
	}

	@Test
	public void apkDownloadSavesRefusesAndCancels() throws Exception {
		MainActivity activity = UnityHost.launch().get();
		final List<Integer> messages = new ArrayList<Integer>();
		final List<Object> errors = new ArrayList<Object>();
		// The handler runs only when the main looper is pumped. It records every message code, and
		// it keeps the obj of code 4, which the test expects to carry the error text.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				messages.add(msg.what);
				if (msg.what == 4) {
					errors.add(msg.obj);
				}
			}
		};
		// At 300 KiB, each byte set to its index modulo 256, the body is larger than the 1024-byte
		// first chunk that the gate sends. Any truncation or reordering also fails the byte
		// comparison.
		byte[] apk = new byte[300 * 1024];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) i;
		}
		try (LocalServer server = new LocalServer("/game.apk")) {
			server.body = apk;
			ApkDownloader downloader = new ApkDownloader(activity, handler);
			File saved = new File(downloader.getSavePath(), "game.apk");
			downloader.download(server.url("/game.apk"), "game.apk");
			// The test expects code 2 first, a 3 while the download runs and a 5 at the end, with
			// the saved file equal to the served body.
			LocalServer.waitFor(() -> messages.contains(5));
			assertEquals(Integer.valueOf(2), messages.get(0));
			assertTrue(messages.contains(3));
			assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

			messages.clear();
			// Clearing lastRequestBody lets the null check below prove that the refused download
			// never reached the server.
			server.lastRequestBody = null;
			waitFinished(1);
			// A name containing ".." is refused before any connection, yielding only code 4 with
			// the error text.
			downloader.download(server.url("/game.apk"), "../x.apk");
			LocalServer.waitFor(() -> messages.contains(4));
			assertEquals(List.of(4), messages);
			assertEquals("invalid apk name: ../x.apk", errors.get(0));
			assertNull(server.lastRequestBody);

			waitFinished(2);
			messages.clear();
			// The earlier saved file is removed, so the existence checks below reflect only the
			// cancelled download.
			saved.delete();
			// With the gate set, the server sends one kilobyte and then blocks. The download is
			// therefore still mid-transfer when cancel runs after code 3; counting the gate down
			// afterwards lets the server finish the response.
			server.gate = new CountDownLatch(1);
			downloader.download(server.url("/game.apk"), "game.apk");
			LocalServer.waitFor(() -> messages.contains(3));
			downloader.cancel();
			server.gate.countDown();
			// After the cancel, the test expects code 6 and no 5, and neither the target file nor
			// the file named by apkFileName may remain.
			LocalServer.waitFor(() -> messages.contains(6));
			assertFalse(messages.contains(5));
			assertFalse(saved.exists());
			assertFalse(new File(downloader.getSavePath(), downloader.apkFileName).exists());
		}
	}

	@Test
	public void agesFromIdCardAndBirthday() {
		// Birthdays are taken relative to today. Someone born exactly 18 years ago counts as 18,
		// while a birthday one day later still gives 17, so the boundary day is inclusive.
		LocalDate adultBirthday = LocalDate.now().minusYears(18);
		String adult = adultBirthday.format(DateTimeFormatter.BASIC_ISO_DATE);
		String minor = adultBirthday.plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
		// The ID string is a 6-digit prefix, an 8-digit yyyyMMdd birthday and 4 more characters,
		// 18 characters in all. Dropping one character, as on the line after next, gives 0.
		assertEquals(18, DataDependentUtils.getAgeByIDCard("110101" + adult + "1234"));
		assertEquals(17, DataDependentUtils.getAgeByIDCard("110101" + minor + "1234"));
		assertEquals(0, DataDependentUtils.getAgeByIDCard("110101" + adult + "123"));
		assertEquals(18, DataDependentUtils.getAgeByBirth(adult));
		assertEquals(17, DataDependentUtils.getAgeByBirth(minor));
		// getAgeByBirth accepts only the compact yyyyMMdd form; a dashed date or an empty string
		// both give 0.
		assertEquals(0, DataDependentUtils.getAgeByBirth("2000-01-01"));
		assertEquals(0, DataDependentUtils.getAgeByBirth(""));
	}
}
