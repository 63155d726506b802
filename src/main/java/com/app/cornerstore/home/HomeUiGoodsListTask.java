/*
 * Runnable posted by uiGoodsList. It keeps the goods list from posting time and hands it to the
 * inherited uiGoodsList on the UI thread.
 */
package com.app.cornerstore.home;

import com.app.cornerstore.entity.HomePageGoodsEntity;

import java.util.List;

class HomeUiGoodsListTask implements Runnable {
    final HomeFragmentImpl fragment;
    private final List<HomePageGoodsEntity> value;

    HomeUiGoodsListTask(HomeFragmentImpl fragment, List<HomePageGoodsEntity> value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        fragment.superUiGoodsList(value);
    }
}
