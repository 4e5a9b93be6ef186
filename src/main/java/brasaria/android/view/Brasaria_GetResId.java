package brasaria.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import brasaria.android.opservice.entry.Brasaria_OpService_Entry_Model;

public class Brasaria_GetResId
{
	/**
	 * Returns 0 when the name is not found, since getIdentifier reports a missing resource as 0.
	 */
	public static int GetId(Context con,String name,String deftype) {// 传入资源名,返回资源ID
		return con.getResources().getIdentifier(name, deftype,
				con.getPackageName());
	}
	
	
	public static String GetString(Context con,String name) {
		int id = Brasaria_GetResId.GetId(con, name, "string");// string:资源类型
		// A missing name gives id 0 here, and getString then throws Resources.NotFoundException.
		return con.getResources().getString(id);
	}
	
	
	public static Drawable GetDrawable(Context con,String name) {
		int id = Brasaria_GetResId.GetId(con, name, "drawable");// drawable:资源类型
		return con.getResources().getDrawable(id);
	}
	
	public static String GetString(String name) {
		// Brasaria_OpService_Entry_Model.mActivity must be set before this overload is called.
		return GetString(Brasaria_OpService_Entry_Model.mActivity, name);
	}
}
