/*
 * Subclass of HomeLogoFragment that keeps its root view for findViewById and sends a view-changed
 * notification once the view exists. onCreate makes this fragment's notifier current only around
 * super.onCreate. This class registers no listener of its own, so only listeners registered during
 * that window are told about the view from onViewCreated.
 */
package com.app.cornerstore.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeLogoFragmentImpl
  extends HomeLogoFragment
  implements HasViews
{
  private View rootView;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  
  /**
   * Empty, so onCreate only swaps the notifier around super.onCreate.
   */
  private void initFromBundle(Bundle savedInstanceState) {}
  
  public static HomeLogoFragmentBuilder builder()
  {
    return new HomeLogoFragmentBuilder();
  }
  
  @Override
  public View findViewById(int id)
  {
    // Null until onCreateView has run, so lookups made before then get null.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return this.rootView;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.notifier.notifyViewChanged(this);
  }
}
