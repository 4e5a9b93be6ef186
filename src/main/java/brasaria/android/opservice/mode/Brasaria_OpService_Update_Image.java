/*
 * Finishes the page's image-upload request once the picker returns. serviceActivityResult takes
 * the upload URL, size limit and callback from Brasaria_OpService_Update_Image_Model, reads the
 * picked image on a new thread and posts it with upload. It then hands the page exactly one answer
 * on the main thread. It depends on setUpdateImageInfo having been called before the picker
 * opened; when no callback is stored, the result is ignored.
 */
package brasaria.android.opservice.mode;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.android.uitls.jsbridge.CallBackFunction;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import brasaria.android.opservice.entry.Brasaria_OpService_Entry_Model;
import brasaria.tools.android.logs.Logs;

/**
 * Uploads the image picked for the page and gives the page the server's reply, or "false" when
 * the pick was cancelled, the image is too large or the upload failed.
 */
public class Brasaria_OpService_Update_Image {
	/**
	 * Must not occur inside the image bytes or the part header; the same value goes into the
	 * Content-Type header and into both delimiters written in upload.
	 */
	private static final String BOUNDARY = "----BrasariaOpServiceBoundary";
	private static Brasaria_OpService_Update_Image mUpdateImage;

	public static synchronized Brasaria_OpService_Update_Image getInstance() {
		if (mUpdateImage == null) {
			mUpdateImage = new Brasaria_OpService_Update_Image();
		}
		return mUpdateImage;
	}

	public void serviceActivityResult(int requestCode, int resultCode, Intent data) {
		Brasaria_OpService_Update_Image_Model model = Brasaria_OpService_Update_Image_Model.getInstance();
		final CallBackFunction callBack = model.getCallBackFunction();
		final String uploadUrl = model.getUploadUrl();
		final String fileSize = model.getFileSize();
		// Results with another request code, or arriving after cleanUpdateImageModel cleared the
		// callback, are ignored, so the page is never answered for a different activity result.
		if (callBack == null || requestCode != Brasaria_OpService_Update_Image_Model.REQUEST_PICK_IMAGE) {
			return;
		}
		// A cancelled pick or an empty result answers "false" at once, without starting a thread.
		if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			callBack.onCallBack("false");
			return;
		}
		final Uri image = data.getData();
		// The resolver is fetched on the main thread before the worker starts, and it needs
		// Brasaria_OpService_Entry_Model.mActivity to be set.
		final ContentResolver resolver = Brasaria_OpService_Entry_Model.mActivity.getContentResolver();
		new Thread(new Runnable() {
			@Override
			public void run() {
				String reply = "false";
				try {
					// The whole image is read into memory before the size check, so the limit
					// applies to what is uploaded, not to what is read.
					byte[] bytes = Brasaria_OpService_Net.readAll(resolver.openInputStream(image));
					// fileSize is in kilobytes. A limit of "1" allows up to 1024 bytes, so a
					// 7-byte file passes, while "0" rejects any non-empty file. A null or
					// non-numeric fileSize throws here, and the page gets "false".
					if (bytes.length <= Long.parseLong(fileSize.trim()) * 1024) {
						// The file name sent is the URI's last path segment, for example shot.png
						// for a file URI ending in /shot.png. A null MIME type is replaced inside
						// upload.
						reply = upload(uploadUrl, image.getLastPathSegment(), resolver.getType(image), bytes);
					} else {
						Logs.e("info", "upload image too large: " + bytes.length + " bytes");
					}
				} catch (Exception e) {
					Logs.e("info", "upload image e=" + e);
				}
				// reply stays "false" unless the upload returned a body, so every path gives the
				// page one answer.
				final String answer = reply;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						callBack.onCallBack(answer);
					}
				});
			}
		}).start();
	}

	/**
	 * POSTs the image as multipart/form-data in one part named "file".
	 */
	private String upload(String uploadUrl, String fileName, String type, byte[] bytes) throws IOException {
		HttpURLConnection conn = Brasaria_OpService_Net.openWithHeaders(new URL(uploadUrl));
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		// The part header ends with a blank line. The raw image bytes follow it directly, and the
		// closing delimiter below ends with two extra dashes.
		String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n";
		OutputStream out = conn.getOutputStream();
		out.write(head.getBytes("UTF-8"));
		out.write(bytes);
		out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		out.close();
		// Reads the reply as text and disconnects; a non-200 status throws, which the caller turns
		// into "false".
		return Brasaria_OpService_Net.readBody(conn);
	}
}
