/*
 * Wraps the owner's superNoGoods call in a Runnable so it can run later.
 */
package com.app.cornerstore.component;

class NoGoodsRunnable implements Runnable{

	private final CartService_ owner;

    NoGoodsRunnable(CartService_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.superNoGoods();
    }
}
