/*
 * Serializable bean for one goods entry: identifiers, names, several price fields, status flags
 * and counts, plus fields set locally such as select, buyNum and remark. Each getter and setter
 * reads or writes one field with no checks, so totalprice and yhprice are never computed here from
 * a price and a count. The addtime field has two accessor pairs, getAddTime/setAddTime and
 * getAddtime/setAddtime, which share one backing value. toString lists most fields but leaves out
 * buyNum.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

/**
 * 
 * <p>
 * 首页商品列表中每一项实体類
 * </p>
 * 
 *
 */

public class GoodsListEntity implements Serializable {
	/**
	 * One goods item in a home-page list.
	 * Primitive fields read 0, 0.0 or false until set.
	 */
	private String addtime;
	private int areaid;
	private String areaname;
	private double areaprice;
	private String catename;
	/**
	 * id, storeitemid and mdseId are Strings while itembaseid and areaid are ints, so unset string
	 * ids read null and unset int ids read 0.
	 */
	private String id;
	private String storeitemid;
	private boolean isdelete;
	private int itembaseid;
	private String mdseId;
	private String name;
	private int num;
	private String orderByStr;
	private int ordid;
	private int pageIndex;
	private int pageSize;
	private double plantdisprice;
	private double plantmemprice;
	private String spec;
	private int status;
	private String token;
	private boolean tuijian;
	/**
	 * price, areaprice, plantdisprice, plantmemprice and totalprice are separate doubles, and no
	 * accessor here picks among them.
	 */
	private double price;
	private double totalprice;
	/**
	 * The explicit false matches the boolean default, so a fresh item starts unselected.
	 */
	private boolean select = false;// 是否选中
	private int buyNum;//存放临时购买的数量
	private String remark;//批量删除时专用的临时变量
	private String youhui;//是否使用优惠价格
	private String updatetime;//数据更新的时间，默认为空
	/**
	 * An Integer, unlike the double prices, so it can be null and holds whole numbers only; 12.5
	 * cannot be stored.
	 */
	private Integer yhprice;//商品优惠总价

	/**
	 * Reads the same addtime field as getAddtime, so both spellings always return the same value.
	 */
	public String getAddTime() {
		return addtime;
	}
	public String getAddtime() {
		return addtime;
	}
	public int getAreaid() {
		return areaid;
	}
	public String getAreaname() {
		return areaname;
	}
	public double getAreaprice() {
		return areaprice;
	}
	public int getBuyNum() {
		return buyNum;
	}
	public String getCatename() {
		return catename;
	}
	public String getId() {
		return id;
	}
	public int getItembaseid() {
		return itembaseid;
	}
	public String getMdseId() {
		return mdseId;
	}
	public String getName() {
		return name;
	}
	public int getNum() {
		return num;
	}
	public String getOrderByStr() {
		return orderByStr;
	}
	public int getOrdid() {
		return ordid;
	}
	public double getPlantdisprice() {
		return plantdisprice;
	}
	public double getPlantmemprice() {
		return plantmemprice;
	}
	public double getPrice() {
		return price;
	}
	public String getRemark() {
		return remark;
	}
	public String getSpec() {
		return spec;
	}
	public int getStatus() {
		return status;
	}
	public String getStoreitemid() {
		return storeitemid;
	}
	public String getToken() {
		return token;
	}
	public double getTotalprice() {
		return totalprice;
	}
	public String getUpdatetime() {
		return updatetime;
	}
	/**
	 * May return null, and assigning the result to an int unboxes it and throws
	 * NullPointerException when unset.
	 */
	public Integer getYhprice() {
		return yhprice;
	}
	public String getYouhui() {
		return youhui;
	}
	public boolean isIsdelete() {
		return isdelete;
	}
	public boolean isSelect() {
		return select;
	}
	public boolean isTuijian() {
		return tuijian;
	}
	/**
	 * Writes the same addtime field as setAddtime, so whichever runs last wins.
	 */
	public void setAddTime(String addtime) {
		this.addtime = addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setAreaid(int areaid) {
		this.areaid = areaid;
	}
	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
	public void setAreaprice(double areaprice) {
		this.areaprice = areaprice;
	}
	/**
	 * Changing buyNum does not touch num; the two counts are held separately.
	 */
	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}
	public void setCatename(String catename) {
		this.catename = catename;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsdelete(boolean isdelete) {
		this.isdelete = isdelete;
	}
	public void setItembaseid(int itembaseid) {
		this.itembaseid = itembaseid;
	}
	public void setMdseId(String mdseId) {
		this.mdseId = mdseId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setOrderByStr(String orderByStr) {
		this.orderByStr = orderByStr;
	}
	public void setOrdid(int ordid) {
		this.ordid = ordid;
	}
	public void setPlantdisprice(double plantdisprice) {
		this.plantdisprice = plantdisprice;
	}
	public void setPlantmemprice(double plantmemprice) {
		this.plantmemprice = plantmemprice;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setStoreitemid(String storeitemid) {
		this.storeitemid = storeitemid;
	}
	public void setToken(String token) {
		this.token = token;
	}
	/**
	 * Stored as given and not recomputed when price or buyNum change; price 2.5 with buyNum 4
	 * leaves totalprice as it was until it is set to 10.0.
	 */
	public void setTotalprice(double totalprice) {
		this.totalprice = totalprice;
	}
	public void setTuijian(boolean tuijian) {
		this.tuijian = tuijian;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	public void setYhprice(Integer yhprice) {
		this.yhprice = yhprice;
	}
	public void setYouhui(String youhui) {
		this.youhui = youhui;
	}
	@Override
	public String toString() {
		// buyNum is not printed, and the select field appears under the label isSelect.
		return "GoodsListEntity [addtime=" + addtime + ", areaid=" + areaid
				+ ", areaname=" + areaname + ", areaprice=" + areaprice
				+ ", catename=" + catename + ", id=" + id + ", storeitemid="
				+ storeitemid + ", isdelete=" + isdelete + ", itembaseid="
				+ itembaseid + ", mdseId=" + mdseId + ", name=" + name
				+ ", orderByStr=" + orderByStr + ", ordid=" + ordid
				+ ", pageIndex=" + pageIndex + ", pageSize=" + pageSize
				+ ", plantdisprice=" + plantdisprice + ", plantmemprice="
				+ plantmemprice + ", spec=" + spec + ", status=" + status
				+ ", token=" + token + ", tuijian=" + tuijian + ", price="
				+ price + ", totalprice=" + totalprice + ", isSelect="
				+ select + ", remark=" + remark + ", youhui=" + youhui
				+ ", updatetime=" + updatetime + ", yhprice=" + yhprice
				+ ", num=" + num + "]";
	}
	
	

}
