package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class OrderFragmentBuilder extends
		FragmentBuilder<OrderFragmentBuilder, HomeFragment> {

	@Override
	public HomeFragment build() {

		AnnotatedHomeFragment fragment_ = new AnnotatedHomeFragment();
		fragment_.setArguments(args);

		return fragment_;
	}

}
