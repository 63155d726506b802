/*
 * Feeds a flat cart list of GoodsListEntity rows and keeps each row's buy count in the ShopCart
 * database through xUtils DbUtils. Rows are built with a view holder and filled by bindItem.
 * CartListClickListener and the count input reach the cart only through saveBuyNum. It writes the
 * database row, sums the whole cart's count and price from every stored row, and posts them as a
 * CartTotals object to the Handler given to the constructor. The goods list is held by reference,
 * so counts set here also change the caller's items.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.dialog.InputGoodsListener;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.ViewScaler;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class CartListAdapter extends BaseAdapter implements InputGoodsListener{

	/**
	 * Receives one message, whose obj is a CartTotals, after each successful save.
	 */
	private Handler handler;
	private List<GoodsListEntity> goods;
	private LayoutInflater inflater;
	/**
	 * Uses the same database name as GroupedCartAdapter, so both adapters read and write the same
	 * cart rows.
	 */
	private DbUtils dbUtils;
	
	/**
	 * Package-visible so CartListClickListener can open GoodsCountDialog with it.
	 */
	Context context;
	
	public CartListAdapter(List<GoodsListEntity> goods, Context context, Handler handler){
		this.goods = goods;
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		dbUtils = DbUtils.create(context, "ShopCart");
	}

	/**
	 * Sets the in-memory item first, so later binds and taps see the new count even if the
	 * database write then fails.
	 */
	void saveBuyNum(int position, int buyNum){
		getItem(position).setBuyNum(buyNum);
		
		// The goods id, stored as a string, is the key used to match an existing cart row.
		ShopCartEntity shopCartEntity = new ShopCartEntity();
		shopCartEntity.setGoodsId(getItem(position).getId().toString());
		shopCartEntity.setGoodsNumber(buyNum);
		shopCartEntity.setGoodsPrice(getItem(position).getAreaprice());
		
		CartTotals cartTotals = new CartTotals(this);
		try {
			List<ShopCartEntity> savedItemList = dbUtils
					.findAll(ShopCartEntity.class);
			// When a stored row has the same goods id, its primary key is copied so saveOrUpdate
			// updates that row instead of inserting a duplicate; a count of zero is still written.
			if (savedItemList != null) {
				for (ShopCartEntity savedCart : savedItemList) {
					if (shopCartEntity.getGoodsId().equals(
							savedCart.getGoodsId())) {
						shopCartEntity.setId(savedCart.getId());
					}
				}
			}
			dbUtils.saveOrUpdate(shopCartEntity);
			
			// Totals are summed over all stored rows, including those saved by GroupedCartAdapter.
			// Example: rows of 2 at 3.5 and 1 at 10.0 give totalNumber 3 and totalPrice 17.0.
			int totalNumber = 0;
			double totalPrice = 0.0;
			List<ShopCartEntity> cartItemList = dbUtils
					.findAll(ShopCartEntity.class);
			for (ShopCartEntity shopCart : cartItemList) {
				totalNumber += shopCart.getGoodsNumber();
				totalPrice += shopCart.getGoodsNumber()
						* shopCart.getGoodsPrice();
			}
			
			cartTotals.setTempNumber(totalNumber);
			cartTotals.setTempDouble(totalPrice);
		
			// 刷新购物车数目和总价
			Message msg = handler.obtainMessage();
			// The message carries its data only in obj, as the CartTotals built above.
			msg.obj = cartTotals;
			handler.sendMessage(msg);			
		} catch (DbException e) {
			// On a database error the trace is printed and no totals message is sent.
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills a possibly recycled row from the item at position. It sets or hides every view on each
	 * call, because the holder may still show a previous item's values.
	 */
	private void bindItem(CartListViewHolder holder, int position){
		// A non-empty Remark becomes a bracketed prefix whose colour span covers only the brackets
		// and remark. For remark "new" the span ends at 3 + 2 = 5, exactly covering "[new]".
		if(getItem(position).getRemark() != null){
			if(!TextUtils.isEmpty(getItem(position).getRemark().toString())){
				String markedName = new StringBuilder()
				.append("[").append(getItem(position).getRemark().toString())
				.append("]").append(getItem(position).getName()).toString();
				SpannableString spanString = new SpannableString(markedName);
				
				spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.header_bg)), 0, getItem(position).getRemark().toString().length() + 2, spanString.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.nameText.setText(spanString);
			} else {
				holder.nameText.setText(getItem(position).getName().toString());
			}
		} else {
			holder.nameText.setText(getItem(position).getName().toString());
		}
		
		holder.specText.setText(getItem(position).getSpec().toString());
		
		// The discount badge shows only when Yhprice is non-null and its int value is above zero;
		// otherwise the layout is gone.
		if(getItem(position).getYhprice() != null){
			if(getItem(position).getYhprice().intValue() > 0){
				holder.discountText.setText("省" + getItem(position).getYhprice() + "%");
				holder.discountLayout.setVisibility(View.VISIBLE);
			} else {
				holder.discountLayout.setVisibility(View.GONE);
			}
		} else {
			holder.discountLayout.setVisibility(View.GONE);
		}
		
		// The coupon badge needs a non-null, non-empty Youhui.
		if(getItem(position).getYouhui() != null){
			if(!TextUtils.isEmpty(getItem(position).getYouhui())){
				holder.couponLayout.setVisibility(View.VISIBLE);
				holder.couponText.setText(getItem(position).getYouhui().toString());
			} else {
				holder.couponLayout.setVisibility(View.GONE);
			}
		} else {
			holder.couponLayout.setVisibility(View.GONE);
		}
		
		// Areaprice is also the unit price that saveBuyNum stores for the totals. Plantmemprice is
		// shown with a ¥ prefix and struck through.
		holder.priceText.setText(FormatUtils.getOneDecimals(getItem(position).getAreaprice()));
		holder.originalPriceText.setText("¥" + FormatUtils.getOneDecimals(getItem(position).getPlantmemprice()));
		holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		// The minus button's image shows whether the count can still go down.
		if(getItem(position).getBuyNum() > 0){
			holder.decreaseButton.setImageResource(R.drawable.minu_height);
		} else {
			holder.decreaseButton.setImageResource(R.drawable.minu_normal);
		}
		holder.numberText.setText(String.valueOf(getItem(position).getBuyNum()));
	}
	
	/**
	 * New listeners are made on each bind, so a recycled row's buttons act on the position now
	 * shown, not the one the view was first created for.
	 */
	private void bindClickListeners(CartListViewHolder holder, int position) {
		holder.increaseButton.setOnClickListener(new CartListClickListener(this, holder, position));
		holder.decreaseButton.setOnClickListener(new CartListClickListener(this, holder, position));
		holder.numberText.setOnClickListener(new CartListClickListener(this, holder, position));
	}
	
	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public GoodsListEntity getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the goods.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		CartListViewHolder holder;
		
		// Only a new row is inflated, scaled and has its children looked up; a recycled row gets
		// its holder back from the tag.
		if (convertView == null) {
			// inflate the layout
			view = inflater.inflate(R.layout.fragment_cart_listitem, parent, false);
			ViewScaler.scaleContentView((ViewGroup) view);

			// well set up the ViewHolder
			holder = new CartListViewHolder(this);
			holder.nameText = (TextView) view.findViewById(R.id.textview_cartitem_title);
			holder.specText = (TextView) view.findViewById(R.id.textview_cartitem_specification);
			holder.discountLayout = (FrameLayout) view.findViewById(R.id.layout_cartitem_discount);
			holder.discountText = (TextView) view.findViewById(R.id.textview_cartitem_discount);
			holder.couponLayout = (FrameLayout) view.findViewById(R.id.layout_cartitem_coupon);
			holder.couponText = (TextView) view.findViewById(R.id.textview_cartitem_coupon);
			holder.priceText = (TextView) view.findViewById(R.id.textview_cartitem_price);
			holder.originalPriceText = (TextView) view.findViewById(R.id.textview_cartitem_original_price);
			holder.decreaseButton = (ImageView) view.findViewById(R.id.image_cartitem_decrease);
			holder.numberText = (TextView) view.findViewById(R.id.edittext_cartitem_number);
			holder.increaseButton = (ImageView) view.findViewById(R.id.image_cartitem_increase);

			// store the holder with the view.
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CartListViewHolder) view.getTag();
		}

		// Binding and listeners run on both paths, so reused rows never keep stale data or
		// positions.
		bindItem(holder, position);

		bindClickListeners(holder, position);
		
		return view;
	}

	@Override
	public void inputGoodsSure(int input, int position) {
		// Saves the given count for position, then notifyDataSetChanged rebinds the visible rows
		// so the number text shows it.
		saveBuyNum(position, input);
		notifyDataSetChanged();
	}
}
