/*
 * Binds orders to list rows. getView inflates a row once, caches its views in a MyOrderViewHolder
 * kept in the row's tag, and then on every bind fills the header. It then chooses the status text,
 * support text and action button from the order's status and support method, and gives the nested
 * goods list a new GoodsAdapter. Listener objects made on each bind capture the order being shown,
 * so clicks act on it, and the receive button goes through the receiveOrderListener set by
 * setReceiveOrder.
 */
package com.app.cornerstore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.entity.MyOrderEntity;
import com.app.cornerstore.entity.OrderListEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.ViewScaler;

import java.util.List;

/**
 * Adapter for the order list. Each row shows one order's header and its own nested goods list,
 * which has a separate GoodsAdapter.
 */
public class MyOrderListAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows and passed to every GoodsAdapter. It is package-private, so other
	 * classes in this package can reach it.
	 */
	Context context;
	/**
	 * The list is held by reference, and getCount and getView read it directly, so a change to it
	 * appears only after notifyDataSetChanged.
	 */
	private List<MyOrderEntity> orders;
	
	private List<List<OrderListEntity>> goodsLists;
	
	private GoodsAdapter goodsAdapter;
	
	/**
	 * Package-private so that MyOrderReceiveClickListener can read it when a click happens. It
	 * stays null until setReceiveOrder is called, and while it is null the receive button does
	 * nothing.
	 */
	MyOrderReceiveListener receiveOrderListener;
	
	private WeiXinPayListener weiXinPayListener;
	
	/**
	 * Sent to the detail screen as the "page" extra. It stays 0 until setPage is called.
	 */
	int page;

	/**
	 * Neither constructor copies the list of orders, so the caller's list is the adapter's data.
	 */
	public MyOrderListAdapter(Context context, List<MyOrderEntity> orders) {
		this.context = context;
		this.orders = orders;
	}

	public MyOrderListAdapter(Context context, List<MyOrderEntity> orders,
			List<List<OrderListEntity>> goodsLists) {
		this.context = context;
		this.orders = orders;
		this.goodsLists = goodsLists;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an order's id shifts when orders before it are added or removed.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyOrderViewHolder holder;

		// A holder is built only when a row is first inflated. Recycled rows reuse it through the
		// view tag.
		if (convertView == null) {
			holder = new MyOrderViewHolder(this);

			// The row is inflated with a null parent, which is why the lint warning is suppressed.
			// As a result, the layout_ attributes on the root element are not applied by the
			// inflater.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_list2, null);
			// Scaling runs once per inflation and not per bind, so recycled rows keep their scaled
			// sizes without being scaled again.
			ViewScaler.scaleContentView((ViewGroup)convertView);
			// 头部

			holder.orderIdText = (TextView) convertView.findViewById(R.id.orderlist_id);
			holder.statusText = (TextView) convertView.findViewById(R.id.orderlist_status);
			holder.totalSizeText = (TextView) convertView.findViewById(R.id.orderlist_code);
			holder.priceText = (TextView) convertView.findViewById(R.id.orderlist_price);
			holder.actionButton = (Button) convertView.findViewById(R.id.orderlist_action);
			
			// 商品列表
			holder.goodsList = (MyListView) convertView.findViewById(R.id.orderlist_goods);
			holder.detailLink = (TextView) convertView.findViewById(R.id.orderlist_detail);
			holder.supportText = (TextView) convertView.findViewById(R.id.orderlist_support);

			holder.expandLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout_orderList_expand);
			holder.expandHint = (TextView) convertView.findViewById(R.id.orderList_expand_hint);
			holder.expandLabel = (TextView) convertView.findViewById(R.id.orderList_expand_label);
			holder.expandIcon = (ImageView) convertView.findViewById(R.id.orderList_expand_icon);
			

			// The else branch depends on this tag, so every view passed back as convertView must
			// have been made by this method.
			convertView.setTag(holder);
		} else {
			holder = (MyOrderViewHolder) convertView.getTag();
		}

		// 设置头部
		MyOrderEntity entity = orders.get(position);
		// This needs a non-null order id, because toString() is called on it directly.
		holder.orderIdText.setText(entity.getOrderid().toString());
		// Appending an empty string makes the total a String. setText then shows the value instead
		// of treating a number as a string resource id.
		holder.totalSizeText
				.setText(entity.getDetail().getTotalSize() + "");
		holder.priceText.setText(
				"¥" + FormatUtils.getTwoDecimals(entity.getOrderprice()));
		
		// Rows are recycled, so each branch sets the status, support text and action button itself
		// instead of relying on layout defaults.
		switch (entity.getStatus()) {
		// Statuses 1, 2 and 3 share one branch: all three read as delivering and then differ only
		// by support method.
		case 1:
		case 2:
		case 3:
			holder.statusText.setText(R.string.orderlist_order_status_deliverying);
			// Support method 2 shows no support text and no action button.
			if(entity.getSupportmetho()==2){
				holder.supportText.setText("");
				holder.actionButton.setVisibility(View.GONE);
			}else if(entity.getSupportmetho()==4){
				if(entity.getSupportStatus()==1){//已支持
					holder.supportText.setText(R.string.orderlist_support_support);
					holder.actionButton.setVisibility(View.GONE);
					
				}else if(entity.getSupportStatus() == 0){//支持中
					// Only method 4 with support status 0 gets the pay button. Setting a new
					// listener replaces the one left by a previous order on this row.
					holder.supportText.setText("");
					holder.actionButton.setVisibility(View.VISIBLE);
					holder.actionButton.setText(R.string.orderlist_pay);
					holder.actionButton.setOnClickListener(
						new PayClickListener(MyOrderListAdapter.this, entity));			
				}
			}else if(entity.getSupportmetho()==1){//代收成功
				holder.actionButton.setVisibility(View.GONE);
				holder.supportText.setText(R.string.orderlist_support_cash);
			}else if(entity.getSupportmetho()==3){//pos代刷成功
				holder.actionButton.setVisibility(View.GONE);
				holder.supportText.setText(R.string.orderlist_support_card);
			}
			break;
		// Status 4 is the only case whose button confirms receipt, and its support text is always
		// cleared.
		case 4:
			holder.statusText.setText(R.string.orderlist_order_status_placed);
			holder.supportText.setText("");
			holder.actionButton.setText(R.string.orderlist_receive);
			holder.actionButton.setVisibility(View.VISIBLE);
			// For status 4, the button confirms receipt through the MyOrderReceiveListener set by the fragment.
			holder.actionButton.setOnClickListener(new MyOrderReceiveClickListener(MyOrderListAdapter.this, entity));
			break;
		// The support text is cleared first, so any support method other than 1, 3 or 4 leaves it
		// empty.
		case 5:
			holder.supportText.setText("");
			if(entity.getSupportmetho()==1){
				holder.supportText.setText(R.string.orderlist_support_cash);
			}else if(entity.getSupportmetho()==3){
				holder.supportText.setText(R.string.orderlist_support_card);
			}else if(entity.getSupportmetho()==4){
				holder.supportText.setText(R.string.orderlist_support_support);
			}
			holder.statusText.setText(R.string.orderlist_order_status_suc);
			holder.actionButton.setVisibility(View.GONE);
			break;
		// Status 6 hides the button and clears the support text whatever the support method is.
		case 6:
			holder.statusText.setText(R.string.orderlist_order_status_discancle);
			
			holder.supportText.setText("");
			holder.actionButton.setVisibility(View.GONE);
			break;
		// Any other status value leaves the status text, support text and action button untouched.
		default:
			break;
		}

		// 设置商品列表
		List<OrderListEntity> goodsList = orders.get(position)
				.getDetail().getList();
		// More than three goods shows the expand bar. GoodsAdapter starts with only the first
		// three visible.
		if (goodsList.size() > 3) {
			// For example, an order with 4 goods shows the bar and one with exactly 3 hides it,
			// because the test is strictly greater than 3.
			holder.expandLayout.setVisibility(View.VISIBLE);
		}else{
			holder.expandLayout.setVisibility(View.GONE);
		}
		// A new GoodsAdapter is made on every bind, so the goods list starts collapsed each time a
		// row is rebound. The field holds only the adapter of the last bound row.
		goodsAdapter = new GoodsAdapter(goodsList, context, holder.expandHint, holder.expandLabel, holder.expandIcon);		
		// Setting a new adapter on the nested list replaces the goods of whatever order this
		// recycled row showed before.
		holder.goodsList.setAdapter(goodsAdapter);
		// The detail link and goods item clicks both pass the order id, order number and current
		// page.
		holder.detailLink.setOnClickListener(new PageDetailClickListener(MyOrderListAdapter.this, entity));

		// The item-click listener is replaced on every bind, so goods clicks always refer to the
		// order now shown in the row.
		holder.goodsList.setOnItemClickListener(
			new OrderItemClickListener(MyOrderListAdapter.this, entity));
		return convertView;
	}

	/**
	 * Listeners read this at click time, so a new value also applies to rows already on screen.
	 */
	public void setPage(int page){
		this.page=page;
	}

	/**
	 * This takes effect on the next click, even on rows already bound, because
	 * MyOrderReceiveClickListener reads the field at click time. Passing null makes the receive
	 * button do nothing.
	 */
	public void setReceiveOrder(MyOrderReceiveListener listener) {
		receiveOrderListener = listener;
	}

	public void setWeiXinPay(WeiXinPayListener listener) {
		weiXinPayListener = listener;
	}
	

}
