/*
 * Shows a title-less dialog with a transparent window background and a progress message; the show
 * overloads set the message text first and then call the base dialog show.
 */
package com.obvevex.shopsuzhouseller.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.util.wz_LogUtil;

public class UILoadingDialog extends Dialog {
	// 提示文本
	private TextView loadingTextView;

	public UILoadingDialog(Context context) {
		super(context);
		// 设置不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 背景透明
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// 加载视图
		setContentView(R.layout.dialog_loading_common);
		// 获取提示文本
		loadingTextView = (TextView) findViewById(R.id.progText);
	}
	


	/**
	 * 显示加载框
	 */
	public void show(String loadingMsg) {
		wz_LogUtil.i(UILoadingDialog.class, "6666666666");
		this.loadingTextView.setText(loadingMsg);
		wz_LogUtil.i(UILoadingDialog.class, "7777777777777");
		show();
		wz_LogUtil.i(UILoadingDialog.class, "888888888888");
	}

	/**
	 * 显示加载框
	 */
	public void show(int msgRes) {
		this.loadingTextView.setText(msgRes);
		show();
	}
}
