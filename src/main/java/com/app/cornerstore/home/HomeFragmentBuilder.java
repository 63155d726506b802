/*
 * Returned by HomeFragmentImpl.builder(). Each build makes a new HomeFragmentImpl and sets the
 * collected arguments on it.
 */
package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class HomeFragmentBuilder extends
		FragmentBuilder<HomeFragmentBuilder, HomeFragment> {

	@Override
	public HomeFragment build() {

		HomeFragmentImpl fragment_ = new HomeFragmentImpl();
		fragment_.setArguments(args);

		return fragment_;
	}

}
