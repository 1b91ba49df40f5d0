/*
 * Shows a modal loading dialog made of an inflated layout with an animated image and a caption.
 * createLoadingDialog must run before either show overload, because it assigns the caption view
 * that those overloads write to; called earlier, they throw a NullPointerException.
 */
package com.renrezo.base.view.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrezo.R;

public class CustomDialog extends Dialog{
	 
    private Context mContext;
    private TextView mTitleTextView;

    public CustomDialog(Context context) {
        // Defaults to the custom_dialog style resource.
        this(context, R.style.custom_dialog);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * 建立progressBarDialog
     */
    public void createLoadingDialog() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the dialog content is set separately below rather than
        // attached here.
        View mView = inflater.inflate(R.layout.custom_dialog, null);// 得到加载view
        LinearLayout mLayout = (LinearLayout) mView.findViewById(R.id.custom_dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) mView.findViewById(R.id.img);
        mTitleTextView = (TextView) mView.findViewById(R.id.title);

        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                mContext, R.anim.loading_anim);

        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        // Only the inner LinearLayout becomes content, stretched to fill the dialog window.
        setContentView(mLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
    }
    
	public void show(String text) {
		mTitleTextView.setText(text);
		show();
	}
	
	/**
	 * Same as show(String) but takes a string resource id.
	 */
	public void show(int textId) {
		mTitleTextView.setText(textId);
		show();
	}
}
