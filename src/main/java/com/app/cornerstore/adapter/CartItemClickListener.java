/*
 * Handles taps on one cart row's count, plus and minus views, reading the current count from the
 * adapter's cartGoods at click time. Plus and minus update the row's text and styling at once and
 * then call updateCart. Tapping the count opens GoodsCountDialog, whose result returns through the
 * adapter's inputGoodsSure.
 */
package com.app.cornerstore.adapter;

import android.view.View;
import android.widget.ImageView;

import com.app.cornerstore.R;
import com.app.cornerstore.dialog.GoodsCountDialog;

public class CartItemClickListener implements View.OnClickListener {

    final CartAdapter adapter;
    int position;
    CartViewHolder holder;

    public CartItemClickListener(final CartAdapter adapter, final int position, final CartViewHolder holder) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // Read on each click, so it reflects updateCart calls from earlier taps on the same row.
        final int count = this.adapter.cartGoods.get(this.position).getNum();
        switch (view.getId()) {
        case R.id.text_goods_count://弹出dialog
            // The dialog starts from the displayed count text and the row position, which
            // inputGoodsSure later receives as id.
            this.adapter.goodsDialog = new GoodsCountDialog(this.adapter.context, this.holder.countText.getText().toString(), this.position);
            this.adapter.goodsDialog.show();
            this.adapter.goodsDialog.setInputGoods(this.adapter);
            break;
        case R.id.button_goods_add://向购物车添加商品
            final ImageView startView = new ImageView(this.adapter.context);
            startView.setImageResource(R.drawable.sign);
            final int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在窗口的X、Y坐标
            // The plus button's position in the window is where the animation starts; nothing
            // animates if no CartAnimator was set.
            view.getLocationInWindow(start_location);
            if (this.adapter.cartAnim != null) {
                this.adapter.cartAnim.setAnim(startView, start_location);
            }
            final int count_plus = count + 1;
            this.holder.countText.setText(String.valueOf(count_plus));
            if (count_plus > 0) {
                this.holder.stateIcon.setImageResource(R.drawable.subtract_click_bg);
                this.holder.countText.setBackgroundResource(R.drawable.number_click_bg);
                this.holder.countText.setTextColor(this.adapter.context.getResources().getColor(R.color.little_red));
            }
            this.adapter.updateCart(this.position, count_plus, 2);
            break;
        case R.id.view_goods_state: //从购物车减少商品
            // At zero the tap does nothing, so the count never drops below zero from here;
            // reaching zero restores the default styling.
            if (count != 0) {
                final int count_subtract = count - 1;
                if (count_subtract == 0) {
                    this.holder.stateIcon.setImageResource(R.drawable.subtract_default_bg);
                    this.holder.countText.setBackgroundResource(R.drawable.number_default_bg);
                    this.holder.countText.setTextColor(this.adapter.context.getResources().getColor(R.color.grey_black));
                }
                this.holder.countText.setText(String.valueOf(count_subtract));
                this.adapter.updateCart(this.position, count_subtract, 1);
            }
            break;
        default:
            break;
        }
    }
}
