/*
 * Runnable that starts HelloActivity_, finishes PosterActivity, and sets a fade-in, fade-out
 * transition right after the start and finish.
 */
package com.app.cornerstore.activity;

import android.content.Intent;

class PosterHelloFinishTask
  implements Runnable
{
  final PosterActivity activity;

  PosterHelloFinishTask(PosterActivity activity)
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
