/*
 * Describes one goods line inside a supplier's cart group: item id, name, brand, spec, two image
 * strings, stock, sales, an area price, a member price, a nullable discount price, a recommended
 * flag, remark and discount text, the quantity bought, a cart id, and client-side selection and
 * status values. ShopCartAllEntity holds a list of these in buyList. It only stores values; no
 * method compares buyCount with goodsStock or picks which price applies.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

public class ShopCartListEntity implements Serializable {
	private String pItemId;
	private String pItemName;
	private String pItemBrand;
	private String pItemSpec;
	private String pItemImgs;
	private String pItemImgb;
	private int goodsStock;
	private int sales;
	private double areaPrice;
	private double plantMemPrice;
	/**
	 * yhprice is an Integer, unlike the double prices, so it is null when never set and unboxing
	 * it then throws; it also holds whole numbers only.
	 */
	private Integer yhprice;
	private boolean tuijian;
	private String remark;
	private String youHui;
	/**
	 * buyCount is the quantity in the cart; nothing here keeps it within goodsStock.
	 */
	private int buyCount;
	private String cartId;
	
	private boolean choose;//是否选中
	private int status;//状态
	
	public double getAreaPrice() {
		return areaPrice;
	}
	public int getBuyCount() {
		return buyCount;
	}
	public String getCartId() {
		return cartId;
	}
	public int getGoodsStock() {
		return goodsStock;
	}
	public String getPItemBrand() {
		return pItemBrand;
	}
	public String getPItemId() {
		return pItemId;
	}
	public String getPItemImgb() {
		return pItemImgb;
	}

	public String getPItemImgs() {
		return pItemImgs;
	}
	public String getPItemName() {
		return pItemName;
	}
	public String getPItemSpec() {
		return pItemSpec;
	}
	public double getPlantMemPrice() {
		return plantMemPrice;
	}
	public String getRemark() {
		return remark;
	}
	public int getSales() {
		return sales;
	}
	public int getStatus() {
		return status;
	}
	public Integer getYhprice() {
		return yhprice;
	}
	public String getYouHui() {
		return youHui;
	}
	public boolean isChoose() {
		return choose;
	}
	public boolean isTuijian() {
		return tuijian;
	}
	public void setAreaPrice(double areaPrice) {
		this.areaPrice = areaPrice;
	}
	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}
	public void setCartId(String cartId) {
		this.cartId = cartId;
	}
	public void setChoose(boolean choose) {
		this.choose = choose;
	}
	public void setGoodsStock(int goodsStock) {
		this.goodsStock = goodsStock;
	}
	public void setPItemId(String pItemId) {
		this.pItemId = pItemId;
	}
	public void setPItemImgb(String pItemImgb) {
		this.pItemImgb = pItemImgb;
	}
	public void setPItemImgs(String pItemImgs) {
		this.pItemImgs = pItemImgs;
	}
	public void setPItemName(String pItemName) {
		this.pItemName = pItemName;
	}
	public void setPItemSpec(String pItemSpec) {
		this.pItemSpec = pItemSpec;
	}
	public void setPlantMemPrice(double plantMemPrice) {
		this.plantMemPrice = plantMemPrice;
	}
	/**
	 * Under the name setPtemBrand, this setter writes pItemBrand, the field that getPItemBrand
	 * returns.
	 */
	public void setPtemBrand(String pItemBrand) {
		this.pItemBrand = pItemBrand;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSales(int sales) {
		this.sales = sales;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTuijian(boolean tuijian) {
		this.tuijian = tuijian;
	}
	public void setYhprice(Integer yhprice) {
		this.yhprice = yhprice;
	}
	public void setYouHui(String youHui) {
		this.youHui = youHui;
	}
	/**
	 * toString leaves out choose and status, so logged lines do not show selection or status.
	 */
	@Override
	public String toString() {
		return "ShopCartListEntity [pItemId=" + pItemId + ", pItemName="
				+ pItemName + ", pItemBrand=" + pItemBrand + ", pItemSpec="
				+ pItemSpec + ", pItemImgs=" + pItemImgs + ", pItemImgb="
				+ pItemImgb + ", goodsStock=" + goodsStock + ", sales=" + sales
				+ ", areaPrice=" + areaPrice + ", plantMemPrice=" + plantMemPrice
				+ ", yhprice=" + yhprice + ", tuijian=" + tuijian + ", remark="
				+ remark + ", youHui=" + youHui + ", buyCount=" + buyCount
				+ ", cartId=" + cartId + "]";
	}

}
