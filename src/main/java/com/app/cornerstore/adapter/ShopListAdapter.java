/*
 * Shows each store in the cart as a row with name, free-delivery state, item count and subtotal,
 * plus a nested list of its goods. Every bind builds a new ShopCartAdapter and re-registers a
 * single shop_cart_action receiver tied to that row's views. Store checkboxes write their state
 * back to the store entity, and notifCartListAdapter sets the choose flag on every goods item.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.entity.ShopCartAllEntity;
import com.app.cornerstore.entity.ShopCartListEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.ViewScaler;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class ShopListAdapter extends BaseAdapter {

	Context context;
	Handler handler;
	/**
	 * At most one receiver is registered at a time; registerCartReceiver unregisters the old one
	 * first.
	 */
	public CartActionReceiver receiver;
	List<ShopCartAllEntity> shopList;
	/**
	 * Overwritten on each bind with the goods list of the store being bound.
	 */
	private List<ShopCartListEntity> buyList;
	private LayoutInflater inflater;

	public ShopListAdapter(Context context,
			List<ShopCartAllEntity> shopList, Handler handler) {
		super();
		this.context = context;
		this.shopList = shopList;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
	}

	final void updateFreightView(double startPrice, double buyMoney,
			TextView makePriceTxt, TextView freightTxt, LinearLayout layout,
			FrameLayout frame, double freight) {
		// Decimals built from doubles keep the doubles' exact binary values, so a threshold and a
		// total that differ only by rounding do not compare as equal.
		BigDecimal startPriceBg = new BigDecimal(startPrice);
		BigDecimal sum = new BigDecimal(buyMoney);
		// compareTo at 0 or -1 means the threshold is at most the money spent. Example: threshold
		// 20 and spent 25 shows the free-delivery text and hides the freight views; spent 15 shows
		// the freight fee.
		if (startPriceBg.compareTo(sum) == 0
				|| startPriceBg.compareTo(sum) == -1) {
			makePriceTxt.setText(R.string.make_money_free);
			freightTxt.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
			frame.setVisibility(View.GONE);

		} else {
			makePriceTxt.setText(R.string.make_money_payment);
			freightTxt.setVisibility(View.VISIBLE);
			freightTxt.setText("¥" + FormatUtils.getOneDecimals(freight));
			layout.setVisibility(View.VISIBLE);
			frame.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each call replaces the receiver for shop_cart_action with one tied to this row's views, so
	 * one stays registered.
	 */
	private void registerCartReceiver(TextView makePriceTxt,
			TextView freightTxt, LinearLayout layout, FrameLayout frame,
			TextView moneyText, TextView totalText) {
		if (receiver != null) {
			// The old receiver is dropped before the new one is registered, so later broadcasts
			// update only the views of the most recently bound store.
			context.unregisterReceiver(receiver);
		}
		receiver = new CartActionReceiver(ShopListAdapter.this, makePriceTxt, freightTxt, layout,
				frame, moneyText, totalText);
		IntentFilter filter = new IntentFilter();
		filter.addAction("shop_cart_action");
		context.registerReceiver(receiver, filter);
	}

	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return shopList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		StoreGroupHolder holder = null;
		// Only a new view is inflated, scaled and looked up; a recycled view brings back its
		// StoreGroupHolder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shop_cart_parent_item,
					parent, false);
			ViewScaler.scaleContentView((ViewGroup) convertView);
			holder = new StoreGroupHolder(this);
			holder.selectBox = (CheckBox) convertView
					.findViewById(R.id.cart_check_fruit);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.cart_fruit_shop);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.cart_fruit_shop_make_money);
			holder.countText = (TextView) convertView
					.findViewById(R.id.cart_fruit_shop_make_money_txt);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.cart_fruit_free_layout);
			holder.listView = (MyListView) convertView
					.findViewById(R.id.lv_cart_item);
			holder.frame = (FrameLayout) convertView
					.findViewById(R.id.fl_line_top);
			holder.freightText = (TextView) convertView
					.findViewById(R.id.cart_fruit_shop_make_money_txt_free);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.cart_fruit_price);
			holder.totalText = (TextView) convertView
					.findViewById(R.id.cart_fruit_price_txt);
			convertView.setTag(holder);
		} else {
			holder = (StoreGroupHolder) convertView.getTag();
		}
		ShopCartAllEntity entity = shopList.get(position);
		holder.nameText.setText(entity.getSpName().toString());
		updateFreightView(entity.getStartPrice(), entity.getSpBuyMoney(),
				holder.priceText, holder.countText, holder.layout, holder.frame,
				entity.getFreight());
		// This repeats the same threshold check as updateFreightView. The second pass also writes
		// the "满…免配送费" threshold text into freightText.
		BigDecimal startPriceBg = new BigDecimal(entity.getStartPrice());
		BigDecimal sum = new BigDecimal(entity.getSpBuyMoney());
		if (startPriceBg.compareTo(sum) == 0
				|| startPriceBg.compareTo(sum) == -1) {
			holder.priceText.setText(R.string.make_money_free);
			holder.countText.setVisibility(View.GONE);
			holder.layout.setVisibility(View.GONE);
			holder.frame.setVisibility(View.GONE);
		} else {
			holder.priceText.setText(R.string.make_money_payment);
			holder.countText.setVisibility(View.VISIBLE);
			holder.countText.setText("¥"
					+ FormatUtils.getOneDecimals(entity.getFreight()));
			holder.layout.setVisibility(View.VISIBLE);
			holder.frame.setVisibility(View.VISIBLE);
			holder.freightText
					.setText("满"
							+ FormatUtils
									.getOneDecimals(entity.getStartPrice())
							+ "免配送费");
		}
		holder.moneyText.setText("共" + entity.getSpBuyCount() + "件");
		holder.totalText.setText("小计：¥"
				+ FormatUtils.getOneDecimals(entity.getSpBuyMoney()));
		buyList = entity.getBuyList();
		// A new cart adapter is built on every bind.
		ShopCartAdapter cartAdapter = new ShopCartAdapter(context, buyList,
				handler, position, holder.selectBox);
		// The nested cart adapter takes this row's select box and replaces its click listener with
		// a select-all handler for this store.
		holder.listView.setAdapter(cartAdapter);
		registerCartReceiver(holder.priceText, holder.countText, holder.layout,
				holder.frame, holder.moneyText, holder.totalText);
		
		// The change listener is replaced before setChecked, so a recycled box writes its state to
		// this row's store, not the one it showed before.
		holder.selectBox
				.setOnCheckedChangeListener(new ShopCheckChangeListener(ShopListAdapter.this,position));
		holder.selectBox.setChecked(entity.isChoose());
		holder.layout.setOnClickListener(new CoudanClickListener(ShopListAdapter.this,entity));

		return convertView;
	}

	/**
	 * Sets choose on every item in every store; the rebind gives every store a fresh cart adapter.
	 */
	public void notifCartListAdapter(boolean choose) {
		// Only goods items change; each store's own choose flag is left as it was.
		Iterator<ShopCartAllEntity> shopIterator = shopList.iterator();
		while (shopIterator.hasNext()) {
			ShopCartAllEntity bean = shopIterator.next();
			for (ShopCartListEntity item : bean.getBuyList()) {
				item.setChoose(choose);
			}
		}
		notifyDataSetChanged();
	}

}
