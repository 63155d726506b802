/*
 * Builds a HomeBannerFragmentImpl rather than the base class, passing on the builder's argument
 * bundle.
 */
package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class HomeBannerFragmentBuilder extends FragmentBuilder<HomeBannerFragmentBuilder, HomeBannerFragment> {
    @Override
    public HomeBannerFragment build() {
        HomeBannerFragmentImpl f = new HomeBannerFragmentImpl();
        f.setArguments(this.args);
        return f;
    }
}
