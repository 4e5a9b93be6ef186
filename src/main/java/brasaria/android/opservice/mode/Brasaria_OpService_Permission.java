/*
 * Checks whether the app's own process holds a permission by asking the activity with this
 * process's pid and uid. It only reads the grant state and never prompts the user.
 */
package brasaria.android.opservice.mode;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

public class Brasaria_OpService_Permission {
	/**
	 * Whether this app holds the permission now.
	 */
	public static boolean checkPermission(Activity activity, String permission) {
		return activity.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
	}
}
