package com.obvevex.shopsuzhouseller.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOldOrderActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderDetailActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.activiy.ValidateActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;

public class UIHelper {
	
	public static void toValidateActivity(Context mContext) {
		Intent intent = new Intent(mContext,ValidateActivity.class);
		mContext.startActivity(intent);
	}
	
	public static void toMyOldOrderActivity(Context mContext) {
		Intent intent = new Intent(mContext,MyOldOrderActivity.class);
		mContext.startActivity(intent);
	}
	
	public static void toMyOrderDetailActivity(Fragment context,Order order,boolean ifShow) {
		
		Intent intent = new Intent(context.getActivity(),MyOrderDetailActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("id", order);
		b.putBoolean("ifShow",ifShow);
		intent.putExtras(b);
		context.startActivity(intent);
	}
	
	public static void toMyOrderDetailActivity(Context context,Order order,boolean ifShow) {
		Intent intent = new Intent(context,MyOrderDetailActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("id", order);
		b.putBoolean("ifShow",ifShow);
		intent.putExtras(b);
		context.startActivity(intent);
	}
	
	public static void toMyOrderDetailActivity(Fragment context,String order,boolean ifShow) {
		Intent intent = new Intent(context.getActivity(),MyOrderDetailActivity.class);
		Bundle b = new Bundle();
		b.putString("id", order);
		b.putBoolean("ifShow",ifShow);
		intent.putExtras(b);
		context.startActivity(intent);
	}
}
