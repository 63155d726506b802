package com.app.cornerstore.component;

class NoGoodsRunnable implements Runnable{

	private final CartDbServiceImpl owner;

    NoGoodsRunnable(CartDbServiceImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.superNoGoods();
    }
}
