/*
 * Holds one store's record: id, contact, added time, address, area and city ids, status, a range
 * value, phone, name, the province, city and area names, and spGroupId. Ids are Strings here while
 * status and spGroupId are ints, and the class only stores what it is given. ShopBossEntity holds
 * one of these as its store.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

/**
 * 门店信息 参照后台
 */
public class StoreEntity implements Serializable {
	private String id;// 编号
	private String contact;// 联系人
	private String addtime;// 添加时间
	private String address;// 地址
	/**
	 * areaid and cityid are strings, so comparing them with numeric ids needs a parse first.
	 */
	private String areaid;// 地区
	private String cityid;// 城市编号
	private int status;// 状态
	/**
	 * range is a double and reads 0.0 until set.
	 */
	private double range;// 区域范围
	private String mobile;// 联系电话
	private String name;// 店铺名称
	private String provincename;// 省
	private String cityname;// 市
	private String areaname;// 区
	private int spGroupId;

	/**
	 * Returns a fixed literal; as a method rather than a static final serialVersionUID field, it
	 * does not set the version that Java serialization checks for this class.
	 */
	public static long getSerialversionuid() {
		return -8903825423284993631L;
	}

	public String getAddress() {
		return address;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getAreaid() {
		return areaid;
	}

	public String getAreaname() {
		return areaname;
	}

	public String getCityid() {
		return cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public String getContact() {
		return contact;
	}

	public String getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getProvincename() {
		return provincename;
	}

	public double getRange() {
		return range;
	}

	public int getSpGroupId() {
		return spGroupId;
	}

	public int getStatus() {
		return status;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}

	public void setRange(double range) {
		this.range = range;
	}

	public void setSpGroupId(int spGroupId) {
		this.spGroupId = spGroupId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * toString prints every field, including the contact phone.
	 */
	@Override
	public String toString() {
		return "StoreEntity [id=" + id + ", contact=" + contact + ", addtime="
				+ addtime + ", address=" + address + ", areaid=" + areaid
				+ ", cityid=" + cityid + ", status=" + status + ", range="
				+ range + ", mobile=" + mobile + ", name=" + name
				+ ", provincename=" + provincename + ", cityname=" + cityname
				+ ", areaname=" + areaname + ", spGroupId=" + spGroupId + "]";
	}

}
