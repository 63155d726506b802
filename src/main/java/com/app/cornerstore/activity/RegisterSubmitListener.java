/*
 * Click listener that ignores the clicked view and calls register on the RegisterActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class RegisterSubmitListener
  implements View.OnClickListener
{
  final RegisterActivity_ activity;

  RegisterSubmitListener(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.register();
  }
}
