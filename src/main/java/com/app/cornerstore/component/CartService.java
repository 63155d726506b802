/*
 * Keeps the mini-cart badges and price labels in step with the user's shopping cart.
 * remoteCartList runs on a background thread and posts the area and user ids to the cart-list
 * endpoint. If the response carries data, the JSON message is parsed into ShopCartAllEntity groups
 * and passed to countCart on the UI thread; otherwise noGoods hides both badges. countCart
 * rewrites the local "ShopCart" table with one row per bought item and shows the server's totals.
 * countCartFromDb later reads those rows back and recomputes totals for a second badge, so it only
 * reflects what countCart last saved.
 */
package com.app.cornerstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopCartAllEntity;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.entity.ShopCartListEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.HttpSender;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EBean
public class CartService {
	@RootContext
	Context context;
	/**
	 * priceText, countText and cartBadgeFrame are written by countCart from the server totals.
	 */
	@ViewById(R.id.mincartTxtPrice)
	TextView priceText;
	@ViewById(R.id.minCartLabelRight)
	TextView labelRight;
	@ViewById(R.id.minCartLabelLeft)
	TextView labelLeft;
	@ViewById(R.id.miniCartTxtCount)
	TextView countText;
	/**
	 * dbCountText, dbPriceText and dbCartBadgeFrame are written only by countCartFromDb from the
	 * saved rows.
	 */
	@ViewById(R.id.miniCartValidateCount)
	TextView dbCountText;
	@ViewById(R.id.menu_price)
	TextView dbPriceText;
	
	@ViewById(R.id.miniCartBadgeFrame)
	FrameLayout cartBadgeFrame;
	@ViewById(R.id.miniCartValidateFrame)
	FrameLayout dbCartBadgeFrame;
	
	/**
	 * Both handles are recreated on every call and open the same "ShopCart" database, so rows
	 * written through one are read through the other.
	 */
	private DbUtils cartDbUtils;
	private DbUtils cartDbUtilsRead;

	/**
	 * 从集合shopCarts 获取到购物车商品List，存到本地SQLite数据库 
	 * 最后获取到下单商品的总数量和总价格展示出来
	 *@param shopCarts
	 */
	@UiThread
	public void countCart(List<ShopCartAllEntity> shopCarts) {

		// 第一步先创建DbUtils的操作
		cartDbUtils = DbUtils.create(context, "ShopCart");
		// 第二步删除dataBase里面所有的老数据
		try {
			// Dropping the table removes every old row, so the saved rows mirror only the latest
			// server cart. A failed drop is only logged, and saving goes ahead.
			cartDbUtils.dropTable(ShopCartEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}

		List<ShopCartEntity> dbGoods = new ArrayList<ShopCartEntity>();
		// 第三步把商品存到本地DataBase，同时计算总数量和总价格
		int countNum = 0; // 购物车货商品总数量
		double countPrice = 0; // 购物车商品总价格

		// The totals come from each group's server-reported spBuyCount and spBuyMoney, not from
		// the item rows. For example, groups with 3 and 2 items and 10.5 and 4.0 money give
		// countNum 5 and countPrice 14.5.
		for (int i = 0; i < shopCarts.size(); i++) {

			countNum = countNum + shopCarts.get(i).getSpBuyCount();
			countPrice = countPrice + shopCarts.get(i).getSpBuyMoney();
			for (int j = 0; j < shopCarts.get(i).getBuyList().size(); j++) {
				ShopCartEntity goods = new ShopCartEntity();
				// Each buyList element is cast to ShopCartListEntity, so any other element type
				// throws ClassCastException here.
				goods.setGoodsId(((ShopCartListEntity) shopCarts.get(i).getBuyList().get(j)).getPItemId());
				goods.setGoodsNumber(((ShopCartListEntity) shopCarts.get(i).getBuyList().get(j)).getBuyCount());

				goods.setGoodsPrice(((ShopCartListEntity) shopCarts.get(i).getBuyList().get(j)).getAreaPrice());
				dbGoods.add(goods);
			}
		}

		try {
			cartDbUtils.saveAll(dbGoods);
		} catch (DbException e) {
			e.printStackTrace();
		}

		// The badge font shrinks as the count gains digits: 1 to 99 gives 12, 100 to 999 gives 9,
		// and 1000 or more gives 7. Zero and negative counts also fall to 12.
		if (countNum > 99 && countNum < 1000) {
			countText.setTextSize(9);
		} else if (countNum > 999) {
			countText.setTextSize(7);
		} else {
			countText.setTextSize(12);
		}

		// An empty cart hides the badge and clears the price, but leaves the old count text in the
		// hidden view.
		if (countNum == 0) {
			cartBadgeFrame.setVisibility(View.GONE);
			priceText.setText("");
		} else {
			cartBadgeFrame.setVisibility(View.VISIBLE);

			countText.setText(String.valueOf(countNum));
			priceText.setText("¥" + FormatUtils.getTwoDecimals(countPrice));
		}
	}

	/**
	 * 从Dbutils本地数据库里面得到商品的数值
	 */
	public void countCartFromDb() {

		// 第一步先创建DbUtils的操作
		cartDbUtilsRead = DbUtils.create(context, "ShopCart");

		// No @UiThread here, yet the method writes views, so callers must already be on the UI
		// thread.
		try {
			List<ShopCartEntity> dbList = cartDbUtilsRead
					.findAll(ShopCartEntity.class);

			// 数据库存在
			if (dbList != null) {
				int sum = 0;
				double totalSum = 0;
				// Unlike countCart, the total is rebuilt as price times quantity per row. For
				// example, rows of 2 at 3.5 and 1 at 10.0 give sum 3 and totalSum 17.0.
				for (int i = 0; i < dbList.size(); i++) {
					sum = sum + dbList.get(i).getGoodsNumber();
					totalSum = totalSum
							+ dbList.get(i).getGoodsPrice()
							* dbList.get(i).getGoodsNumber();
				}
				
				if (sum > 99 && sum < 1000) {
					dbCountText.setTextSize(9);
				} else if (sum > 999) {
					dbCountText.setTextSize(7);
				} else {
					dbCountText.setTextSize(12);
				}

				// An empty table gives sum 0, which hides the second badge.
				if (sum == 0) {
					dbCartBadgeFrame.setVisibility(View.GONE);
					dbPriceText.setText("");
				} else {
					dbCartBadgeFrame.setVisibility(View.VISIBLE);
					dbPriceText.setText("¥" + FormatUtils.getTwoDecimals(totalSum));
					dbCountText.setText(String.valueOf(sum));
				}
			}

		} catch (DbException e) {
			// On a database error the views are left unchanged.
			e.printStackTrace();
		}
	}

	/**
	 * 没有商品,购物车商品数量和总价都隐藏
	 */
	@UiThread
	public void noGoods() {
		// The null checks let this run even when the badge views were never bound. Only visibility
		// changes; the text is left as it was.
		if (cartBadgeFrame != null) {
			cartBadgeFrame.setVisibility(View.GONE);
		}
		if (dbCartBadgeFrame != null) {
			dbCartBadgeFrame.setVisibility(View.GONE);
		}
	}

	/**
	 * The HTTP call blocks, which is why this runs in the background. countCart and noGoods post
	 * back to the UI thread.
	 */
	@Background
	public void remoteCartList(String areaid, String userid, HttpSender httpSender) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("areaid", areaid));
		params.add(new BasicNameValuePair("userid", userid));

		String url = "http://www.shop.example/CornerV2/Mobile/SpCart/KDBCartList.do";
		ResultBean result = httpSender.sendSyncHttpRequest(params, url);

		// 请求成功且有数据时统计购物车，否则隐藏购物车数量和总价
		if (result.isSuccess() && !TextUtils.isEmpty(result.getMessage()
						.toString())) {
			List<ShopCartAllEntity> shopCarts = JSON.parseArray(result
					.getMessage().toString(), ShopCartAllEntity.class);
			countCart(shopCarts);
		} else {
			noGoods();
		}

	}
}
