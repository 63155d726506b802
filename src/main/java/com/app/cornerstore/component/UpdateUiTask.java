/*
 * Runnable that holds a login response together with the user name and password it was for. It
 * passes all three to component.superUpdateUi when it runs.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class UpdateUiTask implements Runnable {
	final LoginHelper_ component;
	private final ResultBean response;
	private final String userName;
	private final String password;

	UpdateUiTask(LoginHelper_ component, ResultBean response, String userName, String password) {
		this.component = component;
		this.response = response;
		this.userName = userName;
		this.password = password;
	}

	@Override
	public void run() {
		component.superUpdateUi(response, userName, password);
	}
	
}
