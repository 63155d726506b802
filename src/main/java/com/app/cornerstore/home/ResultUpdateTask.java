package com.app.cornerstore.home;

import com.app.cornerstore.entity.ResultBean;

class ResultUpdateTask implements Runnable {
    final HomeFragmentImpl fragment;
    private final ResultBean value;

    ResultUpdateTask(HomeFragmentImpl fragment, ResultBean value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        fragment.superUiNoGoodsList(value);
    }
}
