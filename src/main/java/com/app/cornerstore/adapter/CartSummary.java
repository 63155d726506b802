/*
 * Carries the totals that ShopCartAdapter.updateGoodsInCart computes over every stored cart
 * record, and travels to the handler as the message object.
 */
package com.app.cornerstore.adapter;

/**
 * 
 * 计算总数总钱数
 *
 */
public class CartSummary {
 boolean choose;
 /**
  * Money total: the sum of goods number times goods price over all stored records, or 0 if the
  * database read failed.
  */
 double tempDouble;
 int tempNumber;
 final ShopCartAdapter owner;

public CartSummary(ShopCartAdapter shopcartadapter) {
  super();
  owner = shopcartadapter;
}

public double getTempDouble() {
 return tempDouble;
}

public int getTempNumber() {
 return tempNumber;
}

public boolean isChoose() {
 return choose;
}

public void setChoose(boolean choose) {
 this.choose = choose;
}

public void setTempDouble(double tempDouble) {
 this.tempDouble = tempDouble;
}

public void setTempNumber(int tempNumber) {
 this.tempNumber = tempNumber;
}

}
