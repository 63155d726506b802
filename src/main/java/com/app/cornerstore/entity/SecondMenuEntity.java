/*
 * Describes one second-level category entry: its type, id, image, name, ordering and parent links,
 * plus two client-side values, an item count and a selected flag that starts false.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

/**
 * 分类第二层级Entity
 */
public class SecondMenuEntity implements Serializable {
	private int catelogtype;
	private int id;
	private String img;
	private String name;
	/**
	 * ordid is a String here, unlike the int ordid of SortMenuEntity, so any ordering by it
	 * compares text unless the caller parses it first.
	 */
	private String ordid;
	private int pid;
	private String spid;
	
	private int itemCount;//商品数量
	private boolean choose = false;//是否选中

	public int getCatelogtype() {
		return catelogtype;
	}
	public int getId() {
		return id;
	}
	public String getImg() {
		return img;
	}
	public int getItemCount() {
		return itemCount;
	}
	public String getName() {
		return name;
	}
	public String getOrdid() {
		return ordid;
	}
	public int getPid() {
		return pid;
	}
	
	public String getSpid() {
		return spid;
	}
	
	public boolean isChoose() {
		return choose;
	}
	public void setCatelogtype(int catelogtype) {
		this.catelogtype = catelogtype;
	}
	public void setChoose(boolean choose) {
		this.choose = choose;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrdid(String ordid) {
		this.ordid = ordid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public void setSpid(String spid) {
		this.spid = spid;
	}
	
	/**
	 * toString leaves out itemCount and choose, so logged entries do not show counts or selection.
	 */
	@Override
	public String toString() {
		return "SecondMenuEntity [catelogtype=" + catelogtype + ", id=" + id
				+ ", img=" + img + ", name=" + name + ", ordid=" + ordid
				+ ", pid=" + pid + ", spid=" + spid + "]";
	}
}
