package brasaria.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import brasaria.android.opservice.entry.Brasaria_OpService_Entry_Model;

/**
 * Shows toasts on the main thread's Looper,
 * so callers may use it from any thread.
 */
public class Brasaria_Toast 
{
	/**
	 * Set to false to suppress toasts from both methods.
	 */
	public static boolean showToast = true;
	public static int mDuration;
	public static Context mContext;
	public static String mText;
	public static void makeText(Context con, String text, int duration)
	{
		if(showToast)
		{
			mContext = con;
			mText = text;
			mDuration = duration;
			// The posted runnable reads the shared static fields when it runs, so it shows whatever
			// the latest call stored.
			new Handler(Looper.getMainLooper()).post(run);
		}
	}
	private static Runnable run = new Runnable()
	{
		
		@Override
		public void run()
		{
			Toast.makeText(mContext, mText, mDuration).show();
		}
	};
	public static void makeText_ex(String text, int duration)
	{
		if(showToast)
		{
			// Brasaria_OpService_Entry_Model.mActivity must be set before this is called.
			mContext = Brasaria_OpService_Entry_Model.mActivity;
			mText = text;
			mDuration = duration;
			new Handler(Looper.getMainLooper()).post(run);
		}
	}
}
