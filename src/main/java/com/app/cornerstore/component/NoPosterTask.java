package com.app.cornerstore.component;

class NoPosterTask implements Runnable {
	final PosterComponent component;

	NoPosterTask(PosterComponent component) {
		this.component = component;
	}

	@Override
	public void run() {
		component.superNoPoster();
	}

}
