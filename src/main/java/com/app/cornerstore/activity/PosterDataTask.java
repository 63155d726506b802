package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ShopBossEntity;

class PosterDataTask
  implements Runnable
{
  final PosterActivity_ activity;
  private final ShopBossEntity shopBossEntity;
  private final String username;

  /**
   * Keeps shopBossEntity and username from creation, so the later call receives those values.
   */
  PosterDataTask(PosterActivity_ activity, ShopBossEntity shopBossEntity, String username)
  {
    this.activity = activity;
    this.shopBossEntity = shopBossEntity;
    this.username = username;
  }

  public void run()
  {
    PosterActivity_.callSuperParse(this.activity, this.shopBossEntity, this.username);
  }
}
