/*
 * Holds the single pending image request that the page handler, Brasaria_OpService_Activity and
 * Brasaria_OpService_Update_Image share. setUpdateImageInfo stores it, updateGameImage launches
 * the picker and serviceActivityResult later reads it back. cleanUpdateImageModel drops it, so a
 * late result is ignored.
 */
package brasaria.android.opservice.mode;

import android.content.Intent;
import android.provider.MediaStore;

import com.android.uitls.jsbridge.CallBackFunction;

import brasaria.android.opservice.entry.Brasaria_OpService_Activity;

/**
 * The pending image upload that the page asked for: where it goes, its size limit and the page's
 * callback, and whether Brasaria_OpService_Activity is open for it.
 */
public class Brasaria_OpService_Update_Image_Model {
	/**
	 * serviceActivityResult accepts only results carrying this request code.
	 */
	public static final int REQUEST_PICK_IMAGE = 0x6b01;
	private static Brasaria_OpService_Update_Image_Model mModel;
	private String mUploadUrl;
	private String mFileSize;
	private CallBackFunction mCallBackFunction;
	/**
	 * cleanUpdateImageModel does not touch this flag, so whoever sets it true must also reset it.
	 */
	private boolean mOpServiceActFlag = false;

	public static synchronized Brasaria_OpService_Update_Image_Model getInstance() {
		if (mModel == null) {
			mModel = new Brasaria_OpService_Update_Image_Model();
		}
		return mModel;
	}

	/**
	 * Replaces any earlier request, so only the latest callback receives a result.
	 */
	public void setUpdateImageInfo(String uploadUrl, String fileSize, CallBackFunction callBackFunction) {
		mUploadUrl = uploadUrl;
		mFileSize = fileSize;
		mCallBackFunction = callBackFunction;
	}

	public String getUploadUrl() {
		return mUploadUrl;
	}

	/**
	 * The size limit in kilobytes, as the page sent it.
	 */
	public String getFileSize() {
		return mFileSize;
	}

	public CallBackFunction getCallBackFunction() {
		return mCallBackFunction;
	}

	public boolean getOpServiceActFlag() {
		return mOpServiceActFlag;
	}

	public void setOpServiceActFlag(boolean flag) {
		mOpServiceActFlag = flag;
	}

	/**
	 * Opens the image picker for a result to Brasaria_OpService_Activity.
	 */
	public void updateGameImage() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// The picker is started from Brasaria_OpService_Activity rather than the game's activity,
		// so the result is delivered to that activity.
		Brasaria_OpService_Activity.getOpServiceActivity().startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	/**
	 * Leaves mOpServiceActFlag as it is; with the callback gone, serviceActivityResult returns
	 * without answering.
	 */
	public void cleanUpdateImageModel() {
		mUploadUrl = null;
		mFileSize = null;
		mCallBackFunction = null;
	}
}
