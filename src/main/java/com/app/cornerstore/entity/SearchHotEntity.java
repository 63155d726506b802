/*
 * Holds one hot-search row: a keyword, a count, a search time, an area, an ordering number, a
 * delete flag, an object name and an action time and type, reached only through getters and
 * setters. It is Serializable, and toString lists all eleven fields.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

/**
 * 热门搜索实体列表
 */
public class SearchHotEntity implements Serializable {
	private int id;
	/**
	 * userid is a String while id and areaid are ints, so matching a user needs a string
	 * comparison, not a numeric one.
	 */
	private String userid;
	private String keyword;
	private int num;
	/**
	 * Both time fields, searchtime and actiontime, are stored as unparsed strings.
	 */
	private String searchtime;
	private int areaid;
	private int ordid;
	private boolean isdelete;
	private String objectname;
	private String actiontime;
	private int actiontype;
	public String getActiontime() {
		return actiontime;
	}
	public int getActiontype() {
		return actiontype;
	}
	public int getAreaid() {
		return areaid;
	}
	public int getId() {
		return id;
	}
	public String getKeyword() {
		return keyword;
	}
	public int getNum() {
		return num;
	}
	public String getObjectname() {
		return objectname;
	}
	public int getOrdid() {
		return ordid;
	}
	public String getSearchtime() {
		return searchtime;
	}
	public String getUserid() {
		return userid;
	}
	/**
	 * Named isIsdelete so the is-prefixed boolean getter still exposes a property called isdelete.
	 */
	public boolean isIsdelete() {
		return isdelete;
	}
	public void setActiontime(String actiontime) {
		this.actiontime = actiontime;
	}
	public void setActiontype(int actiontype) {
		this.actiontype = actiontype;
	}
	public void setAreaid(int areaid) {
		this.areaid = areaid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsdelete(boolean isdelete) {
		this.isdelete = isdelete;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setObjectname(String objectname) {
		this.objectname = objectname;
	}
	public void setOrdid(int ordid) {
		this.ordid = ordid;
	}
	public void setSearchtime(String searchtime) {
		this.searchtime = searchtime;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	@Override
	public String toString() {
		return "SearchHotEntity [id=" + id + ", userid=" + userid
				+ ", keyword=" + keyword + ", num=" + num + ", searchtime="
				+ searchtime + ", areaid=" + areaid + ", ordid=" + ordid
				+ ", isdelete=" + isdelete + ", objectname=" + objectname
				+ ", actiontime=" + actiontime + ", actiontype=" + actiontype
				+ "]";
	}
}
