/*
 * Shows one order's detail and, in one of two modes, lets the seller validate the order with the
 * server. onAttach reads the launching intent. When the "ifShow" extra is true, the "id" extra is
 * a ticket string, and the order is fetched from the server starting in onCreate. Otherwise "id"
 * holds a serialized Order, which initData shows once the views exist. In ticket mode the fetched
 * order's state decides whether the validate button or the used notice is visible, and confirming
 * the validate dialog sends the ticket back to the server.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrezo.base.utils.AppLog;
import com.renrezo.base.utils.SmartToast;
import com.renrezo.base.view.ListViewForScrollView;
import com.renrezo.bean.ResultInfo;
import com.renrezo.net.HttpURL;
import com.renrezo.net.RequestManager;
import com.renrezo.net.RequestParam;
import com.renrezo.net.ResultCode;
import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.base.fragment.CommonFragment;
import com.obvevex.shopsuzhouseller.base.view.UILoadingDialog;
import com.obvevex.shopsuzhouseller.model.myOrder.adapter.OrderAdapter2;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.pcenterLoginMsg;
import com.obvevex.shopsuzhouseller.model.myOrder.parser.MyOrderDetailParser;
import com.obvevex.shopsuzhouseller.model.myOrder.parser.commonParser;
import com.obvevex.shopsuzhouseller.util.Constant;
import com.obvevex.shopsuzhouseller.util.IDialogRes;
import com.obvevex.shopsuzhouseller.util.SharePreferenceUtil;
import com.obvevex.shopsuzhouseller.util.inputDialog;

/*核销订单详情*/
public class MyOrderDetailFragment extends CommonFragment {
    /**
     * True for ticket mode (fetch and validate by ticket) and false for an Order passed in the
     * intent; set once in onAttach and read by onCreate, onViewCreated and initData.
     */
    private boolean ifShow;
    private TextView order_code, order_time, order_name, order_phone, goods_total_number, goods_total_price,msg;
    private OrderAdapter2 adapter;
    private pcenterLoginMsg mUser;
    /**
     * Comes from the intent in local mode or from the detail response in ticket mode; initData
     * reads it, so it must be set before initData runs.
     */
    private Order mOrder;
    /**
     * Set only in ticket mode; it is sent as the ticket parameter of both the detail request and
     * the validate request.
     */
    private String ticket;
    /**
     * Created on first use by showUIDialogState and reused for every later request, so the detail
     * and validate calls share one dialog.
     */
    private UILoadingDialog m_obj_dialog = null;
    private TextView validate, order_used;
    private  String validateTitle = "确定验证?";
    /**
     * Fixed text shown when a fetched order has state "0".
     */
    private  String usedText = "该订单已被验证或正处于退款中！";
    private ScrollView myScrollView;
    private ListViewForScrollView listView;
    /**
     * The message content is ignored: any message scrolls the page back to the top. initData posts
     * one 200 ms after setting the product list adapter, so the page ends at the top after the
     * list is filled.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            myScrollView.scrollTo(0, 0);
        }
    };
    private LinearLayout layout;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reading the intent here, before onCreate, means ifShow is already known when onCreate
        // decides whether to fetch.
        mUser = SharePreferenceUtil.getInstance(activity).getUserLogin();
        ifShow = activity.getIntent().getBooleanExtra("ifShow", false);
        if (!ifShow)
            mOrder = (Order) activity.getIntent().getSerializableExtra("id");
        else
            ticket = activity.getIntent().getStringExtra("id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In ticket mode the request starts before the views are created; in local mode nothing is
        // fetched and the data is shown from onViewCreated instead.
        if (ifShow)
            getRequestData();
    }

    /**
     * 功能：加载请求数据
     */
    private void getRequestData() {
        showUIDialogState(true);
        requestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Local mode can show the order at once because mOrder came from the intent; ticket mode
        // shows it in the detail success listener.
        if (!ifShow) {
            initData();
        }
    }

    private void initView(View view) {
        setTitleText(R.string.myorder_detail);// 设置标题文字
        setLeftHeadIcon(Constant.HEADER_TITLE_LEFT_ICON_DISPLAY_FLAG);// 显示左侧图标
        layout = (LinearLayout) view.findViewById(R.id.order_msg_layout);
        msg = (TextView) view.findViewById(R.id.order_msg);
        order_code = (TextView) view.findViewById(R.id.order_code);
        order_time = (TextView) view.findViewById(R.id.order_time);
        order_name = (TextView) view.findViewById(R.id.order_name);
        order_phone = (TextView) view.findViewById(R.id.order_phone);
        goods_total_number = (TextView) view.findViewById(R.id.goods_total_number);
        goods_total_price = (TextView) view.findViewById(R.id.goods_total_price);
        validate = (TextView) view.findViewById(R.id.validate);
        order_used = (TextView) view.findViewById(R.id.order_used);
        listView = (ListViewForScrollView) view.findViewById(R.id.pro_listView);
        validate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text returned by the confirm dialog is ignored; confirming only shows the
                // loading dialog and sends the validate request.
                new inputDialog(getActivity(), new IDialogRes() {

                    @Override
                    public void Confirm(String result) {
                        showUIDialogState(true);
                        requestValidate();
                    }
                }).setTitle(validateTitle).show();
            }
        });
        myScrollView = (ScrollView) view.findViewById(R.id.myScrollView);
    }

    private void showUIDialogState(boolean show) {
        if (m_obj_dialog == null) {
            m_obj_dialog = new UILoadingDialog(getActivity());
        }
        if (show) {
            m_obj_dialog.show("正在加载");
            // Touch-outside cancel is turned off so the dialog stays up until a listener dismisses
            // it.
            m_obj_dialog.setCanceledOnTouchOutside(false);
        } else {
            m_obj_dialog.dismiss();
        }
    }

    @Override
    public void requestData() {
        RequestParam param = new RequestParam();
        HttpURL url = new HttpURL();
        url.setmBaseUrl("https://www.shop.example/mobile/index.php?act=peisong_shopping_valid&op=valid_list");
        // The stored login key and the ticket go as GET parameters, and the success listener casts
        // the parsed result to ResultInfo and its object to Order.
        url.setmGetParamPrefix("key").setmGetParamValues(mUser.getKey());
        url.setmGetParamPrefix("ticket").setmGetParamValues(ticket);

        param.setmHttpURL(url);
        param.setmParserClassName(MyOrderDetailParser.class.getName());
        RequestManager.getRequestData(getActivity(), createMyReqSuccessListener(), createMyReqErrorListener(), param);

    }

    private Response.Listener<Object> createMyReqSuccessListener() {
        return new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                // The dialog is dismissed before the attach check, so it closes even when the
                // result is dropped.
                showUIDialogState(false);
                ResultInfo info = (ResultInfo) object;
                // Nothing is shown when the fragment has lost its activity or the code is not
                // SUCCESS; there is no toast for a failed code.
                if (getActivity() != null && info.getmCode() == ResultCode.SUCCESS) {
                    mOrder = (Order) info.getObject();
                    // State "1" shows the validate button, and "0" shows the fixed used text; any
                    // other value leaves both views as the layout set them.
                    if ("1".equals(mOrder.getOrder_state())) {
                        validate.setVisibility(View.VISIBLE);
                        order_used.setVisibility(View.GONE);
                    } else if ("0".equals(mOrder.getOrder_state())) {
                        validate.setVisibility(View.GONE);
                        order_used.setVisibility(View.VISIBLE);
                        order_used.setText(usedText);
                    }
                    initData();
                }
            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the fragment is gone, the handler returns without dismissing the dialog or
                // showing a toast.
                if (getActivity() == null || isDetached()) {
                    return;
                }
                showUIDialogState(false);
                AppLog.Loge(" data failed to load" + error.getMessage());
                SmartToast.makeText_2(getActivity(), "获取订单详情失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void requestValidate() {
        RequestParam param = new RequestParam();
        HttpURL url = new HttpURL();
        url.setmBaseUrl("https://www.shop.example/mobile/index.php?act=peisong_shopping_valid&op=valid");
        url.setmGetParamPrefix("key").setmGetParamValues(mUser.getKey());
        url.setmGetParamPrefix("ticket").setmGetParamValues(ticket);

        param.setmHttpURL(url);
        param.setmParserClassName(commonParser.class.getName());
        RequestManager.getRequestData(getActivity(), createValidateSuccessListener(), createValidateErrorListener(), param);

    }

    private Response.Listener<Object> createValidateSuccessListener() {
        return new Response.Listener<Object>() {
            @Override
            public void onResponse(Object object) {
                showUIDialogState(false);
                ResultInfo info = (ResultInfo) object;
                // On success the button is hidden and the server's message replaces the used text;
                // on any other code with an attached activity, the same message is shown as a
                // toast instead.
                if (getActivity() != null && info.getmCode() == ResultCode.SUCCESS) {

                    validate.setVisibility(View.GONE);
                    order_used.setVisibility(View.VISIBLE);
                    order_used.setText(info.getmMessage());

                } else if (getActivity() != null) {
                    SmartToast.makeText_2(getActivity(), info.getmMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    private Response.ErrorListener createValidateErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null || isDetached()) {
                    return;
                }
                showUIDialogState(false);
                AppLog.Loge(" data failed to load" + error.getMessage());
                SmartToast.makeText_2(getActivity(), "验证失败！", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Needs mOrder with its buyer info set, and the views found by initView.
     */
    private void initData() {
        //订单信息
        order_code.setText(mOrder.getoSn());
        order_time.setText(mOrder.getBuyTime());
        order_name.setText(mOrder.getBuyerNameInfo().getBuyName());
        order_phone.setText(mOrder.getBuyerNameInfo().getBuyPhone());
        //商品信息
        if (!ifShow) {
            // Totals use the order's own count and price and appear only in local mode. For
            // example, a count of 3 and a price of 25.00 show as "总数：3件" and "合计：￥25.00", with the
            // numbers in bold red.
            Spanned s1 = Html.fromHtml("总数：<b><font color=#FC3237>" + mOrder.getPro_count() + "</font></b>件");
            Spanned s2 = Html.fromHtml("合计：<b><font color=#FC3237>￥" + mOrder.getOrderPrice() + "</font></b>");
            goods_total_number.setText(s1);
            goods_total_price.setText(s2);
        } else {
            // Ticket mode hides both total views instead.
            goods_total_number.setVisibility(View.GONE);
            goods_total_price.setVisibility(View.GONE);
        }
        // A new adapter is built from the order's product list on each call.
        adapter = new OrderAdapter2(getActivity(), mOrder.getProList());
        listView.setAdapter(adapter);
        mHandler.sendEmptyMessageDelayed(0, 200);
        //订单备注信息
        if (mOrder.getOrder_msg() != null && !mOrder.getOrder_msg().equals("")) {
            msg.setText(mOrder.getOrder_msg());
        } else {
            // The remarks section is hidden when the message is null or empty.
            layout.setVisibility(View.GONE);
        }
    }

}
