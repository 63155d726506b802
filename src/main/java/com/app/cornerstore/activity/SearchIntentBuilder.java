/*
 * Builds intents that open SearchActivity_ and carry an area id and a user id as extras; the
 * Fragment constructor keeps the fragment so results return to it.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SearchIntentBuilder extends ActivityIntentBuilder<SearchIntentBuilder>
{
  private Fragment fragment_;

  public SearchIntentBuilder(Context context)
  {
    super(context, SearchActivity_.class);
  }

  public SearchIntentBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), SearchActivity_.class);
    this.fragment_ = fragment;
  }

  /**
   * Stored under the lower-case key "areaid"; the builder is returned so calls can be chained.
   */
  public SearchIntentBuilder areaId(String areaId)
  {
    return super.extra("areaid", areaId);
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

  /**
   * Stored under the all-lower-case key "userid", which the reading activity must match.
   */
  public SearchIntentBuilder userId(String userId)
  {
    return super.extra("userid", userId);
  }
}
