/*
 * Lists an order grouped by shop. Each row shows the shop title, the total item count, the total
 * money and the freight, and nests a MyListView of that shop's goods. Views are found once when a
 * row is inflated and kept in a ShopOrderViewHolder tag.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.entity.CreateOrderListEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.ViewScaler;

import java.util.List;

public class ShopOrderAdapter extends BaseAdapter {

    /**
     * Holds only the adapter built for the most recent row; each row's nested list keeps its own.
     */
    private OrderItemAdapter subAdapter;
    private List<CreateOrderListEntity> items;
    private Context context;

    public ShopOrderAdapter(final Context context, final List<CreateOrderListEntity> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View row, final ViewGroup parent) {
        ShopOrderViewHolder holder = null;
        if (row == null) {
            row = LayoutInflater.from(this.context).inflate(R.layout.item_creatorder_list, parent, false);
            ViewScaler.scaleContentView((ViewGroup) row);
            holder = new ShopOrderViewHolder(this);
            holder.titleText = (TextView) row.findViewById(R.id.button_confirmorder_shopname);
            holder.listView = (MyListView) row.findViewById(R.id.listview_confirmdorder_children);
            holder.freightText = (TextView) row.findViewById(R.id.textview_confirmorder_freight);
            holder.countText = (TextView) row.findViewById(R.id.sub_listview_text_totalcount);
            holder.moneyText = (TextView) row.findViewById(R.id.sub_listview_text_totalmoney);
            row.setTag(holder);
        } else {
            holder = (ShopOrderViewHolder) row.getTag();
        }
        final CreateOrderListEntity order = this.items.get(position);
        // The title is the shop name followed by "配送".
        holder.titleText.setText(new StringBuilder(String.valueOf(order.getSpName().toString())).append("配送").toString());
        // A buy count of 5 reads "共5件".
        holder.countText.setText("共" + String.valueOf(order.getSpBuyCount()) + "件");
        holder.moneyText.setText("¥" + FormatUtils.getOneDecimals(order.getSpBuyMoney()));
        // Freight text is filled only when FormatUtils.compareDouble returns true for the bought
        // money against the start price; otherwise it is cleared so a recycled row shows no stale
        // freight.
        if (FormatUtils.compareDouble(order.getSpBuyMoney(), order.getStartPrice())) {
            holder.freightText.setText("运费:¥" + order.getFreight());
        } else {
            holder.freightText.setText("");
        }
        // A new OrderItemAdapter is set on every bind, so the nested list shows this order's buy
        // list even in a recycled row.
        this.subAdapter = new OrderItemAdapter(this.context, order.getBuyList());
        holder.listView.setAdapter(this.subAdapter);
        return row;
    }
}
