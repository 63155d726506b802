/*
 * Callback run when the user chooses to complete their data in PerfectDataDialog.
 */
package com.app.cornerstore.dialog;

public interface PerfectDataListener {
	/**
	 * 点击确定之后的操作
	 */
	void perfectData();
}
