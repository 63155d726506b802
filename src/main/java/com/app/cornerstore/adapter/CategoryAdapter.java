/*
 * Shows category menu rows, each with an optional icon, a name, an item count and a background
 * that marks the selected entry. The icon is picked by comparing the item's col3 code with a fixed
 * set of strings. Views are looked up once when a row is inflated and reused through the tag.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.SortMenuEntity;
import com.app.cornerstore.util.ViewScaler;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private List<SortMenuEntity> items;
    private Context context;

    public CategoryAdapter(final Context context, final List<SortMenuEntity> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public SortMenuEntity getItem(final int position) {
        // Returns the entity type directly, so getView reads its fields without casting.
        return this.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View row, final ViewGroup parent) {
        CategoryViewHolder holder = null;
        if (row == null) {
            // Inflating against the parent without attaching lets the row keep layout parameters
            // that fit the list.
            row = LayoutInflater.from(this.context).inflate(R.layout.item_classify_all, parent, false);
            ViewScaler.scaleContentView((ViewGroup) row);
            holder = new CategoryViewHolder(this);
            holder.icon = (ImageView) row.findViewById(R.id.category_icon);
            holder.nameText = (TextView) row.findViewById(R.id.category_text_name);
            holder.countText = (TextView) row.findViewById(R.id.category_text_count);
            holder.rowLayout = (LinearLayout) row.findViewById(R.id.category_item_layout);
            row.setTag(holder);
        } else {
            holder = (CategoryViewHolder) row.getTag();
        }
        // Codes are matched exactly, so the data must use these spellings as written, including
        // the "ioc-" prefixes and the space in "ioc- adult"; "icon-all" and "icon-price" hide the
        // icon.
        if (getItem(position).getCol3().equals("icon-all")) {
            holder.icon.setVisibility(View.GONE);
        } else if (getItem(position).getCol3().equals("icon-price")) {
            holder.icon.setVisibility(View.GONE);
        } else if (getItem(position).getCol3().equals("icon-drink")) {
            // Icon-bearing codes set VISIBLE again because a recycled row may have been hidden by
            // "icon-all" or "icon-price".
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.yinliao_bg);
        } else if (getItem(position).getCol3().equals("icon-beer")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.jiushui_bg);
        } else if (getItem(position).getCol3().equals("icon-food")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.shushi_bg);
        } else if (getItem(position).getCol3().equals("icon-snackfoods")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.xiuxian_bg);
        } else if (getItem(position).getCol3().equals("icon-sugar")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.tangguo_bg);
        } else if (getItem(position).getCol3().equals("icon-oil")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.liangyou_bg);
        } else if (getItem(position).getCol3().equals("ioc-work")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.bangong_bg);
        } else if (getItem(position).getCol3().equals("ioc-cake")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.binggan_bg);
        } else if (getItem(position).getCol3().equals("ioc- adult")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.chengren_bg);
        } else if (getItem(position).getCol3().equals("ioc-freeze")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.lendong_bg);
        } else if (getItem(position).getCol3().equals("icon-clean")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.qingjie_bg);
        } else if (getItem(position).getCol3().equals("icon-daily")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.riyong_bg);
        } else if (getItem(position).getCol3().equals("icon-wash")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.xihu_bg);
        } else if (getItem(position).getCol3().equals("icon-smoke")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.yan_bg);
        }
        holder.nameText.setText(getItem(position).getName());
        // The count is turned into text; passing an int straight to setText would be read as a
        // string resource id.
        holder.countText.setText(String.valueOf(getItem(position).getItemCount()));
        // The adapter keeps no selection state of its own; the highlight follows each entity's
        // isSelecter flag, white when set and R.color.little_grey_bg otherwise.
        if (getItem(position).isSelecter()) {
            holder.rowLayout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        } else {
            holder.rowLayout.setBackgroundColor(this.context.getResources().getColor(R.color.little_grey_bg));
        }
        return row;
    }
}
