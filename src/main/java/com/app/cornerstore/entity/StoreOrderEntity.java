/*
 * Serializable result pairing one StoreInfoEntity with one CountOrderEntity of order counters.
 * Both are stored by reference and read null until set.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

public class StoreOrderEntity implements Serializable{
private StoreInfoEntity storeInfo;
private CountOrderEntity count;
public CountOrderEntity getCount() {
	return count;
}
public StoreInfoEntity getStoreInfo() {
	return storeInfo;
}
public void setCount(CountOrderEntity count) {
	this.count = count;
}
public void setStoreInfo(StoreInfoEntity storeInfo) {
	this.storeInfo = storeInfo;
}
@Override
public String toString() {
	return "StoreOrderEntity [storeInfo=" + storeInfo + ", count=" + count
			+ "]";
}

}
