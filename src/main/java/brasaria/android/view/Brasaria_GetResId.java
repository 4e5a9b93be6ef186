package brasaria.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import brasaria.android.opservice.entry.Brasaria_OpService_Entry_Model;

public class Brasaria_GetResId
{
	/**
	 * Returns 0, never -1, when the name is not found, since getIdentifier reports a missing
	 * resource as 0.
	 */
	public static int GetId(Context con,String iconname,String deftype) {// 传入资源名,返回资源ID
		int resId = -1;
		String mPackageName = con.getPackageName();
		Resources res = con.getResources();
		int icon = res.getIdentifier(iconname, deftype.toString(),
				mPackageName);
		resId = icon;

		return resId;

	}
	
	
	public static String GetString(Context con,String iconname) {
		String resId = "";
		Resources res = con.getResources();
		int icon = Brasaria_GetResId.GetId(con, iconname, "string");// string:资源类型
		// A missing name gives id 0 here, and getString then throws Resources.NotFoundException.
		resId = res.getString(icon);
		return resId;

	}
	
	
	public static Drawable GetDrawable(Context con,String iconname) {
		Drawable resId = null;
		Resources res = con.getResources();
		int icon = Brasaria_GetResId.GetId(con, iconname, "drawable");// drawable:资源类型
		resId = res.getDrawable(icon);
		return resId;

	}
	
	public static String GetString(String iconname) {
		String resId = "";
		// Brasaria_OpService_Entry_Model.mActivity must be set before this overload is called.
		Context con = Brasaria_OpService_Entry_Model.mActivity;
		Resources res = con.getResources();
		int icon = Brasaria_GetResId.GetId(con, iconname, "string");// string:资源类型
		resId = res.getString(icon);
		return resId;

	}
}
