package com.obvevex.shopsuzhouseller.model.myOrder.bean;

import com.renrezo.base.database.Persistence;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class Product extends Persistence implements Cloneable,Serializable {
	private static final long serialVersionUID = 1L;

	private List<String> mImgArray;
	private String mMarketPrice;// 市场价
	private String mSN;// 产品编号
	private String mPrice;// 单价
	/**
	 * Defaults to 1 so a product parsed without an amount still shows "X1".
	 */
	private int mAmount=1;// 数量，默认为1
	private String mName;// 名称
	private boolean mIsCollect;
	private String mImg;
	private boolean mIsCheck=false;
	private String mId;
	private boolean mEditable=true;
	private int mStoreCount;
	private String mBelongStore;
	private String mBelongStoreId;
	private String mCategory;
	private String mSales;
	private float mDeliverFee;//快递费
	private String mCartId;
	private String mSpecId;
	private float score;//评分
	private String mSpectName;
	private String banner;
	private String goodsName;//商品名称
	private String comments;//评论
	/**
	 * Expected to be a JSON object string whose values pair by position with those in spec_name.
	 */
	private String goods_spec; //规格参数
	private String colorId;
	/**
	 * JSON object string of spec names; see goods_spec.
	 */
	private String spec_name;//规格名称

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public List<String> getmImgArray() {
		return mImgArray;
	}

	public void setmImgArray(List<String> mImgArray) {
		this.mImgArray = mImgArray;
	}

	public String getmMarketPrice() {
		return mMarketPrice;
	}

	public void setmMarketPrice(String mMarketPrice) {
		this.mMarketPrice = mMarketPrice;
	}

	public String getmPrice() {
		return mPrice;
	}

	public void setmPrice(String mPrice) {
		this.mPrice = mPrice;
	}

	public int getmAmount() {
		return mAmount;
	}

	public void setmAmount(int mAmount) {
		this.mAmount = mAmount;
	}

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public boolean ismIsCollect() {
		return mIsCollect;
	}

	public void setmIsCollect(boolean mIsCollect) {
		this.mIsCollect = mIsCollect;
	}

	public String getmImg() {
		return mImg;
	}

	public void setmImg(String mImg) {
		this.mImg = mImg;
	}

	public boolean ismIsCheck() {
		return mIsCheck;
	}

	public void setmIsCheck(boolean mIsCheck) {
		this.mIsCheck = mIsCheck;
	}

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public boolean ismEditable() {
		return mEditable;
	}

	public void setmEditable(boolean mEditable) {
		this.mEditable = mEditable;
	}

	public int getmStoreCount() {
		return mStoreCount;
	}

	public void setmStoreCount(int mStoreCount) {
		this.mStoreCount = mStoreCount;
	}

	public String getmSN() {
		return mSN;
	}

	public void setmSN(String mSN) {
		this.mSN = mSN;
	}

	public String getmBelongStore() {
		return mBelongStore;
	}

	public void setmBelongStore(String mBelongStore) {
		this.mBelongStore = mBelongStore;
	}

	public String getmBelongStoreId() {
		return mBelongStoreId;
	}

	public void setmBelongStoreId(String mBelongStoreId) {
		this.mBelongStoreId = mBelongStoreId;
	}

	/**
	 * @return the mCategory
	 */
	public String getmCategory() {
		return mCategory;
	}

	/**
	 * @param mCategory the mCategory to set
	 */
	public void setmCategory(String mCategory) {
		this.mCategory = mCategory;
	}

	/**
	 * @return the mSales
	 */
	public String getmSales() {
		return mSales;
	}

	/**
	 * @param mSales the mSales to set
	 */
	public void setmSales(String mSales) {
		this.mSales = mSales;
	}

	/**
	 * @return the mDeliverFee
	 */
	public float getmDeliverFee() {
		return mDeliverFee;
	}

	/**
	 * @param mDeliverFee the mDeliverFee to set
	 */
	public void setmDeliverFee(float mDeliverFee) {
		this.mDeliverFee = mDeliverFee;
	}

	/**
	 * @return the mCartId
	 */
	public String getmCartId() {
		return mCartId;
	}

	/**
	 * @param mCartId the mCartId to set
	 */
	public void setmCartId(String mCartId) {
		this.mCartId = mCartId;
	}

	/**
	 * @return the mSpecId
	 */
	public String getmSpecId() {
		return mSpecId;
	}

	/**
	 * @param mSpecId the mSpecId to set
	 */
	public void setmSpecId(String mSpecId) {
		this.mSpecId = mSpecId;
	}

	/**
	 * @return the mSpectName
	 */
	public String getmSpectName() {
		return mSpectName;
	}

	/**
	 * @param mSpectName the mSpectName to set
	 */
	public void setmSpectName(String mSpectName) {
		this.mSpectName = mSpectName;
	}

	/**
	 * @return the score
	 */
	public float getScore() {
		return score;
	}

	/**
	 * @param score the score to set
	 */
	public void setScore(float score) {
		this.score = score;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getGoods_spec() {
		return goods_spec;
	}

	public void setGoods_spec(String goods_spec) {
		this.goods_spec = goods_spec;
	}

	public String getColorId() {
		return colorId;
	}

	public void setColorId(String colorId) {
		this.colorId = colorId;
	}

	public String getSpec_name() {
		return spec_name;
	}

	public void setSpec_name(String spec_name) {
		this.spec_name = spec_name;
	}

	/**
	 * Casts without checking type, so comparing with a non-Product throws ClassCastException, and
	 * a null argument throws when mSpectName is set. With mId set and mSpectName null only the ids
	 * are compared, and with mId null it returns false even against itself. hashCode is not
	 * overridden, so hash-based collections do not follow this equality.
	 */
	@Override
	public boolean equals(Object obj) {
		Product product=(Product) obj;
		if(mId!=null) {
			if(mSpectName==null) {
				return mId.equals(product.getmId());
			}else {
				// Products match only when both the id and the spec name match, so the same goods
				// in two specs stay distinct.
				return mId.equals(product.getmId())&&mSpectName.equals(product.getmSpectName());
			}
		}
		return false;
	}
	
	
	@Override
	public String toString() {
		return "Product [mImgArray=" + mImgArray + ", mMarketPrice="
				+ mMarketPrice + ", mSN=" + mSN + ", mPrice=" + mPrice
				+ ", mAmount=" + mAmount + ", mName=" + mName + ", mIsCollect="
				+ mIsCollect + ", mImg=" + mImg + ", mIsCheck=" + mIsCheck
				+ ", mId=" + mId + ", mEditable=" + mEditable
				+ ", mStoreCount=" + mStoreCount + ", mBelongStore="
				+ mBelongStore + ", mBelongStoreId=" + mBelongStoreId
				+ ", mCategory=" + mCategory + ", mSales=" + mSales
				+ ", mDeliverFee=" + mDeliverFee + ", mCartId=" + mCartId
				+ ", mSpecId=" + mSpecId + ", score=" + score + ", mSpectName="
				+ mSpectName + ", banner=" + banner + ", goodsName="
				+ goodsName + ", comments=" + comments + ", goods_spec="
				+ goods_spec + ", colorId=" + colorId + ", spec_name="
				+ spec_name + "]";
	}

}
