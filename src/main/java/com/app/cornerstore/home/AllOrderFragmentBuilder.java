/*
 * Returns a new AllOrderFragmentImpl carrying the arguments collected through FragmentBuilder.
 */
package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class AllOrderFragmentBuilder extends
        FragmentBuilder<AllOrderFragmentBuilder, AllOrderFragment> {
    @Override
    public AllOrderFragment build() {
        AllOrderFragmentImpl fragment_ = new AllOrderFragmentImpl();
        fragment_.setArguments(args);
        return fragment_;
    }

}
