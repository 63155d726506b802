/*
 * Serializable bean for one order line: product id, barcode, name, spec, two unit prices, a line
 * total and a quantity, with plain accessors and a toString.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

/**
 * 
 * <p>
 * 我的订单列表项实体类
 * </p>
 * 
 *
 */

public class OrderListEntity implements Serializable {
	private String id;// 产品ID
	private String barcode;// 条形码
	private String name;// 产品名称
	private String spec;// 规格
	private double price;// 单价
	private double plantmemprice;// 会员价格
	/**
	 * Stored as given, not computed from a price times quantity, so with price 3.0 and quantity 4
	 * it still reads 0.0 until setTotalprice is called.
	 */
	private double totalprice;// 订单项该产品总金额
	/**
	 * An int with no check, so zero or negative counts are accepted as set.
	 */
	private int quantity;// 订单项该产品总数量

	public String getBarcode() {
		return barcode;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public double getPlantmemprice() {
		return plantmemprice;
	}

	public double getPrice() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getSpec() {
		return spec;
	}

	public double getTotalprice() {
		return totalprice;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlantmemprice(double plantmemprice) {
		this.plantmemprice = plantmemprice;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public void setTotalprice(double totalprice) {
		this.totalprice = totalprice;
	}

	@Override
	public String toString() {
		return "OrderListEntity [id=" + id + ", barcode=" + barcode
				+ ", name=" + name + ", spec=" + spec + ", price=" + price
				+ ", plantmemprice=" + plantmemprice + ", totalprice="
				+ totalprice + ", quantity=" + quantity + "]";
	}

}
