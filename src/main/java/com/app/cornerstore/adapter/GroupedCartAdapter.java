/*
 * Feeds a sectioned cart list. Each HomePageGoodsEntity is a section header, its PlItemVoList
 * holds the GoodsListEntity rows, and rows are addressed by section and row. Rows are filled by
 * bindItem and get per-row CartGroupClickListener instances. Counts change only through
 * saveBuyNum, which sets the item, upserts its row in the ShopCart database, sums the whole cart
 * from all stored rows and broadcasts the totals. Unlike CartListAdapter, the totals go out as a
 * broadcast intent rather than a Handler message, and rows also show a selection mark.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.dialog.HomeInputListener;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.entity.HomePageGoodsEntity;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.ViewScaler;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class GroupedCartAdapter extends SectionedListAdapter implements
		HomeInputListener {

	/**
	 * Held by reference, so setBuyNum in saveBuyNum changes the caller's items too.
	 */
	private List<HomePageGoodsEntity> sections;
	private LayoutInflater inflater;
	private DbUtils dbUtils;
	
	Context context;
	
	public GroupedCartAdapter(List<HomePageGoodsEntity> sections, Context context){
		this.sections = sections;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		// Uses the same database name as CartListAdapter, so both adapters share cart rows.
		dbUtils = DbUtils.create(this.context, "ShopCart");
	}

	/**
	 * The item's count is set before the database work, so it holds even if the write fails.
	 */
	void saveBuyNum(int section, int row, int buyNum){
		getItem(section, row).setBuyNum(buyNum);
		
		ShopCartEntity shopCartEntity = new ShopCartEntity();
		shopCartEntity.setGoodsId(getItem(section, row).getId().toString());
		shopCartEntity.setGoodsNumber(buyNum);
		shopCartEntity.setGoodsPrice(getItem(section, row).getAreaprice());
		try {
			List<ShopCartEntity> savedItemList = dbUtils
					.findAll(ShopCartEntity.class);
			// Copying the stored row's id makes saveOrUpdate update the existing row for this
			// goods id instead of adding a second one.
			if (savedItemList != null) {
				for (ShopCartEntity savedCart : savedItemList) {
					if (shopCartEntity.getGoodsId().equals(
							savedCart.getGoodsId())) {
						shopCartEntity.setId(savedCart.getId());
					}
				}
			}
			dbUtils.saveOrUpdate(shopCartEntity);
			
			// Totals cover every stored cart row, not only the rows in these sections. Example:
			// rows of 3 at 2.0 and 2 at 4.5 give CartNumber 5 and CartPrice 15.0.
			int totalNumber = 0;
			double totalPrice = 0.0;
			List<ShopCartEntity> cartItemList = dbUtils
					.findAll(ShopCartEntity.class);
			for (ShopCartEntity shopCart : cartItemList) {
				totalNumber += shopCart.getGoodsNumber();
				totalPrice += shopCart.getGoodsNumber()
						* shopCart.getGoodsPrice();
			}
			
			// 刷新购物车数目和总价
			Intent intent = new Intent();
			// A receiver for the home_shop_cart action finds the total count in CartNumber as an
			// int and the total price in CartPrice as a double.
			intent.setAction("home_shop_cart");
			intent.putExtra("CartNumber", totalNumber);
			intent.putExtra("CartPrice", totalPrice);
			context.sendBroadcast(intent);
			
		} catch (DbException e) {
			// On a database error nothing is broadcast.
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets every view of the row on each call and hides optional parts when their data is missing,
	 * since a recycled view may still show another item.
	 */
	private void bindItem(CartGroupItemViewHolder holder, int section, int row){
		if (getItem(section, row).isSelect()) {
			holder.selectedMark.setVisibility(View.VISIBLE);
		} else {
			holder.selectedMark.setVisibility(View.GONE);
		}
		
		// For remark "hot" the text becomes "[hot]" followed by the name. The colour span runs
		// from 0 to 3 + 2 = 5, covering only the brackets and remark.
		if(getItem(section, row).getRemark() != null){
			if(!TextUtils.isEmpty(getItem(section, row).getRemark().toString())){
				String markedName = new StringBuilder()
				.append("[").append(getItem(section, row).getRemark().toString())
				.append("]").append(getItem(section, row).getName()).toString();
				SpannableString spanString = new SpannableString(markedName);
				
				spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.header_bg)), 0, getItem(section, row).getRemark().toString().length() + 2, spanString.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.nameText.setText(spanString);
			} else {
				holder.nameText.setText(getItem(section, row).getName().toString());
			}
		} else {
			holder.nameText.setText(getItem(section, row).getName().toString());
		}
		
		holder.specText.setText(getItem(section, row).getSpec().toString());
		
		// The discount badge needs a non-null Yhprice whose int value is above zero.
		if(getItem(section, row).getYhprice() != null){
			if(getItem(section, row).getYhprice().intValue() > 0){
				holder.discountText.setText("省" + getItem(section, row).getYhprice() + "%");
				holder.discountLayout.setVisibility(View.VISIBLE);
			} else {
				holder.discountLayout.setVisibility(View.GONE);
			}
		} else {
			holder.discountLayout.setVisibility(View.GONE);
		}
		
		// The coupon badge needs a non-null, non-empty Youhui.
		if(getItem(section, row).getYouhui() != null){
			if(!TextUtils.isEmpty(getItem(section, row).getYouhui())){
				holder.couponLayout.setVisibility(View.VISIBLE);
				holder.couponText.setText(getItem(section, row).getYouhui().toString());
			} else {
				holder.couponLayout.setVisibility(View.GONE);
			}
		} else {
			holder.couponLayout.setVisibility(View.GONE);
		}
		
		// Areaprice is the same value that saveBuyNum stores as the unit price behind the totals.
		holder.priceText.setText(FormatUtils.getOneDecimals(getItem(section, row).getAreaprice()));
		holder.originalPriceText.setText("¥" + FormatUtils.getOneDecimals(getItem(section, row).getPlantmemprice()));
		// Strike-through is added to the paint's flags, so anti-aliasing and the rest stay.
		holder.originalPriceText.getPaint().setFlags(holder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		
		// 设置某个商品在购物车中的数量，并显示
		if(getItem(section, row).getBuyNum() > 0){
			holder.decreaseButton.setImageResource(R.drawable.minu_height);
		} else {
			holder.decreaseButton.setImageResource(R.drawable.minu_normal);
		}
		holder.numberText.setText(String.valueOf(getItem(section, row).getBuyNum()));
	}
	
	/**
	 * Fresh listeners on each bind tie the buttons to the section and row now shown; a recycled
	 * view would otherwise act on its earlier item.
	 */
	private void bindClickListeners(CartGroupItemViewHolder holder, int section, int row) {
		holder.increaseButton.setOnClickListener(new CartGroupClickListener(this, holder, section, row));
		holder.decreaseButton.setOnClickListener(new CartGroupClickListener(this, holder, section, row));
		holder.numberText.setOnClickListener(new CartGroupClickListener(this, holder, section, row));
	}

	@Override
	public int getCountForSection(int section) {
		// The row count is the size of the section's PlItemVoList.
		return sections.get(section).getPlItemVoList().size();
	}

	@Override
	public GoodsListEntity getItem(int section, int row) {
		return sections.get(section).getPlItemVoList().get(row);
	}

	@Override
	public long getItemId(int section, int row) {
		// Only the row is returned, so ids repeat across sections.
		return row;
	}

	@Override
	public View getItemView(int section, int row, View convertView,
			ViewGroup parent) {
		View view = null;
		CartGroupItemViewHolder holder;
		
		// New views are inflated, scaled and have their children looked up once; reused views get
		// their holder back from the tag.
		if (convertView == null) {
			// inflate the layout
			view = inflater.inflate(R.layout.fragment_cart_listitem, parent, false);
			ViewScaler.scaleContentView((ViewGroup) view);

			// well set up the ViewHolder
			holder = new CartGroupItemViewHolder(this);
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
			// Only this holder has the selection mark, though both cart adapters inflate
			// fragment_cart_listitem.
			holder.selectedMark = (FrameLayout) view.findViewById(R.id.selected_mark_layout);

			// store the holder with the view.
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CartGroupItemViewHolder) view.getTag();
		}

		// Binding and listeners run on both paths, so reused rows get the current item and
		// position.
		bindItem(holder, section, row);

		bindClickListeners(holder, section, row);
		
		return view;
	}

	@Override
	public int getSectionCount() {
		return sections.size();
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		View view = null;
		CartGroupHeaderViewHolder holder;

		// Headers follow the same inflate-once, reuse-by-tag pattern as rows.
		if (convertView == null) {
			view = inflater.inflate(R.layout.fragment_cart_listheader, parent, false);
			ViewScaler.scaleContentView((ViewGroup) view);

			holder = new CartGroupHeaderViewHolder(this);
			holder.titleText = (TextView) view.findViewById(R.id.textview_cart_listheader_title);
			holder.countText = (TextView) view.findViewById(R.id.textview_cart_listheader_count);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CartGroupHeaderViewHolder) view.getTag();
		}

		// The header shows the section's name.
		holder.titleText.setText(sections.get(section).getName().toString());
		
		return view;
	}

	@Override
	public void inputGoodsSure(int input, int section, int row) {
		// Saves a count for one row, then notifyDataSetChanged rebinds the visible rows so they
		// show it.
		saveBuyNum(section, row, input);
		notifyDataSetChanged();
	}

}
