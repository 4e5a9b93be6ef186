/*
 * Keeps at most one loading dialog in a static field, built from named layout, id, animation and
 * style resources that are looked up at run time. show_Loading dismisses any dialog already held
 * before it builds and shows a new one, and stop_Loading dismisses and forgets it; both are
 * synchronized on the class, so this swap never overlaps.
 */
package brasaria.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import brasaria.tools.android.logs.Logs;

public class Brasaria_Loading
{
	/**
	 * Stays null while no dialog is showing.
	 */
	private static Dialog mDialog = null;
	
	/**
	 * Every resource lookup goes through Brasaria_GetResId, which returns 0 when a name is
	 * missing.
	 */
	private static Dialog createLoadingDialog(Context context, String msg,boolean cancel)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(Brasaria_GetResId.GetId(context,"brasaria_loading", "layout"),
                null);// 得到加载view
        LinearLayout layout = (LinearLayout) v
                .findViewById(Brasaria_GetResId.GetId(context,"brasaria_loading", "id"));// 加载布局
        ImageView loadingImage = (ImageView) v
                .findViewById(Brasaria_GetResId.GetId(context,"brasaria_loadingimg", "id"));
        TextView tipTextView = (TextView) v.findViewById(Brasaria_GetResId.GetId(context,"brasaria_loadingmsg", "id"));// 提示文字
        // 加载动画
        Animation loadingAnimation = AnimationUtils.loadAnimation(
                context, Brasaria_GetResId.GetId(context,"brasaria_loading_anim", "anim"));

        // 使用ImageView显示动画
        loadingImage.startAnimation(loadingAnimation);
        // A null msg hides the text view, while an empty string keeps it visible with no text.
        if(msg==null)
        	tipTextView.setVisibility(View.GONE);
        else
        	tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context,Brasaria_GetResId.GetId(context,"brasaria_loading_style", "style"));// 创建自定义样式dialog
        
        // cancel controls only the back key, because touches outside the dialog never dismiss it.
        loadingDialog.setCancelable(cancel);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        
        return loadingDialog;
    }
	
	/**
	 * A second call replaces the first dialog rather than stacking another on top of it.
	 */
	public synchronized static void show_Loading(Context con,String msg,boolean cancel)
	{
		if(mDialog!=null)
		{
			mDialog.dismiss();
			mDialog = null;
		}
		Logs.i("info","msg == "+msg+", con == "+con);
		
		mDialog = createLoadingDialog(con, msg, cancel);
		mDialog.show();
	}
	
	/**
	 * Calling this when nothing is showing does nothing.
	 */
	public synchronized static void stop_Loading()
	{
		if(mDialog!=null)
		{
			mDialog.dismiss();
			mDialog = null;
		}
	}
}
