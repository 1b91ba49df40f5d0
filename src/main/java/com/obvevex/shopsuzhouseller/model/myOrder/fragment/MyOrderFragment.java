/*
 * Seller's order menu, whose three entries open the validate screen, the order history screen or a
 * logout confirmation. onCreate asks the update manager to check for a new version. Confirming
 * logout creates and shows the loading dialog, then requestData posts the stored username and key
 * with client "android". On success the stored login is cleared and the activity is finished,
 * while a failed code or a network error shows "注销失败！". Both listeners dismiss the dialog created
 * in the confirm handler.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrezo.bean.ResultInfo;
import com.renrezo.net.HttpURL;
import com.renrezo.net.RequestManager;
import com.renrezo.net.RequestParam;
import com.renrezo.net.ResultCode;
import com.renrezo.update.UpdateMgr;
import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.base.fragment.CommonFragment;
import com.obvevex.shopsuzhouseller.base.view.UILoadingDialog;
import com.obvevex.shopsuzhouseller.model.myOrder.parser.commonParser;
import com.obvevex.shopsuzhouseller.util.IDialogRes;
import com.obvevex.shopsuzhouseller.util.SharePreferenceUtil;
import com.obvevex.shopsuzhouseller.util.UIHelper;
import com.obvevex.shopsuzhouseller.util.inputDialog;
import com.obvevex.shopsuzhouseller.util.wz_LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <strong>订单菜单 Fragment页面</strong><br>
 *
 */
public class MyOrderFragment extends CommonFragment implements View.OnClickListener {
	private UILoadingDialog m_obj_dialog=null;
    /**
     * Title of the logout confirmation dialog.
     */
    private final String title = "确定注销?";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        UpdateMgr.getInstance(getActivity()).checkUpdateInfo(null, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_myorder, container, false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}
	
	/**
	 * 功能：页面初始化
	 * @param view
	 * */
	private void initView(View view) {
		setTitleText(R.string.myorder);// 设置标题文字
		TextView validateText = (TextView) view.findViewById(R.id.id_myorder_tv1);
		TextView historyText = (TextView) view.findViewById(R.id.id_myorder_tv2);
		TextView loginout_text = (TextView) view.findViewById(R.id.loginout_text);

		validateText.setOnClickListener(this);
		historyText.setOnClickListener(this);
		loginout_text.setOnClickListener(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Puts a fixed key and value into the saved state before the superclass writes its own
		// entries.
		outState.putString( "WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE" );
		super.onSaveInstanceState(outState);
	}

	@Override
	public void requestData(){
		// The request is a POST whose JSON body is built from a map of three fields; the stored
		// login is read from SharePreferenceUtil once for each field.
		RequestParam param=new RequestParam();

		HttpURL url=new HttpURL();
		url.setmBaseUrl("https://www.shop.example/mobile/index.php?act=logout");
		Map<String,String> postParams=new HashMap<>();
		postParams.put("username", SharePreferenceUtil.getInstance(getActivity()).getUserLogin().getUsername());
		postParams.put("key",SharePreferenceUtil.getInstance(getActivity()).getUserLogin().getKey());
		postParams.put("client","android");

		param.setmPostParams(new JSONObject(postParams));
		param.setPostRequestMethod();
		param.setmParserClassName(commonParser.class.getName());
		param.setmHttpURL(url);
		RequestManager.getRequestData(getActivity(), createReqSuccessListener(), createErrorListener(), param);
	}
	private Response.Listener<Object> createReqSuccessListener() {
		return	new Response.Listener<Object>() {
				@Override
				public void onResponse(Object obj) {
					// A detached fragment drops the result without touching the dialog or the
					// stored login.
					if(getActivity()==null||isDetached()){
						return;
					}
					ResultInfo info=(ResultInfo)obj;
					if(ResultCode.SUCCESS== info.getmCode()) {
						wz_LogUtil.i(MyOrderFragment.class,"数据加载成功");
						// The stored login is cleared only on SUCCESS; any other code keeps it,
						// shows a toast and dismisses the dialog.
						SharePreferenceUtil.getInstance(getActivity()).clearUserLogin();
						m_obj_dialog.dismiss();
						getActivity().finish();
					}else{
						wz_LogUtil.i(MyOrderFragment.class,"数据加载失败");
						Toast.makeText(getActivity(), "注销失败！", Toast.LENGTH_SHORT).show();
						m_obj_dialog.dismiss();
					}
				}
			};
	}
	private Response.ErrorListener createErrorListener(){
		return	new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if(getActivity()==null||isDetached()){
						return;
					}
					wz_LogUtil.i("test","请求数据成失败");
					Toast.makeText(getActivity(), "注销失败！", Toast.LENGTH_SHORT).show();
					m_obj_dialog.dismiss();
				}
			};
	}
	
	
	@Override
	public void onClick(View v) {

		// Dispatches on the clicked view's id; the three ids handled are the ones registered in
		// initView.
		switch (v.getId()) {
			case R.id.id_myorder_tv1:
				// 跳转到验证页面
				UIHelper.toValidateActivity(getActivity());
				break;
			case R.id.id_myorder_tv2:
				// 跳转到历史订单
				UIHelper.toMyOldOrderActivity(getActivity());
				break;
			case R.id.loginout_text:
				// The confirm result text is ignored. The loading dialog is created once and
				// reused on later logouts, and it must exist before requestData because both
				// listeners dismiss it.
				new inputDialog(getActivity(), new IDialogRes() {
					@Override
					public void Confirm(String result) {
						if(m_obj_dialog==null)
							m_obj_dialog=new UILoadingDialog(getActivity());
						m_obj_dialog.show("正在注销");
						m_obj_dialog.setCanceledOnTouchOutside(false);
						requestData();
					}
				}).setTitle(title).show();
                break;
		default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
