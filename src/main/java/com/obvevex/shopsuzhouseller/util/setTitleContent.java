/*
 * Binds to a shared page header inside a given view, letting a page set the title text, the left
 * and right image buttons and their click listeners. The constructor looks up the header views
 * once. Each setter makes its element visible and does nothing if that view was not found. The
 * background-colour methods change nothing.
 */
package com.obvevex.shopsuzhouseller.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.R;

/**
 * 通用模块标题设置操作
 */
public class setTitleContent {
	private View m_obj_view = null;
	private RelativeLayout m_obj_RlLayout = null;//外层顶层
	private ImageView m_obj_headLeftIcon = null; //最左侧图片按钮
	private ImageView m_obj_headRightIcon = null;//最右侧图片按钮
	private TextView m_obj_tvTitle = null;
	private Context m_obj_context = null;
	
	//默认设置
	private String color_white = "#ffffff";
	private final String m_str_titleColorRed = "#C41213";
	
	/**
	 * 外部调用传入当前需要标题完成页面的视图对象
	 * @param v
	 */
	public setTitleContent(View v)
	{
		// v must contain the header ids; findViewById returns null for a missing id, and the
		// matching setters then have no effect.
		m_obj_view = v;
		init();
		// Calls the no-argument background setter, which leaves the layout unchanged.
		setTitleBackGroundColor();
	}
	
	/**
	 * 关联成员
	 */
	private void init()
	{
		m_obj_RlLayout = (RelativeLayout) m_obj_view
				.findViewById(R.id.header_layout);
		m_obj_tvTitle = (TextView) m_obj_view
				.findViewById(R.id.header_title);
		m_obj_headLeftIcon = (ImageView) m_obj_view
				.findViewById(R.id.header_left_icon);
		m_obj_headRightIcon = (ImageView) m_obj_view
				.findViewById(R.id.header_right_more);
	}
	
	/**
	 * 设置标题名称
	 * @param resId -> string资源Id
	 */
	public void setTitleText(int resId)
	{
		if(m_obj_tvTitle != null)
		{
			m_obj_tvTitle.setVisibility(View.VISIBLE);
			m_obj_tvTitle.setText(resId);
			// Only this resource-id variant forces white text; the String variant keeps whatever
			// colour the layout or an earlier call set.
			m_obj_tvTitle.setTextColor(Color.parseColor(color_white));
		}
	}
	
	/**
	 * 设置标题名称,并且监听响应
	 * @param resText 标题文字
	 * @param listener 点击回调
	 */
	public void setTitleText(String resText, View.OnClickListener listener)
	{
		if(m_obj_tvTitle != null)
		{
			m_obj_tvTitle.setVisibility(View.VISIBLE);
			m_obj_tvTitle.setText(resText);
			// Passing a null listener clears any earlier click handler on the title.
			m_obj_tvTitle.setOnClickListener(listener);
		}
	}
	
	/**
	 * 设置左侧图标
	 * @param resId -> 图片资源Id
	 */
	public void setLeftIcon(int resId)
	{
		if(m_obj_headLeftIcon != null)
		{
			m_obj_headLeftIcon.setVisibility(View.VISIBLE);
			m_obj_headLeftIcon.setImageResource(resId);
		}
	}
	
	/**
	 * 设置左侧图标, 并且给控件添加响应回调
	 * @param resId -> 图片资源Id
	 */
	public void setLeftIcon(int resId, View.OnClickListener listener)
	{
		if(m_obj_headLeftIcon != null)
		{
			m_obj_headLeftIcon.setVisibility(View.VISIBLE);
			m_obj_headLeftIcon.setImageResource(resId);
			// setOnClickListener also makes the ImageView clickable, so the icon responds even if
			// the layout did not mark it clickable.
			m_obj_headLeftIcon.setOnClickListener(listener);
		}
	}
	
	/**
	 * 设置右侧图标
	 * @param resId -> 图片资源Id
	 */
	public void setRightIcon(int resId)
	{
		if(m_obj_headRightIcon != null)
		{
			m_obj_headRightIcon.setVisibility(View.VISIBLE);
			m_obj_headRightIcon.setImageResource(resId);
		}
	}
	
	/**
	 * 设置右侧图标, 并且给控件添加响应回调
	 * @param resId -> 图片资源Id
	 */
	public void setRightIcon(int resId, View.OnClickListener listener)
	{
		if(m_obj_headRightIcon != null)
		{
			m_obj_headRightIcon.setVisibility(View.VISIBLE);
			m_obj_headRightIcon.setImageResource(resId);
			m_obj_headRightIcon.setOnClickListener(listener);
		}
	}
	
	/**
	 * 背景颜色设置，当前不做处理
	 */
	public void setTitleBackGroundColor()
	{
		if(m_obj_RlLayout != null)
		{
		}
	}
	
	/**
	 * 背景颜色设置 -- 有参数情况，当前不做处理
	 * @param backgroundColor
	 */
	public void setTitleBackGroundColor(String backgroundColor)
	{
		if(m_obj_RlLayout != null)
		{
		}
	}
}
