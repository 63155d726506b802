package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ShopBossEntity;

class PosterDataTask
  implements Runnable
{
  final PosterActivity_ activity;
  private final ShopBossEntity item;
  private final String key;

  /**
   * Keeps item and key from creation, so the later call receives those values.
   */
  PosterDataTask(PosterActivity_ activity, ShopBossEntity item, String key)
  {
    this.activity = activity;
    this.item = item;
    this.key = key;
  }

  public void run()
  {
    PosterActivity_.callSuperParse(this.activity, this.item, this.key);
  }
}
