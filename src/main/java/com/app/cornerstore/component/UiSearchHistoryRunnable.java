package com.app.cornerstore.component;

import com.app.cornerstore.entity.SearchHotEntity;

import java.util.List;

class UiSearchHistoryRunnable implements Runnable {

    final SearchComponentInjector outer;
    private final List<SearchHotEntity> items;

    @Override
    public void run() {
        outer.superUiSearchHistory(items);
    }

    UiSearchHistoryRunnable(SearchComponentInjector component, List<SearchHotEntity> list) {
        outer = component;
        items = list;
    }
}
