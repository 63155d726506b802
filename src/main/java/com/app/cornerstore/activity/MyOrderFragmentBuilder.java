/*
 * Creates the MyOrderActivity fragment through the AndroidAnnotations FragmentBuilder API. The
 * arguments bundle gathered by the builder is copied onto the new instance before it is returned.
 */
package com.app.cornerstore.activity;

public class MyOrderFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<MyOrderFragmentBuilder, MyOrderActivity> {
    @Override
    public MyOrderActivity build() {
        // Builds the Impl subclass, so its view binding and overrides take effect.
        MyOrderActivityImpl fragment = new MyOrderActivityImpl();
        fragment.setArguments(this.args);
        return fragment;
    }
}
