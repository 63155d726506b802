/*
 * Builds intents that open OrderDetailsActivity_ and carry an id, an order id and a page number as
 * extras; the Fragment constructor keeps the fragment so results return to it.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public class OrderDetailsIntentBuilder extends ActivityIntentBuilder<OrderDetailsIntentBuilder>
{
  private Fragment fragment_;

  public OrderDetailsIntentBuilder(Context context)
  {
    super(context, OrderDetailsActivity_.class);
  }

  public OrderDetailsIntentBuilder(Fragment fragment)
  {
    super(fragment.getActivity(), OrderDetailsActivity_.class);
    this.fragment_ = fragment;
  }

  /**
   * Each setter stores its value under a lower-case key ("id", "orderid", "page") and returns this
   * builder, so calls can be chained before starting.
   */
  public OrderDetailsIntentBuilder id(String id)
  {
    return super.extra("id", id);
  }

  public OrderDetailsIntentBuilder orderid(String orderid)
  {
    return super.extra("orderid", orderid);
  }

  public OrderDetailsIntentBuilder page(int page)
  {
    return super.extra("page", page);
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
