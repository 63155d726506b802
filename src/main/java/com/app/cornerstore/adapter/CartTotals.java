/*
 * Carries the cart totals from CartListAdapter.saveBuyNum to its Handler as a message obj.
 * tempNumber is the summed count, and tempDouble the sum of each count times its price.
 */
package com.app.cornerstore.adapter;

public class CartTotals {
	final CartListAdapter adapter;
	
	public CartTotals(CartListAdapter adapter) {
		this.adapter = adapter;
	}
	
	int tempNumber;
	double tempDouble;
	
	public double getTempDouble() {
		return tempDouble;
	}

	public int getTempNumber() {
		return tempNumber;
	}

	public void setTempDouble(double tempDouble) {
		this.tempDouble = tempDouble;
	}

	public void setTempNumber(int tempNumber) {
		this.tempNumber = tempNumber;
	}
}
