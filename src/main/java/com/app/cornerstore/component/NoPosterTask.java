/*
 * Runnable that calls component.superNoPoster when it runs; it carries no arguments of its own.
 */
package com.app.cornerstore.component;

class NoPosterTask implements Runnable {
	final PosterHelper_ component;

	NoPosterTask(PosterHelper_ component) {
		this.component = component;
	}

	@Override
	public void run() {
		component.superNoPoster();
	}

}
