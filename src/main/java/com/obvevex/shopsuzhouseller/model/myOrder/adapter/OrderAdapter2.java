/*
 * Shows the products of one order in item_myorder rows: an image loaded through ImageLoader with
 * shared options, the name, a red price, a spec line and the quantity prefixed by X. The spec line
 * comes from joinSpec, which pairs the values of two JSON object strings, spec names and spec
 * values, by position after joinValues flattens each into a comma list.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.R;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Product;
import com.obvevex.shopsuzhouseller.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter2 extends BaseAdapter {
    private List<Product> proList;
    private Context context;
    public OrderAdapter2(Context context, List<Product> proList) {
        this.proList=proList;
        this.context=context;
    }
    @Override
    public int getCount() {
	return proList!=null ?proList.size(): 0;
    }

    @Override
    public Object getItem(int position) {
	return proList!=null ?proList.get(position): new Product();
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
	    convertView = LayoutInflater.from(context).inflate(R.layout.item_myorder, null);
	    holder.image=(ImageView) convertView.findViewById(R.id.goods_img);
	    holder.goodName=(TextView) convertView.findViewById(R.id.goods_name);
	    holder.price=(TextView) convertView.findViewById(R.id.goods_price);
	    holder.tasty=(TextView) convertView.findViewById(R.id.goods_tasty);
	    holder.number=(TextView) convertView.findViewById(R.id.goods_number);
	    convertView.setTag(holder);
	}else{
	    holder=(ViewHolder) convertView.getTag();
	}
	Product product = proList.get(position);
	ImageLoader.getInstance().displayImage(product.getmImg(),holder.image,ImageLoaderUtil.mHallIconLoaderOptions);
	holder.goodName.setText(product.getmName());
	 Spanned  s1= Html.fromHtml("<font color=#FC3237>￥"+product.getmPrice()+"</font>");
	holder.price.setText(s1);
	// Example: spec_name {"1":"颜色"} and goods_spec {"1":"红"} give 颜色:红; as the displayed spec.
	String spec = joinSpec(product);
	// 无规格时拼接结果为":;"，显示为空
	holder.tasty.setText(spec.length()==2?"":spec);
	// mAmount defaults to 1, so a product whose amount was never set shows X1.
	holder.number.setText("X"+product.getmAmount());
	return convertView;
    }
    
    /**
     * 拼接规格
     * @param p
     * @return
     */
    private String joinSpec(Product p) {
	String listSpec ="";
	String  name = p.getSpec_name();
	String  attribute = p.getGoods_spec();
	// split drops trailing empty strings, so "颜色," becomes one entry, while an empty string
	// becomes one empty entry, which is where the two-character result comes from. A value that
	// itself contains a comma splits into extra entries and shifts the pairing.
	String[] n = joinValues(name).split(",");
	String[] a = joinValues(attribute).split(",");
	for (int i = 0; i < n.length && i < a.length; i++) {
		// Relies on both JSON objects yielding their entries in the same key order; names past
		// the last value are left out.
		String na = n[i]+":"+a[i];
		listSpec += na +";";
	}
	return listSpec;
    }
    
    /**
     * 将JSONObject的值拼接为逗号分隔的字符串
     * @param json
     * @return
     */
    private String joinValues(String json) {
	String listSpec ="";
	try {
	    // Any text containing false or null anywhere, even inside a value, is skipped and yields
	    // an empty string. A null argument throws here, before JSON parsing, and the JSONException
	    // handler does not cover it.
	    if (!json.contains("false") && !json.contains("null")) {
	    	JSONObject obj=new JSONObject(json);
	    	Iterator<String> it = obj.keys();
	        while (it.hasNext()) {//遍历JSONObject
	        	String na = obj.getString(it.next());
	        	// Each value gets a trailing comma, e.g. {"a":"S","b":"M"} gives S,M, as the
	        	// result.
	        	listSpec +=na+",";
	        }
	    }
	} catch (JSONException e) {
	    e.printStackTrace();
	}
	return listSpec;
    }
    
    class ViewHolder {
       private ImageView image;
       private TextView tasty;
       private TextView goodName;
       private TextView price;
       private TextView number;
    }
}
