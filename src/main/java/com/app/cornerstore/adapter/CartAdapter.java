/*
 * Binds a list of goods to cart rows and keeps a local ShopCart database in step with the counts
 * the user picks. Each row's minus, plus and count views get a CartItemClickListener, and counts
 * typed into GoodsCountDialog come back through inputGoodsSure. All these paths end in updateCart,
 * which saves the row, sums every stored cart entry and posts the totals as a CartResult to the
 * handler. goods and cartGoods are read by the same position, and cartAnim, when set, plays the
 * add animation.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.dialog.GoodsCountDialog;
import com.app.cornerstore.dialog.InputGoodsListener;
import com.app.cornerstore.entity.CartCount;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.helper.KeyboardHelper;
import com.app.cornerstore.util.ViewScaler;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class CartAdapter extends BaseAdapter implements InputGoodsListener {

	private DbUtils db;
	private List<GoodsListEntity> goods;
	Context context;
	/**
	 * Per-row counts read by position alongside goods; when non-empty it needs at least as many
	 * entries as goods.
	 */
	List<CartCount> cartGoods;
	GoodsCountDialog goodsDialog;
	private Handler handler;
	KeyboardHelper keyboardHelper;
	CartAnimator cartAnim;

	public CartAdapter(final List<GoodsListEntity> goods, final Context context, final Handler handler, final List<CartCount> cartGoods) {
		super();
		this.goods = goods;
		this.context = context;
		this.handler = handler;
		this.cartGoods = cartGoods;
		// Opens the "ShopCart" database through xUtils DbUtils; ShopCartEntity rows are stored
		// there.
		this.db = DbUtils.create(this.context, "ShopCart");
		this.keyboardHelper = new KeyboardHelper(context);
	}

	/**
	 * what is the message code the handler receives: 1 from minus, 2 from plus, 3 from dialog
	 * entry.
	 */
	final void updateCart(final int i, final int count, final int what) {
		this.cartGoods.get(i).setNum(count);
		ShopCartEntity cart = new ShopCartEntity();
		cart.setGoodsId(this.goods.get(i).getId().toString());
		cart.setGoodsNumber(count);
		cart.setGoodsPrice(this.goods.get(i).getAreaprice());
		CartResult result = new CartResult(this);
		try {
			// Reusing the id of a stored row with the same goods id makes saveOrUpdate overwrite
			// that row instead of adding a second row for the same goods.
			List<ShopCartEntity> carts = this.db.findAll(ShopCartEntity.class);
			if (carts != null) {
				for (ShopCartEntity tmp : carts) {
					if (cart.getGoodsId().equals(tmp.getGoodsId())) {
						cart.setId(tmp.getId());
					}
				}
			}
			this.db.saveOrUpdate(cart);
			// Totals are rebuilt from every stored row, not just this one; e.g. rows 2 × 3.5 and 1
			// × 4.0 give number 3 and tempDouble 11.0.
			carts = this.db.findAll(ShopCartEntity.class);
			int number = 0;
			double tempDouble = 0.0D;
			for (ShopCartEntity item : carts) {
				number += item.getGoodsNumber();
				tempDouble += (item.getGoodsNumber() * item.getGoodsPrice());
			}
			result.setTempDouble(tempDouble);
			result.setTempNumber(number);
		} catch (final DbException e) {
			e.printStackTrace();
			return;
		}
		Message message = this.handler.obtainMessage();
		message.what = what;
		message.obj = result;
		this.handler.sendMessage(message);
	}

	@Override
	public int getCount() {
		return this.goods.size();
	}

	@Override
	public Object getItem(final int position) {
		return this.goods.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View row, final ViewGroup parent) {
		CartViewHolder holder = null;
		if (row == null) {
			row = LayoutInflater.from(this.context).inflate(R.layout.item_shop_cart, null);
			ViewScaler.scaleContentView((ViewGroup) row);
			holder = new CartViewHolder(this);
			row.setTag(holder);
		} else {
			holder = (CartViewHolder) row.getTag();
		}
		holder.nameText = (TextView) row.findViewById(R.id.text_goods_name);
		holder.discountText = (TextView) row.findViewById(R.id.text_activity_discount);
		holder.specText = (TextView) row.findViewById(R.id.text_goods_spec);
		holder.priceText = (TextView) row.findViewById(R.id.text_goods_price);
		holder.plantPriceText = (TextView) row.findViewById(R.id.text_plant_price);
		holder.stateIcon = (ImageView) row.findViewById(R.id.view_goods_state);
		holder.countText = (TextView) row.findViewById(R.id.text_goods_count);
		holder.addButton = (ImageView) row.findViewById(R.id.button_goods_add);
		GoodsListEntity goodsTmp = this.goods.get(position);
		// With no cart counts, the count text and minus icon keep whatever the layout or a
		// recycled row last showed.
		if (this.cartGoods.size() > 0) {
			if (this.cartGoods.get(position).getNum() == 0) {
				holder.stateIcon.setImageResource(R.drawable.subtract_default_bg);
				holder.countText.setBackgroundResource(R.drawable.number_default_bg);
				holder.countText.setTextColor(this.context.getResources().getColor(R.color.grey_black));
			} else {
				holder.stateIcon.setImageResource(R.drawable.subtract_click_bg);
				holder.countText.setBackgroundResource(R.drawable.number_click_bg);
				holder.countText.setTextColor(this.context.getResources().getColor(R.color.little_red));
			}
			holder.countText.setText(String.valueOf(this.cartGoods.get(position).getNum()));
		}
		holder.nameText.setText(goodsTmp.getName().toString());
		// The saving badge shows only when the integer part is positive: 0.5 truncates to 0 and
		// hides it.
		if (goodsTmp.getYhprice() != null) {
			if (goodsTmp.getYhprice().intValue() > 0) {
				holder.discountText.setText("省" + goodsTmp.getYhprice().toString() + "%");
				holder.discountText.setVisibility(View.VISIBLE);
			} else {
				holder.discountText.setVisibility(View.GONE);
			}
		} else {
			holder.discountText.setVisibility(View.GONE);
		}
		holder.specText.setText(goodsTmp.getSpec().toString());
		holder.priceText.setText(String.valueOf(goodsTmp.getAreaprice()));
		holder.plantPriceText.setText("¥" + String.valueOf(goodsTmp.getPlantmemprice()));
		// setFlags replaces the paint flags with strike-through alone, crossing out the plant
		// member price.
		holder.plantPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Listeners are built on each bind so they carry the row's current position and holder.
		holder.countText.setOnClickListener(new CartItemClickListener(this, position, holder));
		holder.stateIcon.setOnClickListener(new CartItemClickListener(this, position, holder));
		holder.addButton.setOnClickListener(new CartItemClickListener(this, position, holder));
		// Tapping the row body only hides the soft keyboard.
		row.setOnClickListener(new KeyboardDismissListener(this, row));
		return row;
	}

	/**
	 * Callback from GoodsCountDialog; id is the row position the dialog was opened with.
	 */
	@Override
	public void inputGoodsSure(final int count, final int id) {
		this.updateCart(id, count, 3);
		this.notifyDataSetChanged();
	}

	public void setCartAnim(final CartAnimator anim) {
		cartAnim = anim;
	}
}
