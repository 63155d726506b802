/*
 * Click listener that ignores the clicked view and calls toPay on the SelectPayActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SelectPayPayListener
  implements View.OnClickListener
{
  final SelectPayActivity_ activity;

  SelectPayPayListener(SelectPayActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.toPay();
  }
}
