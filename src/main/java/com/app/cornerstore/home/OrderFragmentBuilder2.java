package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds an OrderFragment, typed as ToSendOrderFragment, that carries the builder's arguments.
 */
public class OrderFragmentBuilder2 extends FragmentBuilder<OrderFragmentBuilder2, ToSendOrderFragment> {
    @Override
    public ToSendOrderFragment build() {
        OrderFragment f = new OrderFragment();
        f.setArguments(this.args);
        return f;
    }
}
