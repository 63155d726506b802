/*
 * Click listener that ignores the clicked view and calls restart on the SearchActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SearchRestartListener
  implements View.OnClickListener
{
  final SearchActivity_ activity;

  SearchRestartListener(SearchActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.restart();
  }
}
