/*
 * Holds one poster record: its board grouping, display name, link, an extra image value, start and
 * end times, click and delete flags, an added time, an ordering number and a status, all reached
 * through plain getters and setters. It implements Serializable so an instance can be passed
 * whole, and toString prints every field for logging.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

/**
 * 广告实体
 */
public class PosterEntity implements Serializable{
	/**
	 * id is an int, so a poster that was never given one reads as 0.
	 */
	private int id;
	/** 轮播类型（广告大分类）ID */
	private int boardid;
	/** 广告名称 */
	private String name;
	/** 链接地址 */
	private String url;
	/** 扩展字段 */
	private String extimg;
	/**开始时间*/ 
	private String starttime;
	/**结束时间*/
	private String endtime;
	/** 是否点击 */
	private boolean isclick;
	/** 添加时间 */
	private String addtime;
	/** 顺序ID */
	private int ordid;
	/** 状态 */
	private int status;
	/**是否删除*/
	private boolean isdelete;
	public String getAddtime() {
		return addtime;
	}
	public int getBoardid() {
		return boardid;
	}
	public String getEndtime() {
		return endtime;
	}
	public String getExtimg() {
		return extimg;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getOrdid() {
		return ordid;
	}
	/**
	 * Start and end times are kept as raw strings; nothing in this class parses or compares them,
	 * so a caller deciding whether a poster is current must parse them itself.
	 */
	public String getStarttime() {
		return starttime;
	}
	public int getStatus() {
		return status;
	}
	public String getUrl() {
		return url;
	}
	/**
	 * The is-prefixed getter on a field already named isclick still exposes a bean property called
	 * isclick, which getter-based mapping relies on.
	 */
	public boolean isIsclick() {
		return isclick;
	}
	public boolean isIsdelete() {
		return isdelete;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setBoardid(int boardid) {
		this.boardid = boardid;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public void setExtimg(String extimg) {
		this.extimg = extimg;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsclick(boolean isclick) {
		this.isclick = isclick;
	}
	public void setIsdelete(boolean isdelete) {
		this.isdelete = isdelete;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrdid(int ordid) {
		this.ordid = ordid;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	@Override
	public String toString() {
		return "PosterEntity [id=" + id + ", boardid=" + boardid + ", name="
				+ name + ", url=" + url + ", extimg=" + extimg + ", starttime="
				+ starttime + ", endtime=" + endtime + ", isclick=" + isclick
				+ ", addtime=" + addtime + ", ordid=" + ordid + ", status="
				+ status + ", isdelete=" + isdelete + "]";
	}
}
