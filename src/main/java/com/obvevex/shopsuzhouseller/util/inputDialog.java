/*
 * Builds a dialog from view_alertdialog with a title, one text field and confirm and cancel
 * buttons, and passes the entered text to an IDialogRes callback. The constructor inflates and
 * wires everything, the setters return this so calls can chain, and show() displays the dialog.
 * Confirm hands the text to the listener and then closes; cancel just closes.
 */
package com.obvevex.shopsuzhouseller.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.R;

public class inputDialog {
	private EditText m_obj_inputEt = null;
	private TextView m_obj_title = null;
	private Dialog m_obj_dialog = null;
	private Display display;
	private View m_obj_view  = null;
	private LinearLayout m_obj_layout  = null;
	private IDialogRes m_obj_confirmListener = null;

	public  inputDialog(Context context,IDialogRes listener) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		m_obj_view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);	
		m_obj_dialog = new Dialog(context, R.style.AlertDialogStyle);
		m_obj_dialog.setContentView(m_obj_view);
		m_obj_layout = (LinearLayout) m_obj_view.findViewById(R.id.lLayout_bg);
		m_obj_inputEt = (EditText) m_obj_view.findViewById(R.id.txt_msg);
		m_obj_title = (TextView) m_obj_view.findViewById(R.id.txt_title);
		
		// The panel width is 85% of the display width, truncated to int: a 1080 px wide screen
		// gives 918 px. The height wraps its content.
		m_obj_layout.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
		// The listener may be null here and set later through setConfirmListener; the click
		// handler reads the field when clicked, so either order works.
		m_obj_confirmListener = listener;
		initResponse();
	}

	public inputDialog show() {
		m_obj_dialog.show();
		return this;
	}

	public inputDialog setTitle(String title) {
		m_obj_title.setText(title); 
		return this;
	}

	/**
	 * 点击外围不可取消
	 * @return
	 */
	public inputDialog setFocus()
	{
		// Touches outside the panel no longer dismiss the dialog; this call does not change how
		// the back key behaves.
		m_obj_dialog.setCanceledOnTouchOutside(false);
		
		return this;
	}
	
	/**
	 * 设置确定按钮回调函数
	 * @param listener
	 * @return
	 */
	public inputDialog setConfirmListener(IDialogRes listener)
	{
		m_obj_confirmListener = listener;
		return this;
	}
	
	private inputDialog btnResponse(View v,View.OnClickListener listener)
	{
		v.setOnClickListener(listener);
		
		return this;
	}
	
	private inputDialog btnShowAndResponse(View v, String txt,View.OnClickListener listener)
	{
		if(v instanceof TextView)
		{
			((TextView)v).setText(txt);
		}
		v.setOnClickListener(listener);
		return this;
	}
	
	/**
	 * 默认响应按钮回调
	 */
	private void initResponse()
	{
			//确定
		  	m_obj_view.findViewById(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					wz_LogUtil.i(inputDialog.class, "对话框确定按钮响应");
					// With no listener set, the confirm button neither reports the text nor
					// closes, so the dialog stays open.
					if(m_obj_confirmListener!= null)
					{
						// The listener runs before dismiss and receives the field's current text,
						// which may be empty.
						m_obj_confirmListener.Confirm(m_obj_inputEt.getText().toString()); 
						m_obj_dialog.dismiss();
					}
				}
			});
		  	//取消
		  	m_obj_view.findViewById(R.id.btn_pos).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancel closes the dialog without calling the listener.
					m_obj_dialog.dismiss();
				}
			});
	}
}
