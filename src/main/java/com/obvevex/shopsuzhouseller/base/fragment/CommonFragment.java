/*
 * Base fragment for the order screens, giving subclasses title-bar helpers and a toast shortcut.
 * The helpers reach the title bar through getView(), so they work only after the fragment's view
 * exists, which is why subclasses call them from onViewCreated.
 */
package com.obvevex.shopsuzhouseller.base.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.renrezo.base.utils.SmartToast;
import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.util.Constant;
import com.obvevex.shopsuzhouseller.util.setTitleContent;

/**
 * 页面 Fragment 的基类：标题栏设置、提示与数据请求
 */
public class CommonFragment extends Fragment {

	/**
	 * 请求页面数据，由子类实现
	 */
	public void requestData() {
	}

	/**
	 * 设置标题栏文字，需在页面视图创建之后调用
	 */
	public void setTitleText(int resId) {
		// getView() is null before onCreateView returns, so calling this earlier hands
		// setTitleContent a null root.
		new setTitleContent(getView()).setTitleText(resId);
	}

	/**
	 * Shows the title bar's left icon as a back button that closes the screen.
	 */
	public void setLeftHeadIcon(int flag) {
		// Only the display flag adds the back icon; any other value leaves the title bar
		// untouched.
		if (flag == Constant.HEADER_TITLE_LEFT_ICON_DISPLAY_FLAG) {
			new setTitleContent(getView()).setLeftIcon(R.drawable.ic_back, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Finishes the whole host activity rather than popping this fragment, since
					// each of these screens holds exactly one fragment.
					getActivity().finish();
				}
			});
		}
	}

	/**
	 * Uses the host activity as context, so this must be called while the fragment is attached.
	 */
	public void showSmartToast(String text, int duration) {
		SmartToast.makeText(getActivity(), text, duration).show();
	}
}
