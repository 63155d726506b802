/*
 * Returned by HomeLogoFragmentImpl.builder(). Each build makes a new HomeLogoFragmentImpl and sets
 * the builder's arguments on it.
 */
package com.app.cornerstore.home;

import org.androidannotations.api.builder.FragmentBuilder;

public class HomeLogoFragmentBuilder
  extends FragmentBuilder<HomeLogoFragmentBuilder, HomeLogoFragment>
{
  @Override
  public HomeLogoFragment build()
  {
    HomeLogoFragmentImpl fragment = new HomeLogoFragmentImpl();
    fragment.setArguments(this.args);
    return fragment;
  }
}
