/*
 * Handles taps on the first-level category list in the popup built by HomeFragment.uiClassify. It
 * moves the selection flag to the tapped category and swaps the second-level list to that
 * category's entries.
 */
package com.app.cornerstore.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import com.app.cornerstore.entity.SortMenuEntity;

import java.util.List;

//一级导航点击事件
class ClassifyItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment homeFragment;

    private final List<SortMenuEntity> menuCategories;

    ClassifyItemClickListener(HomeFragment homefragment, List<SortMenuEntity> menuCategories) {

        homeFragment = homefragment;

        this.menuCategories = menuCategories;
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        for (SortMenuEntity category : menuCategories) {
            category.setSelecter(false);
        }

        // 选中一级分类的同时，显示其对应的二级分类
        menuCategories.get(position).setSelecter(true);
        homeFragment.classifyAdapter.notifyDataSetChanged();

        // subMenus, the list passed to the NameCountAdapter in uiClassify, is cleared and refilled
        // in place, then that adapter is notified.
        homeFragment.subMenus.clear();

        homeFragment.subMenus.addAll(menuCategories.get(position).getSecondMenu());

        homeFragment.subMenuAdapter.notifyDataSetChanged();
    }

}
