/*
 * Builds a HomeSlideFragmentImpl rather than the base class, passing on the builder's argument
 * bundle.
 */
package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class HomeSlideFragmentBuilder extends FragmentBuilder<HomeSlideFragmentBuilder, HomeSlideFragment> {
    @Override
    public HomeSlideFragment build() {
        HomeSlideFragmentImpl f = new HomeSlideFragmentImpl();
        f.setArguments(this.args);
        return f;
    }
}
