/*
 * Thin subclass of Brasaria_Webview_Base: the one-argument constructor supplies the platform's
 * fullscreen translucent no-title theme.
 */
package brasaria.android.view;

import android.content.Context;

public class Brasaria_OpService_WebviewNew extends Brasaria_Webview_Base{

	public Brasaria_OpService_WebviewNew(Context con)
	{
		super(con,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	}
	public Brasaria_OpService_WebviewNew(Context con,int style)
	{
		super(con,style);
	}
	public void show_webview(String url)
	{
		super.show_webview(url);
	}
}
