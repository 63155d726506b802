/*
 * Groups one supplier's part of the shopping cart: the supplier's details, its minimum order price
 * and freight, running totals of money and item count, a selected flag, and the list of
 * ShopCartListEntity items bought from it. The totals are set directly and are not recomputed from
 * buyList here, so code that adds, removes or changes items must also update spBuyMoney and
 * spBuyCount to keep them consistent.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;
import java.util.List;

public class ShopCartAllEntity implements Serializable {
	private String spId;//供货商Id
	private String spName;//供货商名称
	private String spCode;//供货商编码
	private String spMobile;//联系方式
	private String spAddress;//地址
	/**
	 * Money values are doubles, so sums built from them can carry small rounding errors; for
	 * example 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	private double startPrice;//订单起送价
	private double freight;//运费
	private double spBuyMoney;//商品金额
	private int spBuyCount;//总个数
	private boolean choose;//是否选中项
	private List<ShopCartListEntity> buyList;//详细购买的商品
	public List<ShopCartListEntity> getBuyList() {
		return buyList;
	}
	public double getFreight() {
		return freight;
	}
	public String getSpAddress() {
		return spAddress;
	}
	public int getSpBuyCount() {
		return spBuyCount;
	}
	public double getSpBuyMoney() {
		return spBuyMoney;
	}
	public String getSpCode() {
		return spCode;
	}
	public String getSpId() {
		return spId;
	}
	public String getSpMobile() {
		return spMobile;
	}
	public String getSpName() {
		return spName;
	}
	public double getStartPrice() {
		return startPrice;
	}
	public boolean isChoose() {
		return choose;
	}
	public void setBuyList(List<ShopCartListEntity> buyList) {
		this.buyList = buyList;
	}
	public void setChoose(boolean choose) {
		this.choose = choose;
	}
	public void setFreight(double freight) {
		this.freight = freight;
	}
	public void setSpAddress(String spAddress) {
		this.spAddress = spAddress;
	}

	public void setSpBuyCount(int spBuyCount) {
		this.spBuyCount = spBuyCount;
	}

	public void setSpBuyMoney(double spBuyMoney) {
		this.spBuyMoney = spBuyMoney;
	}

	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}

	public void setSpId(String spId) {
		this.spId = spId;
	}

	public void setSpMobile(String spMobile) {
		this.spMobile = spMobile;
	}
	
	public void setSpName(String spName) {
		this.spName = spName;
	}
	
	public void setStartPrice(double startPrice) {
		this.startPrice = startPrice;
	}
	/**
	 * toString omits choose, so logs do not show whether the supplier group is selected.
	 */
	@Override
	public String toString() {
		return "ShopCartAllEntity [spId=" + spId + ", spName=" + spName
				+ ", spCode=" + spCode + ", spMobile=" + spMobile
				+ ", spAddress=" + spAddress + ", startPrice=" + startPrice
				+ ", freight=" + freight + ", spBuyMoney=" + spBuyMoney
				+ ", spBuyCount=" + spBuyCount + ", buyList=" + buyList + "]";
	}
}
