/*
 * Serializable bean for one order: order number, int status and type codes, several money amounts,
 * timestamps and delivery details, with a nested MyOrderListEntity holding the line items. Each
 * getter and setter reads or writes one field. Nothing here validates the int codes or derives
 * orderprice from goodsprice, freight and rebate.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * <p>
 * 我的单个的订单实体类
 * </p>
 * 
 *
 */

public class MyOrderEntity implements Serializable {
	private String id;
	private String orderid;// 订单号
	/**
	 * Stored as a raw int with no range check, so any value passes through unchanged.
	 */
	private int status;// 是否已付款（0||待付款、1 || 待发货 、2 || 部分发货、3 || 全部发货 ）
	private String addtime;// 下单时间
	/**
	 * orderprice, goodsprice and freight are independent doubles, so a caller wanting goodsprice
	 * plus freight, e.g. 20.0 + 5.0 = 25.0, must add them itself.
	 */
	private double orderprice;// 订单金额
	private double goodsprice;// 小计
	private int ordertype;// 是否团购单(1 || 是团购单，0 || 不是团购单）
	private int supportStatus;// 是否支持售后（0||退货；1||退款；2||退货,退款，3||不支持)
	private int supportmetho;// 是否支持货到付款（1||是，0||否）
	/**
	 * createtime and addtime are separate strings, and setting one leaves the other as it was.
	 */
	private String createtime;// 下单时间
	private String senddate;// 配送日期
	/**
	 * Holds the line items and their total count; it is null until setDetail is called, so callers
	 * must check it before reading its list.
	 */
	private MyOrderListEntity detail;// 该属性存放各子集
	// 以下属性只在确认订单详情页获取
	private String mobile;// 用户手机号
	private String address;// 收货地址
	private String sendtime;// 配送时段
	private String consignee;// 收货人姓名
	private String storename;// 便利店名称
	private String userremark;// 用户备注
	/**
	 * The only BigDecimal amount in this class while the other money fields are double, so
	 * combining them needs a conversion such as BigDecimal.valueOf(freight).
	 */
	private BigDecimal rebate;
	private String suppliernam;//供货商名称
	private String pId;
	private double freight;//运费

	public String getAddress() {
		return address;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getCreatetime() {
		return createtime;
	}

	public MyOrderListEntity getDetail() {
		return detail;
	}

	public double getFreight() {
		return freight;
	}

	public double getGoodsprice() {
		return goodsprice;
	}

	public String getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrderid() {
		return orderid;
	}

	public double getOrderprice() {
		return orderprice;
	}

	public int getOrdertype() {
		return ordertype;
	}

	/**
	 * Accessors for pId are spelled getPId and setPId, with a capital P.
	 */
	public String getPId() {
		return pId;
	}

	/**
	 * Returns null when no rebate was set, while the double fields read 0.0.
	 */
	public BigDecimal getRebate() {
		return rebate;
	}

	public String getSenddate() {
		return senddate;
	}

	public String getSendtime() {
		return sendtime;
	}

	public int getStatus() {
		return status;
	}

	public String getStorename() {
		return storename;
	}

	public String getSuppliernam() {
		return suppliernam;
	}

	public int getSupportStatus() {
		return supportStatus;
	}

	public int getSupportmetho() {
		return supportmetho;
	}

	public String getUserremark() {
		return userremark;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * Stores the reference as given, so later changes through that MyOrderListEntity are visible
	 * via getDetail.
	 */
	public void setDetail(MyOrderListEntity detail) {
		this.detail = detail;
	}

	public void setFreight(double freight) {
		this.freight = freight;
	}

	public void setGoodsprice(double goodsprice) {
		this.goodsprice = goodsprice;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setOrderprice(double orderprice) {
		this.orderprice = orderprice;
	}

	public void setOrdertype(int ordertype) {
		this.ordertype = ordertype;
	}

	public void setPId(String pId) {
		this.pId = pId;
	}

	public void setRebate(BigDecimal rebate) {
		this.rebate = rebate;
	}

	public void setSenddate(String senddate) {
		this.senddate = senddate;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStorename(String storename) {
		this.storename = storename;
	}

	public void setSuppliernam(String suppliernam) {
		this.suppliernam = suppliernam;
	}

	public void setSupportStatus(int supportStatus) {
		this.supportStatus = supportStatus;
	}

	public void setSupportmetho(int supportmetho) {
		this.supportmetho = supportmetho;
	}

	public void setUserremark(String userremark) {
		this.userremark = userremark;
	}

	@Override
	public String toString() {
		// rebate, suppliernam, pId and freight are not included, so logs of this string omit those
		// values.
		return "MyOrderEntity [id=" + id + ", orderid=" + orderid + ", status="
				+ status + ", addtime=" + addtime + ", orderprice="
				+ orderprice + ", goodsprice=" + goodsprice + ", ordertype="
				+ ordertype + ", supportmetho=" + supportmetho
				+ ", createtime=" + createtime + ", senddate=" + senddate
				+ ", detail=" + detail + ", mobile=" + mobile + ", address="
				+ address + ", sendtime=" + sendtime + ", consignee="
				+ consignee + ", storename=" + storename + ", userremark="
				+ userremark + ", supportStatus=" + supportStatus + "]";
	}

	
}
