/*
 * Runnable that leaves OrderSuccess for MainActivity_, passing extra "AddPage" set to 1, finishes
 * OrderSuccess, and then sets a slide-in-from-right, slide-out-to-left transition right after the
 * start and finish.
 */
package com.app.cornerstore.activity;

import android.content.Intent;

import com.app.cornerstore.R;

class OrderSuccessHomeTask
  implements Runnable
{
  final OrderSuccess activity;

  OrderSuccessHomeTask(OrderSuccess activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    Intent intent = new Intent(this.activity, MainActivity_.class);
    intent.putExtra("AddPage", 1);
    this.activity.startActivity(intent);
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
  }
}
