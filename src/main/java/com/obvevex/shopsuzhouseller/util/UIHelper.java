/*
 * Static helpers that build Intents to open the order screens. The detail variants put either an
 * order or a ticket string under the extra 'id', together with a boolean 'ifShow', and start
 * MyOrderDetailActivity from a Fragment or a Context.
 */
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
	
	public static void toValidateActivity(Context context) {
		Intent intent = new Intent(context,ValidateActivity.class);
		context.startActivity(intent);
	}
	
	public static void toMyOldOrderActivity(Context context) {
		Intent intent = new Intent(context,MyOldOrderActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * The fragment must be attached, since getActivity() supplies the Intent's context;
	 * putSerializable also requires Order to be Serializable.
	 */
	public static void toMyOrderDetailActivity(Fragment fragment,Order order,boolean ifShow) {
		
		Intent intent = new Intent(fragment.getActivity(),MyOrderDetailActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("id", order);
		b.putBoolean("ifShow",ifShow);
		intent.putExtras(b);
		fragment.startActivity(intent);
	}
	
	public static void toMyOrderDetailActivity(Context context,Order order,boolean ifShow) {
		Intent intent = new Intent(context,MyOrderDetailActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("id", order);
		b.putBoolean("ifShow",ifShow);
		intent.putExtras(b);
		context.startActivity(intent);
	}
	
	/**
	 * Puts a String under the same 'id' key that the other variants use for a serialized Order, so
	 * the detail screen has to check which type it received.
	 */
	public static void toMyOrderDetailActivity(Fragment fragment,String ticket,boolean ifShow) {
		Intent intent = new Intent(fragment.getActivity(),MyOrderDetailActivity.class);
		Bundle b = new Bundle();
		b.putString("id", ticket);
		b.putBoolean("ifShow",ifShow);
		intent.putExtras(b);
		fragment.startActivity(intent);
	}
}
