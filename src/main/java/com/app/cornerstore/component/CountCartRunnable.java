/*
 * Holds a cart list and, when run, passes it to the owner's superCountCart on whichever thread
 * runs it.
 */
package com.app.cornerstore.component;

import java.util.List;

class CountCartRunnable implements Runnable{

	private final CartService_ owner;
    private final List items;

    CountCartRunnable(CartService_ owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        this.owner.superCountCart(this.items);
    }
}
