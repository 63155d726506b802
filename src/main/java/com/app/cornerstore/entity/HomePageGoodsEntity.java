/*
 * Serializable bean for one home-page group: an int id, a name, ordid, catelogtype, an itemCount
 * and the plItemVoList of GoodsListEntity entries. itemCount is stored apart from plItemVoList and
 * is not derived from its size. On a fresh object, setting a list of 3 items leaves getItemCount()
 * at 0.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * <p>
 * 解析首页商品列表实体类
 * </p>
 * 
 *
 */

public class HomePageGoodsEntity implements Serializable {
	private int id;
	private String name;
	private int ordid;
	private int catelogtype;
	private int itemCount;
	private List<GoodsListEntity> plItemVoList;
	public int getCatelogtype() {
		return catelogtype;
	}
	public int getId() {
		return id;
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
	/**
	 * Returns the stored list itself, which is null until set.
	 */
	public List<GoodsListEntity> getPlItemVoList() {
		return plItemVoList;
	}
	public void setCatelogtype(int catelogtype) {
		this.catelogtype = catelogtype;
	}
	public void setId(int id) {
		this.id = id;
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
	public void setPlItemVoList(List<GoodsListEntity> plItemVoList) {
		this.plItemVoList = plItemVoList;
	}
	@Override
	public String toString() {
		return "HomePageGoodsEntity [id=" + id + ", name=" + name + ", ordid="
				+ ordid + ", catelogtype=" + catelogtype + ", itemCount="
				+ itemCount + ", plItemVoList=" + plItemVoList + "]";
	}
	
	
	

}
