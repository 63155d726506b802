/*
 * Describes one top-level category and its children: id, type, name, an image string, an int image
 * id, ordering, parent id, item count, a selected flag that starts false, and the list of
 * SecondMenuEntity entries beneath it.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;
import java.util.List;

public class SortMenuEntity implements Serializable {
	private int catelogtype;
	private int id;
	private String col3;
	private String img;
	private String name;
	/**
	 * ordid is an int here, so ordering top-level entries by it is numeric.
	 */
	private int ordid;
	private int pid;
	private int itemCount;//商品数量
	/**
	 * secondMenu is null until set, so code walking the children must check it before iterating.
	 */
	private List<SecondMenuEntity> secondMenu;
	private int imageId;
	private boolean selecter = false;
	
	public int getCatelogtype() {
		return catelogtype;
	}
	public String getCol3() {
		return col3;
	}
	public int getId() {
		return id;
	}
	public int getImageId() {
		return imageId;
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
	public int getOrdid() {
		return ordid;
	}
	public int getPid() {
		return pid;
	}
	public List<SecondMenuEntity> getSecondMenu() {
		return secondMenu;
	}
	
	public boolean isSelecter() {
		return selecter;
	}
	
	public void setCatelogtype(int catelogtype) {
		this.catelogtype = catelogtype;
	}
	public void setCol3(String col3) {
		this.col3 = col3;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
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
	public void setOrdid(int ordid) {
		this.ordid = ordid;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public void setSecondMenu(List<SecondMenuEntity> secondMenu) {
		this.secondMenu = secondMenu;
	}
	
	public void setSelecter(boolean selecter) {
		this.selecter = selecter;
	}
	
	/**
	 * toString includes secondMenu, which prints each child through SecondMenuEntity.toString, but
	 * leaves out itemCount, imageId and selecter.
	 */
	@Override
	public String toString() {
		return "SortMenuEntity [catelogtype=" + catelogtype + ", id=" + id
				+ ", col3=" + col3 + ", img=" + img + ", name=" + name
				+ ", ordid=" + ordid + ", pid=" + pid + ", secondMenu="
				+ secondMenu + "]";
	}
}
