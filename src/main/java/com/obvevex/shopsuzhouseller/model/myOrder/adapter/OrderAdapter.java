/*
 * Shows a list of orders, one row per order, built from item_myorder_all. Each row holds a nested
 * list whose OrderAdapter2 shows that order's products, plus the product count and order total as
 * bold red HTML text. Tapping any product in a row opens the detail screen for the whole order
 * through UIHelper.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrezo.base.view.ListViewForScrollView;
import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;
import com.obvevex.shopsuzhouseller.util.UIHelper;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    
    private List<Order> orderList;
    /**
     * Replaced on every getView call, so it only refers to the adapter of the row bound most
     * recently.
     */
    private OrderAdapter2 adapter2;
    private Context context;
    public OrderAdapter(Context context, List<Order> orderList) {
	this.context=context;
	this.orderList=orderList;
    }
    @Override
    public int getCount() {
	// A null list reports zero rows, so getView is not called in that case.
	return orderList!=null ?orderList.size(): 0;
    }

    @Override
    public Object getItem(int position) {
	// With a null list a blank Order is returned, but getView still reads orderList directly.
	return orderList!=null ?orderList.get(position): new Order();
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	ViewHolder holder;
	if (convertView == null) {
	    holder=new  ViewHolder();
	    convertView = LayoutInflater.from(context).inflate(R.layout.item_myorder_all, null);
	    holder.totalNumber=(TextView) convertView.findViewById(R.id.goods_total_number);
	    holder.totalPrice=(TextView) convertView.findViewById(R.id.goods_total_price);
	    holder.listView=(ListViewForScrollView) convertView.findViewById(R.id.goods_listView);
	    convertView.setTag(holder);
	}else{
	    holder=(ViewHolder) convertView.getTag();
	}
	final Order order = orderList.get(position);
	// A fresh product adapter is built on each bind because a recycled row may previously have
	// shown a different order.
	adapter2 = new OrderAdapter2(context, order.getProList());
	holder.listView.setAdapter(adapter2);
	// The listener captures this row's order, so the clicked product's position is ignored and
	// every product in the row opens the same order.
	holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view,
	    int position, long id) {
	        UIHelper.toMyOrderDetailActivity(context, order,false);
	    }
	});
	// For example a count of 3 renders as 总数：3件 with the 3 in bold red; a null count prints the
	// text null.
	Spanned  s1= Html.fromHtml("总数：<b><font color=#FC3237>"+order.getPro_count()+"</font></b>件");
	Spanned  s2= Html.fromHtml("合计：<b><font color=#FC3237>￥"+order.getOrderPrice()+"</font></b>");
	holder.totalPrice.setText(s2);
	holder.totalNumber.setText(s1);
	return convertView;
    }
    
    class ViewHolder {
	private TextView totalNumber;// 总数
	private TextView totalPrice;// 合计
	private ListViewForScrollView listView;
    }

}
