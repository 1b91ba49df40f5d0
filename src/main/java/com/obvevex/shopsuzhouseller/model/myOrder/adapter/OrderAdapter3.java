/*
 * Shows orders in item_myorder_all2 rows, each order carrying a single product rather than a list.
 * A row shows the verification code, the product image, name and price, the update time, the
 * member name and a verified label. Views are cached in a ViewHolder kept as the row's tag.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Product;
import com.obvevex.shopsuzhouseller.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderAdapter3 extends BaseAdapter {
    
    private Context context;
    private List<Order> orderList;
    
    public OrderAdapter3(Context context, List<Order> orderList) {
	this.context=context;
        this.orderList=orderList;
    }

    @Override
    public int getCount() {
	return orderList!=null ?orderList.size(): 0;
    }

    @Override
    public Object getItem(int position) {
	return orderList!=null ?orderList.get(position): new Order();
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	ViewHolder holder;
	// A new row inflates the layout and looks up every view once; a recycled row reuses the holder
	// from its tag, so every field below must be set on each bind.
	if (convertView == null) {
	    holder=new ViewHolder();
	    convertView = LayoutInflater.from(context).inflate(R.layout.item_myorder_all2, null);
	    holder.ticket=(TextView) convertView.findViewById(R.id.item_order_code);
	    holder.pro_img=(ImageView) convertView.findViewById(R.id.item_order_goods_img);
	    holder.pro_name=(TextView) convertView.findViewById(R.id.item_order_goods_name);
	    holder.pro_price=(TextView) convertView.findViewById(R.id.item_order_goods_price);
	    holder.time=(TextView) convertView.findViewById(R.id.item_order_validate_time);
	    holder.member_name=(TextView) convertView.findViewById(R.id.item_order_member);
	    holder.state=(TextView) convertView.findViewById(R.id.item_order_state);
	    convertView.setTag(holder);
	}else{
	    holder=(ViewHolder) convertView.getTag();
	}
	Order order = orderList.get(position);
	// A null ticket shows as 验证码：null since string concatenation prints null.
	holder.ticket.setText("验证码："+order.getTicket());
	// The order must carry a product; a null product throws on the next line.
	Product product = order.getProduct();
	String imageUrl=product.getmImg();
	// The tag is set just before the check, so the image loads whenever the URL is non-null; with
	// a null URL nothing is loaded and a recycled row keeps its previous image.
	holder.pro_img.setTag(imageUrl);
	if (holder.pro_img.getTag()!=null && (holder.pro_img.getTag().equals(imageUrl))) {
	    ImageLoader.getInstance().displayImage(product.getmImg(),holder.pro_img,ImageLoaderUtil.mHallIconLoaderOptions);
	}
	holder.pro_name.setText(product.getmName());
	// Price is plain text here, e.g. 12.5 shows as ￥12.5, with no HTML colouring.
	holder.pro_price.setText("￥"+product.getmPrice());
	holder.time.setText(order.getUpdate_time());
	holder.member_name.setText(order.getMember_name());
	// Only state "1" shows text; any other state clears what a recycled row last showed.
	holder.state.setText("1".equals(order.getState()) ? "已验证" : "");
	return convertView;
    }
    
    class ViewHolder{
	private TextView ticket;//验证码
	private ImageView pro_img;
	private TextView pro_name;
	private TextView pro_price;
	private TextView time;
	private TextView member_name;
	private TextView state;
	
    }


}
