/*
 * Click listener that ignores the clicked view and calls back on the RegisterActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class RegisterBackListener
  implements View.OnClickListener
{
  final RegisterActivity_ activity;

  RegisterBackListener(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.back();
  }
}
