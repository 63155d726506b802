/*
 * Click listener that ignores the clicked view and calls toChangePswd on the RegisterActivity_ it
 * was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class RegisterChangePswdListener
  implements View.OnClickListener
{
  final RegisterActivity_ activity;

  RegisterChangePswdListener(RegisterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.toChangePswd();
  }
}
