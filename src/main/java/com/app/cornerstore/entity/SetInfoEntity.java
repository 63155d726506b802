/*
 * Holds a user's account and store profile as flat fields: login name, nickname, phone,
 * registration and last-login times, a supplier code, store name, contact, store phone, address, a
 * salesperson phone, an intensity value, a licence number and three picture references. Every
 * field except intensity is a String, and the class only stores and returns what it is given, so
 * any checking of phone numbers or times happens elsewhere.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class SetInfoEntity implements Serializable {
	private String username;// 用户名
	private String nickname;// 昵称
	private String mobile;// 手机
	private String regtime;// 注册时间
	private String lasttime;// 上一次登录时间
	private String suppliercode;
	private String name;// 店铺名称
	private String contact;// 联系人
	/**
	 * storeMobile is kept apart from mobile, so the account phone and the store phone can differ.
	 */
	private String storeMobile;// 店铺电话
	private String address;// 地址
	private String yewurentel;// 业务员电话
	/**
	 * intensity is the only numeric field; it reads 0 until set.
	 */
	private int intensity;
	private String licenseNum;
	/**
	 * The three picture fields are plain strings; this class does not load or check what they
	 * refer to.
	 */
	private String idcarduppic;
	private String idcarddownpic;
	private String licensepic;

	public String getAddress() {
		return address;
	}

	public String getContact() {
		return contact;
	}

	public String getIdcarddownpic() {
		return idcarddownpic;
	}

	public String getIdcarduppic() {
		return idcarduppic;
	}

	public int getIntensity() {
		return intensity;
	}

	public String getLasttime() {
		return lasttime;
	}

	public String getLicenseNum() {
		return licenseNum;
	}

	public String getLicensepic() {
		return licensepic;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getRegtime() {
		return regtime;
	}

	public String getStoreMobile() {
		return storeMobile;
	}

	public String getSuppliercode() {
		return suppliercode;
	}

	public String getUsername() {
		return username;
	}

	public String getYewurentel() {
		return yewurentel;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setIdcarddownpic(String idcarddownpic) {
		this.idcarddownpic = idcarddownpic;
	}

	public void setIdcarduppic(String idcarduppic) {
		this.idcarduppic = idcarduppic;
	}

	public void setIntensity(int intensity) {
		this.intensity = intensity;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}

	public void setLicenseNum(String licenseNum) {
		this.licenseNum = licenseNum;
	}

	public void setLicensepic(String licensepic) {
		this.licensepic = licensepic;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}

	public void setStoreMobile(String storeMobile) {
		this.storeMobile = storeMobile;
	}

	public void setSuppliercode(String suppliercode) {
		this.suppliercode = suppliercode;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setYewurentel(String yewurentel) {
		this.yewurentel = yewurentel;
	}

	/**
	 * toString prints every field, including the phone numbers and the licence number, so any log
	 * that calls it records those values too.
	 */
	@Override
	public String toString() {
		return "SetInfoEntity [username=" + username + ", nickname=" + nickname
				+ ", mobile=" + mobile + ", regtime=" + regtime
				+ ", lasttime=" + lasttime + ", suppliercode=" + suppliercode
				+ ", name=" + name + ", contact=" + contact + ", storeMobile="
				+ storeMobile + ", address=" + address + ", yewurentel="
				+ yewurentel + ", intensity=" + intensity + ", licenseNum="
				+ licenseNum + ", idcarduppic=" + idcarduppic
				+ ", idcarddownpic=" + idcarddownpic + ", licensepic="
				+ licensepic + "]";
	}

}
