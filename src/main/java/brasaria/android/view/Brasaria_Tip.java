/*
 * Modal tip dialog with a message, an optional title and confirm and cancel buttons, each of which
 * dismisses the dialog and then calls the listener. The constructor stores the texts, and onCreate
 * applies them to named resources when the dialog is first built. Back, menu and search keys are
 * swallowed, and outside touches are ignored.
 */
package brasaria.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import brasaria.android.pay.Brasaria_Statics;
import brasaria.tools.android.logs.Logs;

public class Brasaria_Tip extends Dialog
{
	/**
	 * It must not be null, because both button handlers call it without a check.
	 */
	private OnTipClickListener mOnTipClickListener;
	private Activity mActivity;
	private boolean mHideCancel;
	private String mConfirmText;
	private String mCancelText;
	private String mTipText;
	private String mTipTitle = null;
	public interface OnTipClickListener
	{
		void onClickCancel();
		void onClickConfirm();
	}
	
	private Button confirm = null;
	private Button cancel = null;
	
	/**
	 * A null confirm or cancel text keeps the label from the layout, and hidecancel removes the
	 * cancel button entirely.
	 */
	public Brasaria_Tip(Activity activity, boolean hidecancel,String confirm,String cancel,String tiptext,OnTipClickListener onTipClickListener)
	{
		super(activity, Brasaria_GetResId.GetId(activity,"brasaria_dialog_style_notitle", "style"));
		this.mActivity = activity;
		this.mHideCancel = hidecancel;
		this.mConfirmText = confirm;
		this.mCancelText = cancel;
		this.mTipText = tiptext;
		this.mOnTipClickListener = onTipClickListener;
		this.setCanceledOnTouchOutside(false);
		
	}
	

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(Brasaria_GetResId.GetId(mActivity,"brasaria_tip", "layout"));
		TextView mTipTitleView = (TextView) this.findViewById(Brasaria_GetResId.GetId(mActivity,"brasaria_account_ui_tip", "id"));
		
		// mTipTitle is read only here, when the dialog is first created, so setTitleText has to be
		// called before the first show.
		if(!Brasaria_Statics.IsNull(mTipTitle))
		{
			mTipTitleView.setText(mTipTitle);
		}
		confirm = (Button)this.findViewById(Brasaria_GetResId.GetId(mActivity,"brasaria_tip_confirm_btn", "id"));
		if(mConfirmText!=null)
		{
			confirm.setText(mConfirmText);
		}
		confirm.setOnClickListener(new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The dialog is dismissed before the listener runs, so the listener may open
				// another dialog.
				Brasaria_Tip.this.dismiss();
				mOnTipClickListener.onClickConfirm();
			}
		});

		cancel = (Button)this.findViewById(Brasaria_GetResId.GetId(mActivity,"brasaria_tip_cancel_btn", "id"));
		if(mCancelText!=null)
		{
			cancel.setText(mCancelText);
		}
		cancel.setOnClickListener(new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Brasaria_Tip.this.dismiss();
				mOnTipClickListener.onClickCancel();
			}
		});
		// GONE also frees the space the cancel button would take in the layout.
		if(mHideCancel)
		{
			cancel.setVisibility(View.GONE);
		}
		TextView view = (TextView)this.findViewById(Brasaria_GetResId.GetId(mActivity,"brasaria_tip_msg", "id"));
		view.setText(mTipText);
		
	}


	public void setTitleIconVisibility(boolean Visibility) {
	}


	public void setTitleText(String title)
	{
		mTipTitle = title;
	}


	@Override
	public void show()
	{
		super.show();
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		Logs.i("info","dispatchKeyEvent, KEYCODE == "+event.getKeyCode());
		// Every key event is logged before it is filtered.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK ||
				event.getKeyCode() == KeyEvent.KEYCODE_MENU ||
				event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
		{
			// Returning true consumes both the down and up events, so the dialog can only be
			// closed with its buttons.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

}
