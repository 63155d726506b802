/*
 * Click listener that ignores the clicked view and calls toShopCart on the SearchListActivity_ it
 * was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SearchListShopCartListener
  implements View.OnClickListener
{
  final SearchListActivity_ activity;

  SearchListShopCartListener(SearchListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.toShopCart();
  }
}
