/*
 * Serializable wrapper pairing a list of OrderListEntity lines with an int totalSize. totalSize is
 * set separately and is not derived from list.size(), so the two can disagree.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * <p>
 * 用于放置我的订单详情实体类的下的集合
 * </p>
 * 
 *
 */

public class MyOrderListEntity implements Serializable {
	private List<OrderListEntity> list;
	private int totalSize;// 订单产品总数

	public List<OrderListEntity> getList() {
		return list;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setList(List<OrderListEntity> list) {
		this.list = list;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	@Override
	public String toString() {
		return "MyOrderListEntity [list=" + list + ", totalSize=" + totalSize
				+ "]";
	}

}
