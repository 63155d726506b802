/*
 * Used by ToSendOrderFragmentImpl.builder(). Each build call makes a new fragment and gives it the
 * args Bundle collected by the FragmentBuilder base.
 */
package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds a ToSendOrderFragmentImpl, typed as ToSendOrderFragment, that carries the builder's arguments.
 */
public class ToSendOrderFragmentBuilder extends FragmentBuilder<ToSendOrderFragmentBuilder, ToSendOrderFragment> {
    @Override
    public ToSendOrderFragment build() {
        ToSendOrderFragmentImpl f = new ToSendOrderFragmentImpl();
        f.setArguments(this.args);
        return f;
    }
}
