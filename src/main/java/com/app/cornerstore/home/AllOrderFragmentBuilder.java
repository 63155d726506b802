package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class AllOrderFragmentBuilder extends
        FragmentBuilder<AllOrderFragmentBuilder, AllOrderFragment> {
    @Override
    public AllOrderFragment build() {
        AllOrderFragmentGenerated fragment_ = new AllOrderFragmentGenerated();
        fragment_.setArguments(args);
        return fragment_;
    }

}
