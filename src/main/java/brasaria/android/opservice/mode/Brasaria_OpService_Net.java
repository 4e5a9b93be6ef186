/*
 * Sends HTTP requests to the op service's server off the main thread and reports the result back
 * on it. getNewReplyInfo builds its URL from the init URL's host, opens it through
 * openWithHeaders, reads it with readBody and readAll, then posts the parsed JSON or an error
 * object to the callback. Brasaria_OpService_Update_Image reuses the same three static helpers for
 * its upload. The instance holds no state of its own, so the singleton is only a shared entry
 * point.
 */
package brasaria.android.opservice.mode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

import brasaria.android.opservice.entry.Brasaria_OpService_Entry_Model;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.tools.android.logs.Logs;

/**
 * Requests to the op service's server. Each runs on its own thread and answers on the main thread.
 */
public class Brasaria_OpService_Net {
	/**
	 * Used for both connect and read: any connect or single read that waits longer than 15000 ms
	 * throws, and the callback then gets Brasaria_Fail.
	 */
	private static final int TIMEOUT_MS = 15000;
	private static Brasaria_OpService_Net mNet;

	/**
	 * The activity may be null: nothing here needs one.
	 */
	public static synchronized Brasaria_OpService_Net getInstance(Activity activity) {
		if (mNet == null) {
			mNet = new Brasaria_OpService_Net();
		}
		return mNet;
	}

	/**
	 * GETs /api/question/newReply on the host of the init URL. HTTP 200 with a JSON body goes to
	 * Brasaria_Success, anything else to Brasaria_Fail.
	 */
	public void getNewReplyInfo(final Brasaria_OpServiceCallBack callBack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject body = null;
				JSONObject failure = null;
				try {
					// An empty or malformed init URL throws MalformedURLException here, which ends
					// in Brasaria_Fail carrying that message.
					URL initUrl = new URL(Brasaria_OpService_Entry_Model.getInstance().localInitData.opServiceUrl);
					// Keeps only the protocol, host and port of the init URL and drops its path,
					// query and fragment. For example, an init URL with port 8080 and path
					// /default/index.html#/q gives the same host and port with path
					// /api/question/newReply. A URL without a port carries -1, which means the
					// protocol's default.
					URL url = new URL(initUrl.getProtocol(), initUrl.getHost(), initUrl.getPort(), "/api/question/newReply");
					HttpURLConnection conn = openWithHeaders(url);
					// A non-200 status throws in readBody, and a body that is not a JSON object
					// throws here. Both reach the catch, so exactly one of body and failure ends
					// up set.
					body = new JSONObject(readBody(conn));
				} catch (Exception e) {
					// The failure object has the single key msg, holding the exception's toString.
					failure = new JSONObject(Collections.singletonMap("msg", String.valueOf(e)));
					Logs.e("info", "getNewReplyInfo e=" + e);
				}
				final JSONObject result = body;
				final JSONObject error = failure;
				// The callback always runs on the main looper, so implementers may touch views;
				// the final copies above carry the results into this runnable.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							callBack.Brasaria_Success(result);
						} else {
							callBack.Brasaria_Fail(error);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Opens a connection that carries Brasaria_Statics.getHeader() as its request headers.
	 */
	static HttpURLConnection openWithHeaders(URL url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		// getHeader is called for every connection, so no header set is cached in this class.
		for (Map.Entry<String, String> header : Brasaria_Statics.getHeader().entrySet()) {
			conn.setRequestProperty(header.getKey(), header.getValue());
		}
		return conn;
	}

	/**
	 * The response body as UTF-8 text; any status but 200 throws.
	 */
	static String readBody(HttpURLConnection conn) throws IOException {
		try {
			// Only 200 counts as success; any other code, other 2xx codes included, throws with
			// the status in its message.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			return new String(readAll(in), "UTF-8");
		} finally {
			// Runs on both paths, including the throw for a bad status, so the connection is
			// always disconnected.
			conn.disconnect();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Reads in 8 KB chunks until end of stream, holding the whole body in memory; callers
			// get every byte or an exception.
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} finally {
			// readAll owns the stream it is given and closes it even when a read throws.
			in.close();
		}
	}
}
