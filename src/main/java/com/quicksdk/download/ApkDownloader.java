/*
 * Downloads a file over HTTP on a background thread into a per-product directory and reports to
 * the given Handler. download streams into a file named by timestamp and renames it to apkName
 * when the stream ends. cancel sets a flag the loop checks after each write. Messages go out in
 * this order: 2 once the size is known, 3 after every read, then 5 on completion, 6 on cancel, or
 * 4 with the exception message on failure.
 */
package com.quicksdk.download;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.quicksdk.ex.ExUtils;
import com.quicksdk.utility.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloader {

	private static final String TAG = "BaseLib U";
	/**
	 * Blocks overlapping downloads; it is cleared in the finally block however the thread ends.
	 */
	private boolean downloading = false;
	private boolean cancelled = false;
	private Activity activity;
	private Handler handler;

	public String apkFileName = "";
	private String saveDir = "";
	private int totalMb = 0;
	private int downloadedMb = 0;

	public ApkDownloader(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		// getSavePath reads activity, so activity must be assigned before this line.
		this.saveDir = getSavePath(); // 下载apk文件存放的位置
	}

	public final void download(final String downloadUrl, final String apkName) {
		if (downloading) {
			return;
		}
		// Set before the thread starts, so a second call returns at once; a cancel made while
		// nothing ran is dropped.
		downloading = true;
		cancelled = false;
		new Thread() {

			@Override
			public final void run() {
				try {
					File apkFile = new File(saveDir, apkName);
					// Rejects any apkName whose canonical path falls outside saveDir, such as
					// "../x.apk", before any connection is opened.
					String baseDir = new File(saveDir).getCanonicalPath();
					if (!apkFile.getCanonicalPath().startsWith(
							baseDir + File.separator)) {
						throw new IOException("invalid apk name: " + apkName);
					}
					URL url = new URL(downloadUrl);
					HttpURLConnection connection = (HttpURLConnection) url
							.openConnection();
					// Requesting identity encoding keeps the reported content length equal to the
					// bytes actually read.
					connection.setRequestProperty("Accept-Encoding", "identity");
					connection.connect();
					int contentLength = connection.getContentLength();
					// Integer division truncates to whole megabytes: 5,500,000 bytes gives 5371
					// KB, then 5 MB. An unknown length of -1 gives 0.
					totalMb = contentLength / 1024 / 1024;
					handler.sendMessage(handler.obtainMessage(2)); // 传递下载文件大小

					InputStream is = connection.getInputStream();

					apkFileName = System.currentTimeMillis() // 以当前的时间命名apk文件
							+ ".apk";
					File file = new File(saveDir, apkFileName);
					FileOutputStream fos = new FileOutputStream(file);

					byte[] buffer = new byte[512];
					int count = 0;
					int numread;
					do {
						numread = is.read(buffer);
						count += numread;
						downloadedMb = count / 1024 / 1024;
						handler.sendMessage(handler
								.obtainMessage(3));// 更新下载进度
						if (numread <= 0) { // 数据为空，下载完成
							file.renameTo(apkFile);
							handler.sendEmptyMessage(5);
							break;
						}
						fos.write(buffer, 0, numread);
					} while (!cancelled);

					// On cancel, the partial temporary file is deleted and the flag is reset
					// before message 6 is sent.
					if (cancelled) { // 下载取消
						deleteApkFile();
						cancelled = false;
						handler.sendEmptyMessage(6);
					}
					fos.close();
					is.close();
				} catch (Exception ex) {
					Log.e(TAG, "beginDownload ex");
					ExUtils.printThrowableInfo(ex);
					handler.sendMessage(handler.obtainMessage(4,
							ex.getMessage()));
					deleteApkFile();
				} finally {
					Log.d(TAG, "download finish");
					downloading = false;
				}
			}
		}.start();

	}

	public final void cancel() {
		cancelled = true;
	}

	public final int getDownloadedMb() {
		return downloadedMb;
	}

	public final int getTotalMb() {
		return totalMb;
	}

	private void deleteApkFile() {
		File file = new File(saveDir, apkFileName);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 获取文件保存路径
	 */
	public final String getSavePath() {
		String productCode = AppConfig.getInstance().getProductCode();
		String SavePath = "/gameApk/" + productCode;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			SavePath = Environment.getExternalStorageDirectory() + SavePath;
		} else {
			SavePath = activity.getCacheDir() + SavePath;
		}
		File file = new File(SavePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		Log.e("quicksdk", "path:" + SavePath);
		return SavePath;
	}
}
