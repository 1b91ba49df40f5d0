/*
 * Compound view that inflates a loading layout in every constructor and keeps its inner panel,
 * spinner and message. showLoading makes all three visible with the loading text, showNoData hides
 * the spinner and shows the failure text, and dismissLoadingUI hides the whole panel. The inner
 * views are looked up right after inflation, so they exist before any show call.
 */
package com.obvevex.shopsuzhouseller.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.R;

public class wz_LoadingUI extends LinearLayout{
	private Context m_obj_context = null;
	private View m_obj_view = null;
	private LinearLayout m_obj_linearLayout = null;
	private ProgressBar m_obj_ProgressBar = null;
	private TextView m_obj_textView = null;
	
	private String m_str_loadingText = "正在加载,请稍后...";
	private String m_str_noData = "加载失败";
	
	public wz_LoadingUI(Context context) {
		super(context);
		initView(context);
	}
	
	public wz_LoadingUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@SuppressLint("NewApi")
	public wz_LoadingUI(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	/**
	 * 显示loading层
	 */
	public void showLoading()
	{
		m_obj_linearLayout.setVisibility(View.VISIBLE);
		m_obj_ProgressBar.setVisibility(View.VISIBLE);
		m_obj_textView.setVisibility(View.VISIBLE);
		
		m_obj_textView.setText(m_str_loadingText);
	}
	
	/**
	 * Leaves the panel's visibility as it is, so the failure text appears only while the panel is
	 * visible, e.g. after showLoading.
	 */
	public void showNoData()
	{
		m_obj_ProgressBar.setVisibility(View.GONE);
		m_obj_textView.setVisibility(View.VISIBLE);
		m_obj_textView.setText(m_str_noData);
	}
	
	/**
	 * 取消显示loading和数据为空
	 */
	public void dismissLoadingUI()
	{
		m_obj_linearLayout.setVisibility(View.GONE);
	}

	public void setView(int resourceId)
	{
		
	}
	
	private void initView(Context context)
	{
		Log.i("test", "wz_LoadingUI enter2");
		m_obj_context = context;
		
		// Inflated without a parent, so the layout's own root params are dropped and replaced by
		// the fill-parent params given to addView.
		m_obj_view = LayoutInflater.from(m_obj_context).inflate(R.layout.loading_layout, null);
		
		measure(0, 0);
		
		initComponentId();
		
		addView(m_obj_view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 17));
	}
	
	private void initComponentId()
	{
		m_obj_linearLayout = (LinearLayout)m_obj_view.findViewById(R.id.loadingLayout);
		m_obj_ProgressBar = (ProgressBar)m_obj_view.findViewById(R.id.loadingLayoutProgress);
		m_obj_textView = (TextView)m_obj_view.findViewById(R.id.loadingLayoutText);
	}
}
