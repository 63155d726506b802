package com.app.cornerstore.customview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Contract for an adapter whose flat list positions mix section header rows and item rows. It lets
 * a list map any position to its section and build a header view for that section, with a view
 * type per section.
 */
public interface SectionAdapter {
  /**
   * 获取所有item的数量
   */
  public int getCount();

  /**
   * 判断某个位置是否是Header
   */
  public boolean isSectionHeader(int position);

  /**
   * 根据位置获取对应的Section
   */
  public int getSectionForPosition(int position);

  /**
   * 获取每个Section的Header View
   */
  public View getSectionHeaderView(int section, View convertView, ViewGroup parent);

  /**
   * 获取每个分区的类型，不同类型的分区对应于不同的“标题”布局
   */
  public int getSectionHeaderViewType(int section);

}
