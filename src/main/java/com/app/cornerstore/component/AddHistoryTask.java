/*
 * Background task that hands the area and user ids fixed at scheduling time to
 * outer.superAddHistore.
 */
package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class AddHistoryTask extends BackgroundExecutor.Task {
	final SearchComponent_ outer;
	private final String areaId;
	private final String userId;

	@Override
	public void execute() {
		try {
			outer.superAddHistore(areaId, userId);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}

	AddHistoryTask(SearchComponent_ component, String id,
			int delay, String serial, String areaId, String userId) {
		super(id, delay, serial);
		outer = component;
		this.areaId = areaId;
		this.userId = userId;
	}
}
