/*
 * Base fragment that writes AppState.shopBoss into the saved instance state and, when onCreateView
 * gets a saved Bundle, puts it back into AppState. Subclasses can then read the shop user after
 * the fragment is recreated.
 */
package com.app.cornerstore.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.ShopBossEntity;

public class ShopBossFragment extends Fragment {

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable("ShopBossEntity", AppState.shopBoss);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			AppState.shopBoss = (ShopBossEntity) savedInstanceState
					.getSerializable("ShopBossEntity");
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
