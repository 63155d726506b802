/*
 * Lists the goods rows of one store's cart and keeps their counts and choose flags in sync. Row
 * listeners call back into this adapter. Count changes are saved to the local "ShopCart" database
 * and the stored totals go to the handler in a CartSummary. Totals are also broadcast under the
 * shop_cart_action action with this store's index, and select changes post handler codes 6 or 7.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.dialog.GoodsCountDialog;
import com.app.cornerstore.dialog.InputGoodsListener;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.entity.ShopCartListEntity;
import com.app.cornerstore.util.ViewScaler;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车adapter
 * 
 */
public class ShopCartAdapter extends BaseAdapter implements InputGoodsListener {

	Context context;
	/**
	 * Row data is shared by reference with the store entity, so changes to counts and flags here
	 * are visible to the store list.
	 */
	List<ShopCartListEntity> datas;
	/**
	 * The store-level checkbox; rows read and set it to reflect whether every row is chosen.
	 */
	CheckBox selectAllBox;

	GoodsCountDialog goodsDialog;
	private Handler handler;
	/**
	 * Sent as the CartPosition extra so receivers can tell which store's cart the totals belong
	 * to.
	 */
	private int cartPosition; // cart的索引
	private DbUtils dbUtils;

	private List<CartItemId> listIds = new ArrayList<CartItemId>();

	/**
	 * selectAllBox must be non-null, because its click listener is replaced here on each
	 * construction.
	 */
	public ShopCartAdapter(Context context, List<ShopCartListEntity> datas,
			Handler handler, int cartPosition, CheckBox selectAllBox) {
		this.context = context;
		this.datas = datas;
		this.handler = handler;
		this.cartPosition = cartPosition;
		dbUtils = DbUtils.create(context, "ShopCart");
		this.selectAllBox = selectAllBox;
		selectAllBox.setOnClickListener(new SelectAllClickListener(this,
				selectAllBox));
	}

	/**
	 * 计算所有数量价格
	 * 
	 * @param index
	 */
	final void sendCartBroadcast(int index) {
		// Counts every row whether chosen or not. Example: rows 2 at 3.0 and 1 at 5.5 give CartNum
		// 3 and CartPrice 11.5.
		int sum = 0;
		double price = 0;
		for (int i = 0; i < datas.size(); i++) {
			sum += datas.get(i).getBuyCount();
			price += datas.get(i).getBuyCount()
					* datas.get(i).getAreaPrice();
		}
		Intent intent = new Intent();
		intent.setAction("shop_cart_action");
		intent.putExtra("CartNum", sum);
		intent.putExtra("CartPrice", price);
		intent.putExtra("CartPosition", cartPosition);
		intent.putExtra("ChildPosition", index);
		context.sendBroadcast(intent);
	}

	/**
	 * Sends totals the caller has already computed, without the ChildPosition extra.
	 */
	void sendCartTotals(int sum, double price) {
		Intent intent = new Intent();
		intent.setAction("shop_cart_action");
		intent.putExtra("CartNum", sum);
		intent.putExtra("CartPrice", price);
		intent.putExtra("CartPosition", cartPosition);
		context.sendBroadcast(intent);
	}

	/**
	 * 更改购物车里面的商品数量
	 * 
	 * @param position
	 * @param count
	 * @param what
	 */
	final void updateGoodsInCart(int position, int count, int what) {
		// The new count is written to the row first, so later sums and rebinds see it.
		datas.get(position).setBuyCount(count);
		ShopCartEntity cart = new ShopCartEntity();
		cart.setGoodsId(datas.get(position).getPItemId().toString());
		cart.setGoodsNumber(count);
		cart.setGoodsPrice(datas.get(position).getAreaPrice());
		CartSummary summary = new CartSummary(ShopCartAdapter.this);
		try {
			List<ShopCartEntity> cartList = dbUtils
					.findAll(ShopCartEntity.class);
			// If a stored record has the same goods id, its id is copied over so saveOrUpdate
			// replaces that record rather than adding a second one.
			if (cartList != null) {
				for (ShopCartEntity entity : cartList) {
					if (cart.getGoodsId().equals(entity.getGoodsId())) {
						cart.setId(entity.getId());
					}
				}
			}
			dbUtils.saveOrUpdate(cart);
			// Totals are re-read across every stored record, which may span all stores, not just
			// this adapter's rows.
			Iterator<ShopCartEntity> tempIt = dbUtils.findAll(
				ShopCartEntity.class).iterator();
			double sum = 0;
			int number = 0;
			while (tempIt.hasNext()) {
				ShopCartEntity entity = tempIt.next();
				number += entity.getGoodsNumber();
				sum += entity.getGoodsNumber()
						* entity.getGoodsPrice();
			}
			summary.setTempDouble(sum);
			summary.setTempNumber(number);
		} catch (DbException e) {
			e.printStackTrace();
		}
		Message msg = handler.obtainMessage();
		// what is 1 for minus, 2 for plus and 3 for the count dialog, so the handler can tell them
		// apart.
		msg.what = what;
		msg.obj = summary;
		handler.sendMessage(msg);
	}

	/**
	 * Code 6 means the row was checked and 7 means it was unchecked; the index is not used.
	 */
	void notifySelectAll(boolean isCheck, int index) {
		if (isCheck) {
			sendHandlerMessage(6);
		} else {
			sendHandlerMessage(7);
		}
	}

	private void sendHandlerMessage(int what) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		handler.sendMessage(msg);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shop_cart_child_item, null);
			ViewScaler.scaleContentView((ViewGroup) convertView);
			holder = new GoodsViewHolder(this);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// The lookups run on every bind, even for recycled views, so the holder always points at
		// this view's children.
		holder.checkBox = (CheckBox) convertView
				.findViewById(R.id.cart_child_check);
		holder.nameView = (TextView) convertView
				.findViewById(R.id.cart_goods_name);
		holder.amountView = (TextView) convertView
				.findViewById(R.id.cart_goods_number);
		holder.specView = (TextView) convertView
				.findViewById(R.id.cart_goods_specification);
		holder.priceView = (TextView) convertView
				.findViewById(R.id.cart_goods_price);
		holder.marketPriceView = (TextView) convertView
				.findViewById(R.id.cart_goods_plantprice);
		holder.minusButton = (ImageView) convertView.findViewById(R.id.minus);
		holder.countView = (TextView) convertView
				.findViewById(R.id.cart_goods_count);
		holder.plusButton = (ImageView) convertView.findViewById(R.id.plus);
		// New listeners are bound on each bind so they carry the row's current position.
		holder.minusButton.setOnClickListener(new QuantityClickListener(this,
				position, holder));
		holder.plusButton.setOnClickListener(new QuantityClickListener(this,
				position, holder));
		holder.countView.setOnClickListener(new QuantityClickListener(this,
				position, holder));
		ShopCartListEntity bean = datas.get(position);
		holder.nameView.setText(bean.getPItemName().toString());
		// A gray minus shows at count 0, matching the minus listener's no-op at zero.
		if (bean.getBuyCount() == 0) {
			holder.minusButton.setImageResource(R.drawable.minus_gray_xxhdpi);
		} else {
			holder.minusButton.setImageResource(R.drawable.minus_goods_xxhdpi);
		}
		holder.specView.setText(bean.getPItemSpec().toString());
		holder.priceView.setText(String.valueOf(bean.getAreaPrice()));
		holder.marketPriceView.setText("¥"
				+ String.valueOf(bean.getPlantMemPrice()));
		holder.countView.setText(String.valueOf(bean.getBuyCount()));
		// Strikes through the member price text.
		holder.marketPriceView.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		holder.checkBox.setOnClickListener(new ChildCheckClickListener(this,
				holder, position));
		holder.checkBox.setChecked(bean.isChoose());
		return convertView;
	}

	@Override
	public void inputGoodsSure(int goodsCount, int position) {
		// Code 3 marks a count set from the dialog. The broadcast then sends totals over all rows,
		// and the rebind shows the new count.
		updateGoodsInCart(position, goodsCount, 3);
		sendCartBroadcast(position);
		notifyDataSetChanged();
	}

	public void remove(int index) {
		datas.remove(index);
	}

	/**
	 * 选中和不选中所有商品
	 * 
	 * @param isChoose
	 */
	public void whetherChooseAll(boolean isChoose) {
		// Selecting reports the totals of all rows; clearing reports 0 and 0.
		if (isChoose) {
			int sum = 0;
			double price = 0;
			for (int i = 0; i < datas.size(); i++) {
				sum += (datas.get(i)).getBuyCount();
				price += datas.get(i).getBuyCount()
						* datas.get(i).getAreaPrice();
				(datas.get(i)).setChoose(isChoose);
			}
			sendHandlerMessage(6);
			sendCartTotals(sum, price);
		} else {
			for (int i = 0; i < datas.size(); i++) {
				(datas.get(i)).setChoose(isChoose);
			}
			sendHandlerMessage(7);
			sendCartTotals(0, 0);
		}
		notifyDataSetChanged();
	}

	/**
	 * Builds one empty CartItemId per row and replaces the previous list.
	 */
	public void allSelect() {
		listIds.clear();
		for (int i = 0; i < datas.size(); i++) {
			CartItemId id = new CartItemId(this);
			listIds.add(id);
		}
	}

	public List<CartItemId> getListIds() {
		return listIds;
	}

	public List<ShopCartListEntity> getDatas() {
		return datas;
	}

}
