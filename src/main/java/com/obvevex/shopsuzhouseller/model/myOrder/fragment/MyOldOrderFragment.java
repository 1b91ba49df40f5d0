/*
 * Lists a user's past orders page by page in an XListView with pull-to-refresh and
 * pull-to-load-more. The stored login read in onAttach supplies the key, and the first request is
 * sent from onCreate, before the view exists. Each request carries the key, the current page
 * number and Constant.PAGE_SIZE as GET parameters. Each success appends the returned orders to
 * mDataList, the same list the adapter shows, and enables load-more only while the server reports
 * more. onRefresh clears the list and restarts from page 1, onLoadMore advances the page, and the
 * error listener steps it back.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrezo.net.HttpURL;
import com.renrezo.net.RequestManager;
import com.renrezo.net.RequestParam;
import com.renrezo.net.ResultCode;
import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.base.fragment.CommonFragment;
import com.obvevex.shopsuzhouseller.base.view.UILoadingDialog;
import com.obvevex.shopsuzhouseller.base.view.XListView;
import com.obvevex.shopsuzhouseller.bean.MyResultInfo;
import com.obvevex.shopsuzhouseller.model.myOrder.adapter.OrderAdapter3;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.pcenterLoginMsg;
import com.obvevex.shopsuzhouseller.model.myOrder.parser.MyOrderParser2;
import com.obvevex.shopsuzhouseller.util.Constant;
import com.obvevex.shopsuzhouseller.util.SharePreferenceUtil;
import com.obvevex.shopsuzhouseller.util.wz_LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOldOrderFragment extends CommonFragment implements XListView.IXListViewListener
{

	private XListView mXListView;
	private OrderAdapter3 mOrderListAdapter;
	/**
	 * One-based page number sent as curpage; onRefresh resets it to 1.
	 */
	private int page = 1;// 页数
	/**
	 * Shared by reference with the adapter, so each change is followed by notifyDataSetChanged.
	 */
	private ArrayList<Order> mDataList = new ArrayList<Order>();
	private pcenterLoginMsg mUser;
	private UILoadingDialog m_obj_dialog = null;
	/**
	 * Shown only when the accumulated list holds no orders.
	 */
	private TextView empty;// 无数据时显示

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// onAttach runs before onCreate, so mUser is already set when the first request reads its
		// key.
		mUser = SharePreferenceUtil.getInstance(activity).getUserLogin();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getRequestData();

	}

	private void getRequestData()
	{
		// Only this first load shows the dialog; refresh and load-more call requestData directly
		// and rely on the list's own indicators.
		showUIDialogState(true);
		requestData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_old_order_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	private void initView(View view)
	{
		setTitleText(R.string.old_order);
		setLeftHeadIcon(Constant.HEADER_TITLE_LEFT_ICON_DISPLAY_FLAG);
		mXListView = (XListView) view.findViewById(R.id.order_listView);

		mXListView.setXListViewListener(this);
		// Kept off until a response reports that more pages exist.
		mXListView.setPullLoadEnable(false);

		mOrderListAdapter = new OrderAdapter3(getActivity(), mDataList);
		mXListView.setAdapter(mOrderListAdapter);
		empty = (TextView) view.findViewById(R.id.order_empty);
	}

	private void showUIDialogState(boolean show)
	{
		// Created lazily so the first call from onCreate and later calls share one dialog.
		if (m_obj_dialog == null)
		{
			m_obj_dialog = new UILoadingDialog(getActivity());
		}
		if (show)
		{
			m_obj_dialog.show("正在加载");
			m_obj_dialog.setCanceledOnTouchOutside(false);
		} else
		{
			m_obj_dialog.dismiss();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	@Override
	public void requestData()
	{
		RequestParam param = new RequestParam();
		HttpURL url = new HttpURL();
		url.setmBaseUrl("https://www.shop.example/mobile/index.php?act=peisong_shopping_valid&op=valid_name");

		// get方式传参数
		url.setmGetParamPrefix("key").setmGetParamValues(mUser.getKey());
		// curpage carries the page number, while the parameter named page carries the page size.
		url.setmGetParamPrefix("curpage").setmGetParamValues(page+"");
		url.setmGetParamPrefix("page").setmGetParamValues(Constant.PAGE_SIZE+"");
		// 解析方式
		param.setmParserClassName(MyOrderParser2.class.getName());
		param.setmHttpURL(url);

		RequestManager.getRequestData(getActivity(), createMyReqSuccessListener(), createMyReqErrorListener(), param);

	}

	// 处理异步返回结果
	private Response.Listener<Object> createMyReqSuccessListener()
	{
		return new Response.Listener<Object>()
		{
			@Override
			public void onResponse(Object response)
			{
				if (getActivity() == null || isDetached())
				{
					return;
				}
				showUIDialogState(false);

				wz_LogUtil.i("test", "请求数据成功");
				// Both indicators are stopped because the listener cannot tell whether a refresh
				// or a load-more started the request.
				mXListView.stopLoadMore();
				mXListView.stopRefresh();
				//处理返回结果
				MyResultInfo result = (MyResultInfo) response;
				if (result.getmCode() == ResultCode.SUCCESS)
				{
					List<Order> dataInfo = (List<Order>) result.getObject();
					// Appends rather than replaces, so page 2 rows follow page 1 rows; onRefresh
					// clears first to avoid duplicates.
					mDataList.addAll(dataInfo);
					if (result.isHasmore())
					{
						mXListView.setPullLoadEnable(true);
					} else
					{
						mXListView.setPullLoadEnable(false);
					}
				}else
				{
					// On a failure code the orders already shown stay in place and only the
					// server's message is shown.
					showSmartToast(result.getmMessage(),Toast.LENGTH_LONG);
				}
				
				
				// 判断是否有数据，若无，显示无数据显示条
				if (mDataList.size() == 0)
				{
					empty.setVisibility(View.VISIBLE);
					mXListView.setEmptyView(empty);
				} else
				{
					empty.setVisibility(View.GONE);
				}
				mOrderListAdapter.notifyDataSetChanged();

			}
		};
	}

	private Response.ErrorListener createMyReqErrorListener()
	{
		return new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				if (getActivity() == null || isDetached())
				{
					return;
				}
				mXListView.stopLoadMore();
				mXListView.stopRefresh();
				// If onLoadMore moved page from 2 to 3 and the request failed, page returns to 2,
				// so the next load-more asks for page 3 again; page never drops below 1.
				if (page > 1) page--;// 加载更多失败时退回原页
				showUIDialogState(false);
				wz_LogUtil.i("test", "请求数据失败");
				Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.request_error), Toast.LENGTH_LONG).show();
			}
		};
	}
	@Override
	public void onRefresh()
	{
		// The list is cleared and the adapter told before the reload, so old rows vanish at once.
		mDataList.clear();
		mOrderListAdapter.notifyDataSetChanged();
		page = 1;
		requestData();
		
	}

	@Override
	public void onLoadMore()
	{
		// Advanced before the request so requestData sends the next page; a failure undoes the
		// step.
		page++;
		
		requestData();
	}

}
