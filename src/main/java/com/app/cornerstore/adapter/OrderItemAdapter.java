/*
 * Lists the goods bought from one shop in an order, showing name, spec, a quantity and a "¥" price
 * from FormatUtils.getTwoDecimals. ShopOrderAdapter creates one of these per shop row and sets it
 * on that row's nested list.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.ShopCartListEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.ViewScaler;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {

    private Context context;
    private List<ShopCartListEntity> items;

    public OrderItemAdapter(final Context context, final List<ShopCartListEntity> items) {
        super();
        this.items = items;
        this.context = context;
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
        OrderItemViewHolder holder = null;
        if (row == null) {
            holder = new OrderItemViewHolder(this);
            // Inflated with no parent, so the item root's layout parameters are not applied.
            row = LayoutInflater.from(this.context).inflate(R.layout.item_order_detail, null);
            ViewScaler.scaleContentView((ViewGroup) row);
            row.setTag(holder);
        } else {
            holder = (OrderItemViewHolder) row.getTag();
        }
        // Views are looked up again on each bind rather than cached at inflation.
        holder.nameText = (TextView) row.findViewById(R.id.sub_listview_text_name);
        holder.specText = (TextView) row.findViewById(R.id.sub_listview_text_spec);
        holder.countText = (TextView) row.findViewById(R.id.sub_listview_text_count);
        holder.priceText = (TextView) row.findViewById(R.id.sub_listview_text_price);
        final ShopCartListEntity cart = this.items.get(position);
        // toString on name and spec needs both to be present on every entry.
        holder.nameText.setText(cart.getPItemName().toString());
        holder.specText.setText(cart.getPItemSpec().toString());
        // A buy count of 3 shows as "x3".
        holder.countText.setText(new StringBuilder("x").append(String.valueOf(cart.getBuyCount())).toString());
        holder.priceText.setText("¥" + FormatUtils.getTwoDecimals(cart.getAreaPrice()));
        return row;
    }
}
