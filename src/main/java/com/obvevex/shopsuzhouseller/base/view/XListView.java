/*
 * ListView that starts a refresh on a long downward drag made at the top of the list, and a load
 * of more rows on a tap on its footer text. Each action reports through IXListViewListener, and a
 * busy flag blocks repeats until the owner calls stopRefresh or stopLoadMore after its request
 * ends. The footer is added once at construction and stays hidden until setPullLoadEnable(true).
 * The refresh check compares the raw Y of the press with that of the release, kept in mLastY.
 */
package com.obvevex.shopsuzhouseller.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.R;

/**
 * 下拉刷新、点击底部加载更多的 ListView
 */
public class XListView extends ListView {
	/** How far, in pixels, a pull from the list's top must go to refresh. */
	private static final int PULL_REFRESH_DISTANCE = 100;

	private IXListViewListener mListViewListener;
	private TextView mFooterText;
	private boolean mPullLoading;
	private boolean mPullRefreshing;
	/**
	 * -1 marks that no press has been recorded, so a release without a matching press never
	 * triggers a refresh.
	 */
	private float mLastY = -1;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		// The text sits in a wrapper so that hiding it leaves a footer row of no height.
		LinearLayout footer = new LinearLayout(context);
		mFooterText = new TextView(context);
		mFooterText.setGravity(Gravity.CENTER);
		mFooterText.setPadding(0, 30, 0, 30);
		mFooterText.setText(R.string.load_more);
		mFooterText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.addView(mFooterText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Added as a non-selectable footer, it always takes the adapter's last position, after the
		// data rows.
		addFooterView(footer, null, false);
		// Load-more starts hidden, so a list with no further pages shows no footer.
		setPullLoadEnable(false);
	}

	/**
	 * 显示或隐藏底部的加载更多
	 */
	public void setPullLoadEnable(boolean enable) {
		// GONE rather than INVISIBLE lets the wrapper shrink to zero height.
		mFooterText.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	public void stopRefresh() {
		// Only clears the busy flag; a refresh shows no indicator of its own.
		mPullRefreshing = false;
	}

	public void stopLoadMore() {
		mPullLoading = false;
		// Restores the footer text that startLoadMore swapped to the loading text.
		mFooterText.setText(R.string.load_more);
	}

	private void startLoadMore() {
		// While a load is running, further taps do nothing, so onLoadMore fires once per load.
		if (!mPullLoading && mListViewListener != null) {
			mPullLoading = true;
			mFooterText.setText(R.string.loading);
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// The list counts as at its top when the first row is position 0 and its top edge has
			// not scrolled above the list, or when there are no rows.
			boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
			// Example: press at raw Y 10, release at 300 gives 290 > 100, so a list at its top
			// refreshes; an upward drag gives a negative distance and never does.
			if (mLastY != -1 && ev.getRawY() - mLastY > PULL_REFRESH_DISTANCE && atTop && !mPullRefreshing
					&& mListViewListener != null) {
				mPullRefreshing = true;
				mListViewListener.onRefresh();
			}
			// Reset on every release so that the next gesture needs a fresh press.
			mLastY = -1;
			break;
		default:
			break;
		}
		// The base class still handles scrolling and clicks, so these checks only watch the
		// gesture.
		return super.onTouchEvent(ev);
	}

	/**
	 * 刷新与加载更多的回调
	 */
	public interface IXListViewListener {
		/**
		 * Called once per qualifying pull; the listener must call stopRefresh before another pull
		 * can fire.
		 */
		void onRefresh();

		/**
		 * Called once per footer tap; the listener must call stopLoadMore before another tap can
		 * fire.
		 */
		void onLoadMore();
	}
}
