/*
 * Carries the cart totals that updateCart computes, the item count and the price sum over all
 * stored rows, to the handler as Message.obj.
 */
package com.app.cornerstore.adapter;

public class CartResult {

    int tempNumber;
    double tempDouble;
    final CartAdapter owner;

    public CartResult(final CartAdapter owner) {
        super();
        this.owner = owner;
    }

    public double getTempDouble() {
        return this.tempDouble;
    }

    public int getTempNumber() {
        return this.tempNumber;
    }

    public void setTempDouble(final double tempDouble) {
        this.tempDouble = tempDouble;
    }

    public void setTempNumber(final int tempNumber) {
        this.tempNumber = tempNumber;
    }
}
