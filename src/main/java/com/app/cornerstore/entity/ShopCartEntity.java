/*
 * Maps one stored cart line to the xUtils database table ShopCartInfo, keeping a goods id, a
 * quantity and a price.
 */
package com.app.cornerstore.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 购物车Db Table
 */
@Table(name = "ShopCartInfo")
public class ShopCartEntity implements Serializable{

	@Id
	private int id;
	@Column(column = "goodsId")
	private String goodsId;// 商品ID
	@Column(column = "goodsNumber")
	private int goodsNumber;// 商品数量
	/**
	 * The price is stored with each row, so it keeps the value it had when written until the row
	 * is updated.
	 */
	@Column(column = "goodsPrice")
	private double goodsPrice;// 商品价格
	public String getGoodsId() {
		return goodsId;
	}
	public int getGoodsNumber() {
		return goodsNumber;
	}
	public double getGoodsPrice() {
		return goodsPrice;
	}
	public int getId() {
		return id;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}
	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}
	public void setId(int id) {
		this.id = id;
	}
	@Override
	public String toString() {
		return "ShopCartEntity [id=" + id + ", goodsId=" + goodsId
				+ ", goodsNumber=" + goodsNumber + ", goodsPrice=" + goodsPrice
				+ "]";
	}
	
}
