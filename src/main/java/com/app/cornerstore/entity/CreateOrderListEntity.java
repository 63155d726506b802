/*
 * Serializable bean grouping one supplier's details, its startPrice and freight amounts, a buy
 * count, a money total and the ShopCartListEntity items bought from it. Nothing here computes
 * spBuyCount or spBuyMoney from buyList, so whoever fills the object must keep those totals in
 * step with the list. Every getter returns the stored value, and getBuyList hands back the list
 * reference itself rather than a copy.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * <p>
 * 创建创建订单的集合
 * </p>
 * 
 *
 */

public class CreateOrderListEntity implements Serializable {
	private String spId;// 供应商ID
	private String spName;// 供应商名称
	private String spCode;// 服务码
	private String spMobile;// 联系电话
	private String spAddress;// 服务地址
	private double startPrice;// 起送价格
	private double freight;// 运费
	private int spBuyCount;// 购买数量
	/**
	 * Held as a double, so summed prices can carry binary rounding; for example 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double spBuyMoney;// 购买总金额
	private List<ShopCartListEntity> buyList;// 采购商品列表
	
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

	/**
	 * Stores the caller's list as it is, so later changes to that list are seen through
	 * getBuyList.
	 */
	public void setBuyList(List<ShopCartListEntity> buyList) {
		this.buyList = buyList;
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

	@Override
	public String toString() {
		// The printed label is CreatOrderListEntity, not the class name, so search logs for that
		// text.
		return "CreatOrderListEntity [spId=" + spId + ", spName=" + spName
				+ ", spCode=" + spCode + ", spMobile=" + spMobile
				+ ", spAddress=" + spAddress + ", startPrice=" + startPrice
				+ ", freight=" + freight + ", spBuyCount=" + spBuyCount
				+ ", spBuyMoney=" + spBuyMoney + ", buyList=" + buyList + "]";
	}

	

	

}
