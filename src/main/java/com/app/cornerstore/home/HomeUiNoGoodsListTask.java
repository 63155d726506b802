/*
 * Runnable posted by uiNoGoodsList. It keeps the ResultBean and passes it to the inherited
 * uiNoGoodsList on the UI thread.
 */
package com.app.cornerstore.home;

import com.app.cornerstore.entity.ResultBean;

class HomeUiNoGoodsListTask implements Runnable {
    final HomeFragmentImpl fragment;
    private final ResultBean value;

    HomeUiNoGoodsListTask(HomeFragmentImpl fragment, ResultBean value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        fragment.superUiNoGoodsList(value);
    }
}
