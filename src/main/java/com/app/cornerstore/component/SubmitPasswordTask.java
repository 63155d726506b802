package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class SubmitPasswordTask extends BackgroundExecutor.Task {
	final UserService_ outer;

	SubmitPasswordTask(UserService_ outer, String str0, int int0, String str1,
			String userRemark, String consignee, String supportMethod, String storeName,
			String sendType, HttpSender http) {
		super(str0, int0, str1);
		this.outer = outer;
		this.userRemark = userRemark;
		this.consignee = consignee;
		this.supportMethod = supportMethod;
		this.storeName = storeName;
		this.sendType = sendType;
		this.http = http;
	}

	private final String userRemark;
	private final String consignee;
	private final String supportMethod;
	private final String storeName;
	private final String sendType;
	private final HttpSender http;

	@Override
	public void execute() {
		try {
			this.outer.superSubmitPaswd(this.userRemark, this.consignee, this.supportMethod, this.storeName,
					this.sendType, this.http);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}
}
