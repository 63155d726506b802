/*
 * Click listener that ignores the clicked view and calls back on the SearchActivity_ it was built
 * with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SearchBackListener
  implements View.OnClickListener
{
  final SearchActivity_ activity;

  SearchBackListener(SearchActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.back();
  }
}
