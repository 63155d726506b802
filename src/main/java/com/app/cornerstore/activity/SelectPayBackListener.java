/*
 * Click listener that ignores the clicked view and calls back on the SelectPayActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SelectPayBackListener
  implements View.OnClickListener
{
  final SelectPayActivity_ activity;

  SelectPayBackListener(SelectPayActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.back();
  }
}
