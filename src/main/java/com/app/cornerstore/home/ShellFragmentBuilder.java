package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class ShellFragmentBuilder
  extends FragmentBuilder<ShellFragmentBuilder, HomeLogoFragment>
{
  @Override
  public HomeLogoFragment build()
  {
    ShellFragmentImpl localShellFragmentImpl = new ShellFragmentImpl();
    localShellFragmentImpl.setArguments(this.args);
    return localShellFragmentImpl;
  }
}
