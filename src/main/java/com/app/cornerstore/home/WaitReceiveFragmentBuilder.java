package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class WaitReceiveFragmentBuilder
  extends FragmentBuilder<WaitReceiveFragmentBuilder, WaitReceiveFragment>
{
  @Override
  public WaitReceiveFragment build()
  {
    WaitReceiveFragmentImpl localWaitReceiveFragmentImpl = new WaitReceiveFragmentImpl();
    localWaitReceiveFragmentImpl.setArguments(this.args);
    return localWaitReceiveFragmentImpl;
  }
}
