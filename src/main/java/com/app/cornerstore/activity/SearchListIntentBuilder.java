/*
 * Builds intents that open SearchListActivity_ and carry an area id, a search keyword and a user
 * id as extras; the Fragment constructor keeps the fragment so results return to it.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SearchListIntentBuilder extends ActivityIntentBuilder<SearchListIntentBuilder>
{
  private Fragment fragment_;

  public SearchListIntentBuilder(Context context)
  {
    super(context, SearchListActivity_.class);
  }

  public SearchListIntentBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), SearchListActivity_.class);
    this.fragment_ = fragment;
  }

  /**
   * Stored under the lower-case keys "areaid" and, for keyword, "keyword"; each setter returns the
   * builder for chaining.
   */
  public SearchListIntentBuilder areaid(String areaid)
  {
    return super.extra("areaid", areaid);
  }

  public SearchListIntentBuilder keyword(String keyword)
  {
    return super.extra("keyword", keyword);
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
   * Stored under "userId" with a capital I, so the reading activity must use that exact key.
   */
  public SearchListIntentBuilder userId(String userId)
  {
    return super.extra("userId", userId);
  }
}
