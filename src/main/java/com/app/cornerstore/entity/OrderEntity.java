/*
 * Serializable result pairing a list of MyOrderEntity orders with one CountOrderEntity of
 * counters. Both are held by reference and stay null until set.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;
import java.util.List;

public class OrderEntity implements Serializable{
private List<MyOrderEntity> list;
private CountOrderEntity count;
public CountOrderEntity getCount() {
	return count;
}
public List<MyOrderEntity> getList() {
	return list;
}
public void setCount(CountOrderEntity count) {
	this.count = count;
}
public void setList(List<MyOrderEntity> list) {
	this.list = list;
}
@Override
public String toString() {
	return "OrderEntity [list=" + list + ", count=" + count + "]";
}

}
