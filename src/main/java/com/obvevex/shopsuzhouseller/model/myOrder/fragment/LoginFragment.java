/*
 * Shows a login form with the username field prefilled from the stored login, and on a tap of the
 * login button sends the entered username and password to the server. Both fields must be
 * non-empty before a loading dialog is shown and requestData posts them as JSON together with a
 * client tag. The success listener casts the parsed response to ResultInfo; on SUCCESS it copies
 * the returned key into Constant.LOGIN_KEY, saves the login to shared preferences, derives
 * Constants.UPDATE_VERSION from that key and opens MyOrderActivity. Either listener dismisses the
 * dialog that the click handler showed.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrezo.base.utils.Constants;
import com.renrezo.bean.ResultInfo;
import com.renrezo.net.HttpURL;
import com.renrezo.net.RequestManager;
import com.renrezo.net.RequestParam;
import com.renrezo.net.ResultCode;
import com.obvevex.shopsuzhouseller.MainActivity;
import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.base.fragment.CommonFragment;
import com.obvevex.shopsuzhouseller.base.view.UILoadingDialog;
import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.pcenterLoginMsg;
import com.obvevex.shopsuzhouseller.model.myOrder.parser.loginParser;
import com.obvevex.shopsuzhouseller.util.Constant;
import com.obvevex.shopsuzhouseller.util.SharePreferenceUtil;
import com.obvevex.shopsuzhouseller.util.setTitleContent;
import com.obvevex.shopsuzhouseller.util.wz_LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginFragment extends CommonFragment
{
	/**
	 * Built in init from the inflated view, so it can only be used after onViewCreated.
	 */
	private setTitleContent m_obj_setTitle = null;
	private EditText m_obj_userNameTv = null;
	private EditText m_obj_codeTv = null;
	private UILoadingDialog m_obj_dialog = null;
	private String m_str_TextNullException = "用户名或密码不能为空";
	/**
	 * Read in onCreate, which runs before onViewCreated, so it is already set when init copies its
	 * username into the field.
	 */
	pcenterLoginMsg user = null;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		user = SharePreferenceUtil.getInstance(getActivity()).getUserLogin();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// Inflating with a null parent means the layout root's own layout attributes are not
		// resolved against the container.
		return inflater.inflate(R.layout.login, null, false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		super.onViewCreated(view, savedInstanceState);
		init(view);
	}
	private void init(View view)
	{
		m_obj_setTitle = new setTitleContent(view);
		initTitle();
		m_obj_userNameTv = (EditText)view.findViewById(R.id.login_username);
		m_obj_codeTv = (EditText)view.findViewById(R.id.login_pass);
		// Only the username is prefilled; the password must be typed each time.
		m_obj_userNameTv.setText(user.getUsername());
		view.findViewById(R.id.login_text).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Only exactly empty text is rejected; a field holding just spaces passes and is
				// sent as is.
				if(m_obj_userNameTv.getText().toString().equals("") || m_obj_codeTv.getText().toString().equals(""))
				{
					Toast.makeText(getActivity(), m_str_TextNullException, Toast.LENGTH_SHORT).show();
				}else
				{
					// Created on the first valid tap and reused by later taps and by both response
					// listeners.
					if(m_obj_dialog == null)
					{
						m_obj_dialog = new UILoadingDialog(getActivity());
					}
					m_obj_dialog.show("正在加载");
					m_obj_dialog.setCanceledOnTouchOutside(false);
					wz_LogUtil.i(LoginFragment.class,"请求开始");
					requestData();
				}
			}
		});
	}
	//界面标题的设置
	private void initTitle()
	{
		 m_obj_setTitle.setTitleText(R.string.welcome_login);
	}
	//设置请求参数属性
	@Override
	public void requestData() 
	{
		RequestParam<JSONObject> param = new RequestParam<JSONObject>();
		HttpURL url = new HttpURL();
		url.setmBaseUrl("https://www.shop.example/mobile/index.php?act=peisong_login&op=index");
		Map<String, String> postParams = new HashMap<String, String>();
			
		postParams.put("username",m_obj_userNameTv.getText().toString());
		postParams.put("password",m_obj_codeTv.getText().toString());
		postParams.put("client", "android");
		// The map becomes one JSON object sent as the POST body, e.g.
		// {"username":"a","password":"b","client":"android"}.
		param.setmPostParams(new JSONObject(postParams));
		// The response that reaches the success listener is cast to ResultInfo, whose object is
		// cast to pcenterLoginMsg.
		param.setmParserClassName(loginParser.class.getName());
		param.setPostRequestMethod();
		param.setmHttpURL(url);

		RequestManager.getRequestData(getActivity(), createReqSuccessListener(), createErrorListener(), param);
		
	}
	//处理异步返回结果
	private Response.Listener<Object> createReqSuccessListener()
	{
		return new Response.Listener<Object> ()
		{
			@Override
			public void onResponse(Object response)
			{
				// The reply can arrive after the fragment has left its activity; returning early
				// avoids using a null context.
				if(getActivity() == null || isDetached())
				{
					return;
				}
				ResultInfo info = (ResultInfo)response;
				// A code that is neither SUCCESS nor FAIL shows nothing and only dismisses the
				// dialog.
				if(ResultCode.SUCCESS == info.getmCode())
				{
					wz_LogUtil.i(MainActivity.class,"登录成功");
					pcenterLoginMsg msg = (pcenterLoginMsg)info.getObject();
					wz_LogUtil.i(MainActivity.class,"username = "+msg.getUsername());
					wz_LogUtil.i(MainActivity.class,"uphone = "+msg.getUphone());
					// Other code can read the session key from this shared field without going
					// back to preferences.
					Constant.LOGIN_KEY = msg.getKey();
					SharePreferenceUtil.getInstance(getActivity()).saveUserLogin(msg);
					// The key is appended to the stored version prefix, e.g. prefix "v" and key
					// "k1" give "vk1".
					Constants.UPDATE_VERSION = Constant.UPDATE_VERSION + Constant.LOGIN_KEY;
					startActivity(new Intent(getActivity(), MyOrderActivity.class));
				}else if(ResultCode.FAIL == info.getmCode())
				{
					wz_LogUtil.i(MainActivity.class,"登录失败");
					Toast.makeText(getActivity(), info.getmMessage(), Toast.LENGTH_SHORT).show();
				}
				// Runs after either branch, so the dialog closes whatever the result code.
				m_obj_dialog.dismiss();
				
			}
		};
	}
	//异步请求网络失败触发
	private Response.ErrorListener createErrorListener()
	{
		return new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				if(getActivity() == null || isDetached())
				{
					return;
				}
				wz_LogUtil.i(MainActivity.class,"请求失败");
				// Network failure gives a fixed message, unlike the FAIL branch, which shows the
				// server's text.
				Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
				m_obj_dialog.dismiss();
			}
		};
	}
}
