package com.app.cornerstore.component;

import java.util.List;

class CountCartRunnable implements Runnable{

	private final CartDbServiceImpl owner;
    private final List items;

    CountCartRunnable(CartDbServiceImpl owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        this.owner.superCountCart(this.items);
    }
}
