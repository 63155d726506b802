/*
 * Builds intents that open OrderSuccess_ and carry a total price string; the Fragment constructor
 * keeps the fragment so results return to it.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class OrderSuccessIntentBuilder extends ActivityIntentBuilder<OrderSuccessIntentBuilder>
{
  private Fragment fragment_;

  public OrderSuccessIntentBuilder(Context context)
  {
    super(context, OrderSuccess_.class);
  }

  public OrderSuccessIntentBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), OrderSuccess_.class);
    this.fragment_ = fragment;
  }

  /**
   * The value goes under the all-lower-case key "allprice", not "allPrice", so the reading side
   * must use that spelling.
   */
  public OrderSuccessIntentBuilder allPrice(String allPrice)
  {
    return super.extra("allprice", allPrice);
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
