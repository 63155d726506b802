/*
 * Click listener that ignores the clicked view and calls restart on the SearchListActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SearchListRestartListener
  implements View.OnClickListener
{
  final SearchListActivity_ activity;

  SearchListRestartListener(SearchListActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.restart();
  }
}
