/*
 * Runnable that opens ForceChangePswdActivity_ with the captured mobile number as extra "mobile"
 * and a fade transition; it does not call finish, so PosterActivity stays open beneath it.
 */
package com.app.cornerstore.activity;

import android.content.Intent;

class PosterForceChangePswdTask
  implements Runnable
{
  final PosterActivity activity;
  private final String mobile;

  PosterForceChangePswdTask(PosterActivity activity, String mobile)
  {
    this.activity = activity;
    this.mobile = mobile;
  }

  public void run()
  {
    Intent intent = new Intent(this.activity, ForceChangePswdActivity_.class);
    intent.putExtra("mobile", this.mobile);
    this.activity.startActivity(intent);
    this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
