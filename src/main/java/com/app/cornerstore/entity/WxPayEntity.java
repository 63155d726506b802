/*
 * Serializable bean holding eight string fields, appid, noncestr, partnerid, prepayid, retcode,
 * retmsg, sign and timestamp, each with a plain getter and setter and no checks.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

public class WxPayEntity implements Serializable{
	private String appid;
	private String noncestr;
	private String partnerid;
	private String prepayid;
	private String retcode;
	private String retmsg;
	/**
	 * Stored as given; nothing here computes it or checks it against the other fields.
	 */
	private String sign;
	/**
	 * A String rather than a number, so it is passed on exactly as stored with no parsing.
	 */
	private String timestamp;
	public String getAppid() {
		return appid;
	}
	public String getNoncestr() {
		return noncestr;
	}
	public String getPartnerid() {
		return partnerid;
	}
	public String getPrepayid() {
		return prepayid;
	}
	public String getRetcode() {
		return retcode;
	}
	public String getRetmsg() {
		return retmsg;
	}
	public String getSign() {
		return sign;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}
	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}
	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	@Override
	public String toString() {
		// The printed label is WXPayEntity, capitalized differently from the class name, so search
		// logs for that text.
		return "WXPayEntity [appid=" + appid + ", noncestr=" + noncestr
				+ ", partnerid=" + partnerid + ", prepayid=" + prepayid
				+ ", retcode=" + retcode + ", retmsg=" + retmsg + ", sign="
				+ sign + ", timestamp=" + timestamp + "]";
	}
	

}
