/*
 * Click listener bound to SelectPayActivity_ whose only job is to route the click into
 * judgePayment. Three other listeners share the same target.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SelectPayJudgeWxPayListener
  implements View.OnClickListener
{
  final SelectPayActivity_ activity;

  SelectPayJudgeWxPayListener(SelectPayActivity_ activity)
  {
    this.activity = activity;
  }

  /**
   * Passes the clicked view on, so judgePayment can tell which control fired.
   */
  public void onClick(View view)
  {
    this.activity.judgePayment(view);
  }
}
