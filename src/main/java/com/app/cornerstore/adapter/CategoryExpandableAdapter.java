/*
 * Feeds a two-level category menu to an expandable list. Groups come from a list of top-level menu
 * entries, and each group's children are looked up in a map keyed by the group's name. Group rows
 * are sized from the screen width, read once in the constructor, and both row types are colored by
 * each entry's selection flag. Rows are reused when convertView is given, so every bind sets text,
 * color and icon or background for both the selected and unselected state.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.ExpandableListBase;
import com.app.cornerstore.entity.SecondMenuEntity;
import com.app.cornerstore.entity.SortMenuEntity;
import com.app.cornerstore.util.ViewScaler;

import java.util.List;
import java.util.Map;

public class CategoryExpandableAdapter extends ExpandableListBase {

	private Context context;

	/**
	 * Keyed by group name, not position, so two groups with the same name share one child list,
	 * and a group name missing from the map makes getChild and the child methods throw
	 * NullPointerException.
	 */
	private Map<String, List<SecondMenuEntity>> childrenByGroup;
	private List<SortMenuEntity> groups;

	private int screenWidth;

	public CategoryExpandableAdapter(Context context,
			List<SortMenuEntity> groups,
			Map<String, List<SecondMenuEntity>> childrenByGroup) {

		this.context = context;
		this.groups = groups;
		this.childrenByGroup = childrenByGroup;

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		// Read only here, so the row height keeps the width the screen had when the adapter was
		// built.
		screenWidth = outMetrics.widthPixels;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		String rootName = groups.get(groupPosition).getName();
		return childrenByGroup.get(rootName).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions within their group, so children of different groups share the same
		// ids.
		return childPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.category_list_group, null);
			// Scaling runs only on a fresh inflate, so a reused row is not scaled a second time.
			ViewScaler.scaleContentView((ViewGroup) convertView);
		}

		// Height is screenWidth / 5 with integer division, e.g. a 1080 px wide screen gives 216 px
		// rows; it is set again on every bind.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, screenWidth / 5);
		convertView.setLayoutParams(params);

		SortMenuEntity info = groups.get(groupPosition);
		TextView tvTitle = (TextView) convertView
				.findViewById(R.id.tv_group_name);

		tvTitle.setText(info.getName());
		ImageView image = (ImageView) convertView.findViewById(R.id.img_icon);
		image.setImageResource(info.getImageId());
		// Both branches set the color, so a recycled row that showed a selected group does not
		// keep the red text.
		if (info.isSelecter()) {
			tvTitle.setTextColor(context.getResources().getColor(
					R.color.main_red));
		} else {
			tvTitle.setTextColor(context.getResources().getColor(
					R.color.menu_group_name_color));
		}

		return convertView;
	}

	@Override
	public View getRealChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.category_list_item, null);
			ViewScaler.scaleContentView((ViewGroup) convertView);
		}

		String rootName = groups.get(groupPosition).getName();
		SecondMenuEntity info = childrenByGroup.get(rootName).get(childPosition);

		TextView textView = (TextView) convertView
				.findViewById(R.id.tv_item_name);
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.img_selected);
		RelativeLayout layout = (RelativeLayout) convertView
				.findViewById(R.id.list_item);

		textView.setText(info.getName());

		if (info.isChoose()) { // 如果选中，就设置选中的颜色和画圆点
			imageView.setVisibility(View.VISIBLE);
			textView.setTextColor(context.getResources().getColor(
					R.color.main_red));

			layout.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.child_select));
		} else {
			// This branch resets the dot, background and color, so a reused row does not keep the
			// selected look.
			imageView.setVisibility(View.GONE);
			layout.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.child));
			textView.setTextColor(context.getResources().getColor(
					R.color.menu_group_name_color));
		}

		return convertView;
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		String rootName = groups.get(groupPosition).getName();
		// Uses the same name lookup as getChild, so the count and the children always come from
		// the same list.
		return childrenByGroup.get(rootName).size();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
