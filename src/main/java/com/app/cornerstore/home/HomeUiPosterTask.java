/*
 * Runnable posted by uiPoster. It keeps the poster list from posting time and passes it to the
 * inherited uiPoster on the UI thread.
 */
package com.app.cornerstore.home;

import com.app.cornerstore.entity.PosterEntity;

import java.util.List;

class HomeUiPosterTask implements Runnable {
    final HomeFragmentImpl fragment;
    private final List<PosterEntity> value;

    HomeUiPosterTask(HomeFragmentImpl fragment, List<PosterEntity> value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        fragment.superUiPoster(value);
    }
}
