package com.app.cornerstore.home;

import com.app.cornerstore.entity.SortMenuEntity;

import java.util.List;

class ItemsSyncTask implements Runnable {
    final HomeFragmentImpl fragment;
    private final List<SortMenuEntity> value;

    ItemsSyncTask(HomeFragmentImpl fragment, List<SortMenuEntity> value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        fragment.superUiClassify(value);
    }
}
