/*
 * Drives the op service end to end under Robolectric. Each test launches the Unity host activity,
 * initialises the service with CONFIG and opens the web dialog. It then plays the page's side by
 * calling the WebView's JavaScript interfaces directly. Messages from native code to the page are
 * read back from the last URL the WebView loaded, and network calls go to a LocalServer inside the
 * test. Work posted to the main looper runs only when the looper is idled; background replies are
 * awaited with LocalServer.waitFor.
 */
package brasaria.android.opservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.android.uitls.jsbridge.BridgeWebView;
import com.evdetix.fblx.BrasariaOpService;
import com.evdetix.tfsg.qk.LocalServer;
import com.evdetix.tfsg.qk.MainActivity;
import com.evdetix.tfsg.qk.UnityHost;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brasaria.android.opservice.entry.Brasaria_OpService_Activity;
import brasaria.android.opservice.entry.Brasaria_OpService_Entry;
import brasaria.android.opservice.entry.Brasaria_OpService_Entry_Model;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.android.view.Brasaria_OpService_WebviewNew;
import brasaria.android.view.Brasaria_Toast;

/**
 * Each test launches its own host activity and calls OpServiceInit before using the service.
 */
@RunWith(RobolectricTestRunner.class)
public class OpServiceTest {
	// 19 service id, 16 channel id, 4 device group, 2 locale.
	private static final String CONFIG = "1000000000000000001" + "chan000000000042" + "grp1" + "zh";

	/**
	 * Set by open or directly by a test; view and the assertions read resources, the clipboard and
	 * started activities from it.
	 */
	private MainActivity activity;
	/**
	 * Static, so callback ids stay unique across tests; each page call gets a fresh cb_N id.
	 */
	private static int callbackIds = 0;

	/**
	 * Launches a new host activity on every call, so a second open in one test gets a fresh dialog
	 * and WebView, taken from the entry's mNewWebView.
	 */
	private Brasaria_OpService_WebviewNew open() {
		activity = UnityHost.launch().get();
		BrasariaOpService.OpServiceInit(CONFIG, "1.0", "2");
		BrasariaOpService.OpServiceOpen("u1", "nick", "s1", "r1", "Hero", "100");
		return Brasaria_OpService_Entry.getInstance(activity).mNewWebView;
	}

	private <T extends View> T view(Dialog dialog, String name) {
		// Looks views up by resource name through getIdentifier, so the test does not compile
		// against the app's R class.
		return dialog.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	private static String lastLoaded(BridgeWebView webView) {
		return shadowOf(webView).getLastLoadedUrl();
	}

	private static void meta(BridgeWebView webView, String content) throws Exception {
		// Calls MetaCallback on the Brasaria_Meta interface the way the page's meta script would;
		// reflection with setAccessible also reaches a non-public interface class.
		Object meta = shadowOf(webView).getJavascriptInterface("Brasaria_Meta");
		Method callback = meta.getClass().getMethod("MetaCallback", String.class);
		callback.setAccessible(true);
		callback.invoke(meta, content);
	}

	private static JSONObject lastToPage(BridgeWebView webView) throws Exception {
		String url = lastLoaded(webView);
		String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
		assertTrue(url, url.startsWith(prefix));
		// The loaded URL is the prefix, the message JSON, then a closing parenthesis and
		// semicolon, so dropping the prefix and the last two characters leaves only the JSON
		// object.
		return new JSONObject(url.substring(prefix.length(), url.length() - 2));
	}

	/** The page calls a native handler and the main thread runs it; returns the page's answer or null. */
	private static String pageCalls(BridgeWebView webView, String handler, String data) throws Exception {
		String before = lastLoaded(webView);
		((BridgeWebView.JsBridge) shadowOf(webView).getJavascriptInterface("JsBridge")).send(handler, data, "cb_" + (++callbackIds));
		// Runs the handler the bridge posted to the main looper; until the looper is idled, the
		// handler has not run.
		shadowOf(Looper.getMainLooper()).idle();
		String after = lastLoaded(webView);
		// No newly loaded URL means the handler gave no answer, as with a toast or an unknown
		// handler name.
		return after == null || after.equals(before) ? null : lastToPage(webView).getString("responseData");
	}

	/**
	 * CONFIG is cut into fixed-width fields. Init must also produce an 8-character secret key
	 * whose DES encryption, keyed by the first 8 characters of Brasaria_PublicKey, is SecretDK,
	 * which is the same scheme as DK_CreateSecret.
	 */
	@Test
	public void initSplitsConfigAndMakesKey() throws Exception {
		activity = UnityHost.launch().get();
		BrasariaOpService.OpServiceInit(CONFIG, "1.0", "2");
		Brasaria_OpService_Entry_Model.LocalInitData data = Brasaria_OpService_Entry_Model.getInstance().localInitData;
		assertEquals("1000000000000000001", data.serviceId);
		assertEquals("chan000000000042", data.channelId);
		assertEquals("grp1", data.deviceGroupId);
		assertEquals("zh", data.localeId);
		assertTrue(data.opServiceUrl.startsWith("https://"));
		assertEquals(8, Brasaria_Statics.SecretKey.length());
		Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
		des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Brasaria_Statics.Brasaria_PublicKey.substring(0, 8).getBytes(), "DES"));
		assertEquals(Brasaria_Statics.SecretKey,
				new String(des.doFinal(Base64.decode(Brasaria_Statics.SecretDK, Base64.DEFAULT))));
		// The version header is "|"-separated, and its second part is the game version passed to
		// init.
		assertEquals("1.0", Brasaria_Statics.getHeader().get("version").split("\\|")[1]);
	}

	/**
	 * A config that stops inside the channel field still yields the service id but leaves
	 * opServiceUrl at "". After init with no user or role opened, those headers and advertising_id
	 * read "0".
	 */
	@Test
	public void shortConfigKeepsUrlEmptyAndEmptyHeadersAreZero() {
		Brasaria_OpService_Entry_Model model = new Brasaria_OpService_Entry_Model();
		model.parseLocalData("1000000000000000001chan");
		assertEquals("1000000000000000001", model.localInitData.serviceId);
		assertEquals("", model.localInitData.opServiceUrl);

		activity = UnityHost.launch().get();
		BrasariaOpService.OpServiceInit(CONFIG, "1.0", "2");
		assertEquals("0", Brasaria_Statics.getHeader().get("oUser"));
		assertEquals("0", Brasaria_Statics.getHeader().get("oRole"));
		assertEquals("0", Brasaria_Statics.getHeader().get("advertising_id"));
	}

	/**
	 * The dialog loads the init URL with the service id in the oService header. Page start shows a
	 * dialog, and page finish sends pageInit with the user, game, SDK and device data. The meta
	 * value then decides whether back goes to the page or closes the dialog.
	 */
	@Test
	public void pageOpensWithHeadersAndMetaDrivesCloseBar() throws Exception {
		Brasaria_OpService_WebviewNew dialog = open();
		assertTrue(dialog.isShowing());
		BridgeWebView webView = view(dialog, "brasaria_ui_webview");
		View closeBar = view(dialog, "brasaria_ui_webview_closelayout");
		String url = Brasaria_OpService_Entry_Model.getInstance().localInitData.opServiceUrl;
		assertEquals(url, lastLoaded(webView));
		assertEquals("1000000000000000001", shadowOf(webView).getLastAdditionalHttpHeaders().get("oService"));

		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onPageStarted(webView, url, null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		client.onPageFinished(webView, url);
		JSONObject pageInit = lastToPage(webView);
		assertEquals("pageInit", pageInit.getString("handlerName"));
		JSONObject init = new JSONObject(pageInit.getString("data"));
		// oUser is the Base64 of the user id passed to OpServiceOpen, while role id and role name
		// arrive unchanged.
		assertEquals(Brasaria_Statics.base64encode("u1"), init.getJSONObject("userData").getString("oUser"));
		assertEquals("100", init.getJSONObject("userData").getString("totalCost"));
		assertEquals("Hero", init.getJSONObject("gameData").getString("oRoleName"));
		assertEquals("r1", init.getJSONObject("gameData").getString("oRole"));
		assertEquals("chan000000000042", init.getJSONObject("sdkData").getString("oChannel"));
		assertTrue(init.getJSONObject("deviceData").has("oUa"));

		// With meta "sdk2.0" the native close bar hides and the page handles back navigation.
		meta(webView, "sdk2.0");
		assertEquals(View.GONE, closeBar.getVisibility());
		// Back goes to the page, which answers "false": the dialog closes.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		JSONObject pageBack = lastToPage(webView);
		assertEquals("pageBack", pageBack.getString("handlerName"));
		// Still open, because the dialog waits for the page's reply to pageBack.
		assertTrue(dialog.isShowing());
		((BridgeWebView.JsBridge) shadowOf(webView).getJavascriptInterface("JsBridge"))
				.response(pageBack.getString("callbackId"), "false");
		// The close may be posted, so the test waits for it instead of asserting at once.
		LocalServer.waitFor(() -> !dialog.isShowing());

		Brasaria_OpService_WebviewNew other = open();
		BridgeWebView otherView = view(other, "brasaria_ui_webview");
		// An empty meta keeps the close bar visible, and back then closes the dialog without
		// asking the page.
		meta(otherView, "");
		assertEquals(View.VISIBLE, view(other, "brasaria_ui_webview_closelayout").getVisibility());
		other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(other.isShowing());
	}

	/**
	 * Closing by button must not break a load that finishes later. After a load error the bundled
	 * error page shows, and a finished URL with event=close closes the dialog.
	 */
	@Test
	public void closeButtonEventCloseAndLoadError() throws Exception {
		Brasaria_OpService_WebviewNew dialog = open();
		BridgeWebView closed = view(dialog, "brasaria_ui_webview");
		view(dialog, "brasaria_ui_webview_closebtn").performClick();
		assertFalse(dialog.isShowing());
		// A load that finishes after the close sends nothing to the page.
		shadowOf(closed).getWebViewClient().onPageFinished(closed, "https://sdk.example/");

		Brasaria_OpService_WebviewNew second = open();
		BridgeWebView webView = view(second, "brasaria_ui_webview");
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onReceivedError(webView, -2, "host lookup", "http://sdk.example/");
		assertEquals("file:///android_asset/html/error.html", lastLoaded(webView));
		// The asset must exist in the app, not only be referenced by URL.
		assertNotNull(activity.getAssets().open("html/error.html"));
		client.onPageFinished(webView, "http://sdk.example/index.html?event=close");
		assertFalse(second.isShowing());
	}

	/**
	 * Each native handler answers the page with "true", "false" or JSON; the toast and unknown
	 * handler names give no answer at all.
	 */
	@Test
	public void pageHandlersAnswer() throws Exception {
		Brasaria_OpService_WebviewNew dialog = open();
		BridgeWebView webView = view(dialog, "brasaria_ui_webview");
		assertEquals("true", pageCalls(webView, "invokeSdkClipboardCopy", "code-123"));
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("code-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// An empty string is refused rather than copied.
		assertEquals("false", pageCalls(webView, "invokeSdkClipboardCopy", ""));

		// With no activation data stored, both fields come back as empty strings.
		JSONObject activate = new JSONObject(pageCalls(webView, "invokeSdkGetActivateInfo", ""));
		assertEquals("", activate.getString("activateCode"));
		assertEquals("", activate.getString("activateTokenId"));
		assertEquals("true", pageCalls(webView, "invokeSdkCloseKeyboard", ""));
		assertEquals("true", pageCalls(webView, "invokeSdkOPenKeyboard", ""));

		File cache = new File(activity.getCacheDir(), "webviewCache");
		cache.mkdirs();
		Files.write(new File(cache, "page").toPath(), new byte[] { 1 });
		// Clearing the app cache deletes the webviewCache directory itself, not only its files.
		assertEquals("true", pageCalls(webView, "invokeSdkClearAppcache", ""));
		assertFalse(cache.exists());

		assertNull(pageCalls(webView, "invokeSdkNativeToast", "saved"));
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		// The toast leaves no thread behind.
		assertFalse(Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().startsWith(Brasaria_Toast.class.getName()))));
		assertNull(pageCalls(webView, "noSuchHandler", ""));

		// The answer is ignored here; closing is checked through the dialog instead.
		pageCalls(webView, "invokeSdkCloseWebiew", "");
		assertFalse(dialog.isShowing());
	}

	/** The page asks for an upload; the picker activity opens and gets the given result. */
	private String pickAndUpload(BridgeWebView webView, String request, int resultCode, Intent result) throws Exception {
		// The upload request itself gives no answer; the answer comes only after the pick.
		assertNull(pageCalls(webView, "invokeSdkUploadImg", request));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Brasaria_OpService_Activity.class.getName(), started.getComponent().getClassName());
		// Builds and starts the picker activity from the intent the service launched, so its own
		// start-up opens the image pick.
		Activity picker = Robolectric.buildActivity(Brasaria_OpService_Activity.class, started).setup().get();
		Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		String before = lastLoaded(webView);
		// Delivers the pick result; the picker activity must finish whatever the result is.
		shadowOf(picker).receiveResult(pick, resultCode, result);
		assertTrue(picker.isFinishing());
		// The upload runs on a worker thread, so the answer reaches the page only later.
		LocalServer.waitFor(() -> !lastLoaded(webView).equals(before));
		return lastToPage(webView).getString("responseData");
	}

	/**
	 * Without the storage permission the request shows a tip whose confirm button opens this app's
	 * settings page. Once the permission is granted, the image is posted as multipart with the
	 * service id header, and the server's body goes back to the page unchanged.
	 */
	@Test
	public void uploadAsksForPermissionThenPostsPickedImage() throws Exception {
		Brasaria_OpService_WebviewNew dialog = open();
		BridgeWebView webView = view(dialog, "brasaria_ui_webview");
		try (LocalServer server = new LocalServer("/upload")) {
			server.body = "{\"url\":\"img/1.png\"}".getBytes("UTF-8");
			// filesize "1" allows 1024 bytes, so the 7-byte image written below fits.
			String request = new JSONObject().put("uploadurl", server.url("/upload")).put("filesize", "1").toString();

			assertNull(pageCalls(webView, "invokeSdkUploadImg", request));
			Dialog tip = ShadowDialog.getLatestDialog();
			assertTrue(tip.isShowing());
			view(tip, "brasaria_tip_confirm_btn").performClick();
			Intent settings = shadowOf(activity).getNextStartedActivity();
			assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
			assertEquals("package:" + activity.getPackageName(), settings.getDataString());

			shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
			File image = new File(activity.getCacheDir(), "shot.png");
			Files.write(image.toPath(), "PNGDATA".getBytes("UTF-8"));
			Intent picked = new Intent().setData(android.net.Uri.fromFile(image));
			assertEquals("{\"url\":\"img/1.png\"}", pickAndUpload(webView, request, Activity.RESULT_OK, picked));
			assertTrue(server.lastRequestBody.contains("name=\"file\"; filename=\"shot.png\""));
			assertTrue(server.lastRequestBody.contains("PNGDATA"));
			// The header the server recorded must equal the service id.
			assertEquals("1000000000000000001", server.lastRequestHeader);

			// Cancelled, too large, or refused by the server: the page gets "false".
			assertEquals("false", pickAndUpload(webView, request, Activity.RESULT_CANCELED, null));
			// A limit of "0" allows 0 bytes, so the same 7 bytes are rejected before any request
			// is sent.
			String tooLarge = new JSONObject(request).put("filesize", "0").toString();
			assertEquals("false", pickAndUpload(webView, tooLarge, Activity.RESULT_OK, picked));
			// A 500 reply throws in readBody, and the page gets "false".
			server.status = 500;
			assertEquals("false", pickAndUpload(webView, request, Activity.RESULT_OK, picked));

			// A request without uploadurl gets no answer.
			String before = lastLoaded(webView);
			// No picker opens and nothing is sent to the page.
			assertNull(pageCalls(webView, "invokeSdkUploadImg", "{\"filesize\":\"1\"}"));
			assertEquals(before, lastLoaded(webView));
		}
	}

	/**
	 * myStatus "0" and "1" map to 0 and 1, and an HTTP 500 maps to 2. The request goes to
	 * /api/question/newReply on the init URL's host, even though that URL has a path of its own.
	 */
	@Test
	public void newReplyInfoReadsMyStatus() throws Exception {
		activity = UnityHost.launch().get();
		BrasariaOpService.OpServiceInit(CONFIG, "1.0", "2");
		try (LocalServer server = new LocalServer("/api/question/newReply")) {
			// Points the init URL at the local server, with a path and fragment that
			// getNewReplyInfo discards.
			Brasaria_OpService_Entry_Model.getInstance().localInitData.opServiceUrl = server.url("/default/index.html#/q");
			// -1 marks a result not yet delivered; each loop pass waits for its own slot before
			// sending the next request.
			int[] results = { -1, -1, -1 };
			String[] bodies = { "{\"myStatus\":\"0\"}", "{\"myStatus\":\"1\"}", "" };
			for (int i = 0; i < 3; i++) {
				final int at = i;
				server.status = i < 2 ? 200 : 500;
				server.body = bodies[i].getBytes("UTF-8");
				Brasaria_OpService_Entry.getInstance(activity).GetNewReplyInfo(result -> results[at] = result);
				LocalServer.waitFor(() -> results[at] != -1);
			}
			assertEquals(0, results[0]);
			assertEquals(1, results[1]);
			assertEquals(2, results[2]);
			assertEquals("1000000000000000001", server.lastRequestHeader);
		}
	}
}
