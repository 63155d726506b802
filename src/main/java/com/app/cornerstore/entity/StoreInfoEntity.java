/*
 * Serializable bean of a store's registration data: an id, the strings tuijianrentel and
 * yewurentel, five picture path strings, a delivery region and a licence number. Every field is a
 * String with a plain getter and setter. Nothing here checks formats, loads images or validates
 * paths.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

public class StoreInfoEntity implements Serializable{
	/**
	 * A String id that reads null until set, unlike the int storeid in UserEntity.
	 */
	private String id;
	private String tuijianrentel;
	private String yewurentel;
	/**
	 * The five picture fields hold strings only, and no image data is kept in this object.
	 */
	private String idcarduppic;//身份证正面照片路径
	private String idcarddownpic;//身份证反面照片路径
	private String licensepic;//营业执照照片路径
	private String tobaccopic;//烟草专卖证照片路径
	private String backcardpic;//银行卡照片路径
	private String sendregion;//送货区域
	/**
	 * Kept as a String, so leading zeros or letters in the number stay unchanged.
	 */
	private String licensenum;//营业执照编号
	public String getBackcardpic() {
		return backcardpic;
	}
	public String getId() {
		return id;
	}
	public String getIdcarddownpic() {
		return idcarddownpic;
	}
	public String getIdcarduppic() {
		return idcarduppic;
	}
	public String getLicensenum() {
		return licensenum;
	}
	public String getLicensepic() {
		return licensepic;
	}
	public String getSendregion() {
		return sendregion;
	}
	public String getTobaccopic() {
		return tobaccopic;
	}
	public String getTuijianrentel() {
		return tuijianrentel;
	}
	public String getYewurentel() {
		return yewurentel;
	}
	public void setBackcardpic(String backcardpic) {
		this.backcardpic = backcardpic;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIdcarddownpic(String idcarddownpic) {
		this.idcarddownpic = idcarddownpic;
	}
	public void setIdcarduppic(String idcarduppic) {
		this.idcarduppic = idcarduppic;
	}
	public void setLicensenum(String licensenum) {
		this.licensenum = licensenum;
	}
	public void setLicensepic(String licensepic) {
		this.licensepic = licensepic;
	}
	public void setSendregion(String sendregion) {
		this.sendregion = sendregion;
	}
	public void setTobaccopic(String tobaccopic) {
		this.tobaccopic = tobaccopic;
	}
	public void setTuijianrentel(String tuijianrentel) {
		this.tuijianrentel = tuijianrentel;
	}
	public void setYewurentel(String yewurentel) {
		this.yewurentel = yewurentel;
	}
	@Override
	public String toString() {
		// Prints every field, including all five picture paths, in declaration order.
		return "StoreInfoEntity [id=" + id + ", tuijianrentel=" + tuijianrentel
				+ ", yewurentel=" + yewurentel + ", idcarduppic=" + idcarduppic
				+ ", idcarddownpic=" + idcarddownpic + ", licensepic="
				+ licensepic + ", tobaccopic=" + tobaccopic + ", backcardpic="
				+ backcardpic + ", sendregion=" + sendregion + ", licensenum="
				+ licensenum + "]";
	}
	
	
	
}
