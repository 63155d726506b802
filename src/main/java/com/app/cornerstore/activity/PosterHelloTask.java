/*
 * Runnable that starts HelloActivity_, finishes PosterActivity, and applies a fade transition
 * right after the start and finish.
 */
package com.app.cornerstore.activity;

import android.content.Intent;

class PosterHelloTask
  implements Runnable
{
  final PosterActivity activity;

  PosterHelloTask(PosterActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    Intent intent = new Intent(this.activity, HelloActivity_.class);
    this.activity.startActivity(intent);
    this.activity.finish();
    this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
