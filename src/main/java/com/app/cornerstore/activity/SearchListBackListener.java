/*
 * Click listener that ignores the clicked view and calls back on the SearchListActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SearchListBackListener
  implements View.OnClickListener
{
  final SearchListActivity_ activity;

  SearchListBackListener(SearchListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.back();
  }
}
