/*
 * Builds a WaitReceiveFragment by creating a WaitReceiveFragmentImpl and attaching the builder's
 * collected arguments to it.
 */
package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class WaitReceiveFragmentBuilder
  extends FragmentBuilder<WaitReceiveFragmentBuilder, WaitReceiveFragment>
{
  @Override
  public WaitReceiveFragment build()
  {
    WaitReceiveFragmentImpl fragment = new WaitReceiveFragmentImpl();
    fragment.setArguments(this.args);
    return fragment;
  }
}
