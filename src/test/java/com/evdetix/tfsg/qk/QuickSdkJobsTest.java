/*
 * Calls the QuickSDKGameSdk entry points the way Unity would and checks two outputs. One is what
 * the DalmeZa channel logged under the "DalmeZa" and "channel.dalmeza" tags; the other is the JSON
 * answers under "Unity", read through UnityHost. DalmeZa.getInstance returns one shared object
 * whose paid flag and verified age steer the outcomes, so tests set them and the @After method
 * resets them.
 */
package com.evdetix.tfsg.qk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalmeza.main.DalmeZa;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.dalmeza.ActivityAdapter;
import com.quicksdk.apiadapter.dalmeza.PayAdapter;
import com.quicksdk.apiadapter.dalmeza.UserAdapter;
import com.quicksdk.entity.UserInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuickSdkJobsTest {

	@After
	public void resetChannel() {
		DalmeZa.getInstance().setPaid(false);
		DalmeZa.getInstance().setVerifiedAge(null);
	}

	/**
	 * Scans the whole log and keeps overwriting, so it returns the newest entry with the prefix,
	 * or null if none matches.
	 */
	private static String lastChannelCall(String prefix) {
		String found = null;
		for (String msg : UnityHost.logs("DalmeZa")) {
			if (msg.startsWith(prefix)) {
				found = msg;
			}
		}
		return found;
	}

	@Test
	public void appStartLoadsPluginAndForwardsLifecycle() {
		ActivityController<MainActivity> controller = UnityHost.launch();
		// Startup sets ActivityAdapter.tag, and other tests read the channel's messages under that
		// tag.
		assertEquals("channel.dalmeza", ActivityAdapter.tag);
		List<String> channel = UnityHost.logs("DalmeZa");
		assertTrue(channel.contains("onCreate"));
		assertTrue(channel.contains("initSdk " + MainActivity.class.getName()));
		assertTrue(channel.contains("onResume"));
		// Each lifecycle step of the activity must be forwarded to the channel as a logged call.
		controller.pause().stop().restart().destroy();
		channel = UnityHost.logs("DalmeZa");
		assertTrue(channel.contains("onPause"));
		assertTrue(channel.contains("onStop"));
		assertTrue(channel.contains("onRestart"));
		assertTrue(channel.contains("onDestroy"));
		assertTrue(MyGameApplication.getInstance() instanceof MyGameApplication);
	}

	@Test
	public void initSdkAnswersUnity() throws Exception {
		UnityHost.launch();
		// Even with empty arguments, initialization answers Unity with InitSDK and code 1.
		QuickSDKGameSdk.initSDK("", "");
		UnityHost.lastUnity("InitSDK", 1);
	}

	@Test
	public void loginSendsGuestToUnity() throws Exception {
		UnityHost.launch();
		QuickSDKGameSdk.login();
		JSONObject msg = UnityHost.lastUnity("Login", 1);
		JSONObject user = new JSONObject(msg.getString("data"));
		// Without a real account, the user comes from the ANDROID_ID set at launch: it serves as
		// the uid, and as the user name behind a "guest_" prefix.
		assertEquals(UnityHost.ANDROID_ID, user.getString("uid"));
		assertEquals("guest_" + UnityHost.ANDROID_ID, user.getString("userName"));
		assertFalse(user.getString("token").isEmpty());
	}

	@Test
	public void logoutAnswersUnityAndClearsUser() throws Exception {
		MainActivity activity = UnityHost.launch().get();
		QuickSDKGameSdk.login();
		QuickSDKGameSdk.logout();
		UnityHost.lastUnity("Logout", 1);
		// Logout must also clear the stored user, so getUserInfo gives null afterwards.
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	private static void setPayRole() {
		// As the setData check in roleReportTypesFollowLogin shows for the same argument order, s1
		// is the zone id, Hero the role name, r42 the role id and 30 the level.
		QuickSDKGameSdk.SetPayUserInfo("s1", "Server 1", "Hero", "r42", "30", "2", "100", "Guild", "1700000000");
	}

	@Test
	public void payReachesChannelAndAnswersUnity() throws Exception {
		UnityHost.launch();
		QuickSDKGameSdk.login();
		setPayRole();
		// A price of 6 reaches the channel as money=600, a factor of 100. The order id and goods
		// id pass through unchanged.
		QuickSDKGameSdk.pay("cp-1", "Gem", 1, 6, "gem_6");
		String order = lastChannelCall("pay ");
		assertTrue(order, order.contains("money=600"));
		assertTrue(order, order.contains("goods_id=gem_6"));
		assertTrue(order, order.contains("orderId=cp-1"));
		// While the channel is unpaid, Unity gets Pay with code 0. Once it is paid, Unity gets
		// code 1 with the order id as data.
		UnityHost.lastUnity("Pay", 0);
		// With a role set beforehand, no GameRoleInfo warning is logged.
		assertTrue(UnityHost.logs("channel.dalmeza").stream().noneMatch(m -> m.startsWith("GameRoleInfo")));

		DalmeZa.getInstance().setPaid(true);
		QuickSDKGameSdk.pay("cp-2", "Gem", 1, 6, "gem_6");
		JSONObject msg = UnityHost.lastUnity("Pay", 1);
		assertEquals("cp-2", msg.getString("data"));
	}

	@Test
	public void payWithoutRoleIsCheckedAndStillSent() throws Exception {
		UnityHost.launch();
		QuickSDKGameSdk.pay("cp-3", "Gem", 1, 6, "gem_6");
		// A missing role is only logged as a warning, and the payment still goes to the channel.
		assertTrue(UnityHost.logs("channel.dalmeza").contains("GameRoleInfo is null"));
		assertTrue(lastChannelCall("pay ").contains("orderId=cp-3"));
	}

	@Test
	public void payWithoutOrderReportsFailure() throws Exception {
		MainActivity activity = UnityHost.launch().get();
		// A null order is answered on the Unity side with Pay code 0 and a text message as data.
		PayAdapter.getInstance().pay(activity, null, null, null, null);
		JSONObject msg = UnityHost.lastUnity("Pay", 0);
		assertEquals("没有订单信息", msg.getString("data"));
	}

	@Test
	public void exitAnswersUnityAndFinishes() throws Exception {
		MainActivity activity = UnityHost.launch().get();
		QuickSDKGameSdk.exit();
		UnityHost.lastUnity("ExitSDK", 1);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void roleReportTypesFollowLogin() {
		UnityHost.launch();
		QuickSDKGameSdk.login();
		// The last argument picks the report type. The first upload after login gives type=1,
		// later ones give 3, and only the exact lower-case "true" gives 2, so "True" falls back to
		// 3.
		QuickSDKGameSdk.UploadUserInfo("s1", "Server 1", "Hero", "r42", "30", "2", "100", "Guild", "1700000000", "false");
		assertTrue(lastChannelCall("setData").endsWith("type=1"));
		assertTrue(lastChannelCall("setData").contains("roleId=r42 roleName=Hero roleLevel=30 zoneId=s1"));
		QuickSDKGameSdk.UploadUserInfo("s1", "Server 1", "Hero", "r42", "31", "2", "100", "Guild", "1700000000", "false");
		assertTrue(lastChannelCall("setData").endsWith("type=3"));
		QuickSDKGameSdk.UploadUserInfo("s1", "Server 1", "Hero", "r42", "31", "2", "100", "Guild", "1700000000", "true");
		assertTrue(lastChannelCall("setData").endsWith("type=2"));
		QuickSDKGameSdk.UploadUserInfo("s1", "Server 1", "Hero", "r42", "31", "2", "100", "Guild", "1700000000", "True");
		assertTrue(lastChannelCall("setData").endsWith("type=3"));
	}

	@Test
	public void featureQueriesAndOpens() {
		UnityHost.launch();
		// The feature queries return fixed strings, with "0" for unsupported and "1" for
		// supported.
		assertEquals("0", QuickSDKGameSdk.isOpenUserCenterSupport());
		assertEquals("0", QuickSDKGameSdk.isopenSwitchAccountSupport());
		assertEquals("1", QuickSDKGameSdk.isopenUserLogoutSupport());
		assertEquals("1", QuickSDKGameSdk.IsShowExitDialogSupport());
		assertEquals("999", QuickSDKGameSdk.getServiceId());
		assertEquals("011", QuickSDKGameSdk.getGameCodeId());
		assertEquals("00000000", QuickSDKGameSdk.getSDKAppID());
		// Clearing the logs first means the empty checks below see only what the two open calls
		// produced. Unsupported features log nothing to the channel and send nothing to Unity.
		ShadowLog.clear();
		QuickSDKGameSdk.openUserCenter();
		QuickSDKGameSdk.openSwitchAccount();
		assertTrue(UnityHost.logs("channel.dalmeza").isEmpty());
		assertTrue(UnityHost.logs("Unity").isEmpty());
	}

	@Test
	public void realNameInfoAfterLogin() {
		MainActivity activity = UnityHost.launch().get();
		DalmeZa.getInstance().setVerifiedAge(20);
		QuickSDKGameSdk.login();
		// Function 105 refreshes the stored user from the channel's verification and logs a
		// callPlugin 10086 call.
		Extend.getInstance().callFunction(activity, 105);
		UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
		assertEquals("1", user.getRealName());
		// A verified age of 20 is reported as real-name "1" with age "18", not 20, while 17 below
		// gives "0" for both.
		assertEquals("18", user.getAge());
		assertTrue(UnityHost.logs("QuickSDK").stream().anyMatch(m -> m.startsWith("callPlugin 10086")));

		DalmeZa.getInstance().setVerifiedAge(17);
		QuickSDKGameSdk.login();
		Extend.getInstance().callFunction(activity, 105);
		user = UserAdapter.getInstance().getUserInfo(activity);
		assertEquals("0", user.getRealName());
		assertEquals("0", user.getAge());
	}

	@Test
	public void callbackLeavesOutNullData() throws Exception {
		UnityHost.launch();
		Unity3DCallback.doLogoutCallback(Unity3DCallback.SUCCESS, null);
		// A null data argument omits the data key altogether rather than writing a JSON null.
		assertFalse(UnityHost.lastUnity().has("data"));
	}
}
