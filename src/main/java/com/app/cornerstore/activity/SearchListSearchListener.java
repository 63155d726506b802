/*
 * Click listener that ignores the clicked view and calls search on the SearchListActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SearchListSearchListener
  implements View.OnClickListener
{
  final SearchListActivity_ activity;

  SearchListSearchListener(SearchListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.search();
  }
}
