/*
 * Builds intents that open PosterActivity_; the Fragment constructor takes its context from the
 * fragment's activity and keeps the fragment so results return to it.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PosterIntentBuilder extends ActivityIntentBuilder<PosterIntentBuilder>
{
  private Fragment fragment_;

  public PosterIntentBuilder(Context context)
  {
    super(context, PosterActivity_.class);
  }

  public PosterIntentBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), PosterActivity_.class);
    this.fragment_ = fragment;
  }

  /**
   * With a fragment, the intent is started from that fragment and the method returns early;
   * otherwise the base builder's startForResult runs.
   */
  public void startForResult(int requestCode)
  {
    if (this.fragment_ != null)
    {
      this.fragment_.startActivityForResult(this.intent, requestCode);
      return;
    }
    super.startForResult(requestCode);
  }
}
