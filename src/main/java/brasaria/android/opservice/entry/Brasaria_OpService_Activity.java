/*
 * Provides a bare Activity that starts the shared photo, gallery and web flow through the
 * image-update model singleton in onCreate. It passes any returned result to the image-update
 * singleton in onActivityResult, then closes itself. The current instance is kept in a static
 * field so other classes can reach it. Closing finishes that instance, clears the field and sets
 * the model's flag to false.
 */
package brasaria.android.opservice.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import brasaria.android.opservice.mode.Brasaria_OpService_Update_Image;
import brasaria.android.opservice.mode.Brasaria_OpService_Update_Image_Model;
import brasaria.tools.android.logs.Logs;

//说明：此Activity为弹出拍照，图片库，web等第三方Activity提供支持
public class Brasaria_OpService_Activity extends Activity{	
	public static Brasaria_OpService_Activity mOpService_Activity;
	public static  Brasaria_OpService_Activity getOpServiceActivity() {
		return mOpService_Activity;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the flow starts; GetNewReplyInfo in the entry class reads this static field.
		mOpService_Activity = this;
		try {
			//弹出拍照，图片库，web等第三方Activity公用流程
			Brasaria_OpService_Update_Image_Model.getInstance().updateGameImage();
		} catch (Exception e) {
			e.printStackTrace();
			Logs.e("info", " Brasaria_OpService_Activity onCreate e=" + e);			
			// On any exception the Activity closes at once, so a failed launch does not leave it
			// open.
			closeOpServiceActivity();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logs.i("info", "Brasaria_OpService_Activity onActivityResult");
		//弹出拍照，图片库，web等第三方Activity公用流程
		Brasaria_OpService_Update_Image.getInstance().serviceActivityResult(requestCode, resultCode, data);
		closeOpServiceActivity();
	}
	private void closeOpServiceActivity() {
		if (mOpService_Activity != null) {
			mOpService_Activity.finish();
			mOpService_Activity = null;
		}
		// Reset even when no instance was stored.
		Brasaria_OpService_Update_Image_Model.getInstance().setOpServiceActFlag(false);
	}
}
