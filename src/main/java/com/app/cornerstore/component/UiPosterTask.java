/*
 * Runnable that keeps the start and pay advert lists, either of which may be null. It passes them
 * in that order to component.superUiPoster when it runs.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.PosterEntity;

import java.util.List;

class UiPosterTask implements Runnable {
	final PosterHelper_ component;
	
	private final List<PosterEntity> payPosters;
	private final List<PosterEntity> startPosters;

	UiPosterTask(PosterHelper_ component, List<PosterEntity> startPosters, List<PosterEntity> payPosters) {
		this.component = component;
		this.startPosters = startPosters;
		this.payPosters = payPosters;
	}

	@Override
	public void run() {
		component.superUiPoster(startPosters, payPosters);
	}
	
}
