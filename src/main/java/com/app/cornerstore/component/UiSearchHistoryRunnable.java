/*
 * Runnable that passes the list captured at construction to outer.superUiSearchHistory when run.
 * The list is held by reference, so later changes to it are seen.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.SearchHotEntity;

import java.util.List;

class UiSearchHistoryRunnable implements Runnable {

    final SearchComponent_ outer;
    private final List<SearchHotEntity> items;

    @Override
    public void run() {
        outer.superUiSearchHistory(items);
    }

    UiSearchHistoryRunnable(SearchComponent_ component, List<SearchHotEntity> list) {
        outer = component;
        items = list;
    }
}
