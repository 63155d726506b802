/*
 * Singleton holder of string resources. Each public field receives the string of the resource id
 * named in its annotation, loaded once by StringResources_ when the instance is first requested.
 * Callers read the fields directly.
 */
package com.app.cornerstore.helper;

import com.app.cornerstore.R;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.res.StringRes;

@EBean(scope = EBean.Scope.Singleton)
public class StringResources {
	@StringRes(R.string.submit_order)
	public String enterKeywordText;
	@StringRes(R.string.pay_fail)
	public String failureText;
	@StringRes(R.string.freight)
	public String cartEmptyText;
	@StringRes(R.string.pay_success)
	public String successText;
	@StringRes(R.string.order_status)
	public String hotlineText;
	@StringRes(R.string.unit)
	public String noStoreBoundText;
	@StringRes(R.string.back)
	public String noNetworkText;
	
	@StringRes(R.string.full_reduce)
	public String latestVersionText;
	@StringRes(R.string.rebate)
	public String passwordChangedText;
	@StringRes(R.string.saving)
	public String noSdCardText;
	@StringRes(R.string.cancel)
	public String cancelText;
	@StringRes(R.string.confirm)
	public String confirmText;
	

}
