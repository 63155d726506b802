/*
 * Runnable posted by uiClassify. It keeps the menu list given at posting time and passes it to the
 * inherited uiClassify when it runs.
 */
package com.app.cornerstore.home;

import com.app.cornerstore.entity.SortMenuEntity;

import java.util.List;

class HomeUiClassifyTask implements Runnable {
    final HomeFragmentImpl fragment;
    private final List<SortMenuEntity> value;

    HomeUiClassifyTask(HomeFragmentImpl fragment, List<SortMenuEntity> value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        fragment.superUiClassify(value);
    }
}
