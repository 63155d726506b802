/*
 * Shows a paged list of goods for the store given by the spId extra and the shop-boss store group,
 * with a cart badge and total price. onCreate reads the user, area and group from AppState, counts
 * the cart, builds the list and starts remoteGoods. remoteGoods posts the current page on a
 * background thread and passes the result to uiGoods or uiNoGoods on the UI thread. uiGoods sets
 * each item's buy count from the local ShopCart database before appending it. Leaving by the back
 * key or any of the three clickable ids uploads the cart when online.
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.adapter.CartListAdapter;
import com.app.cornerstore.adapter.CartTotals;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.component.CartComponent;
import com.app.cornerstore.component.CartService;
import com.app.cornerstore.customview.XListView;
import com.app.cornerstore.customview.XListViewListener;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.HttpSender;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CoudanActivity extends BaseActivity implements XListViewListener {

    @Extra("spId")
    String spId;

    @Bean
    NetworkHelper networkChecker;

    @Bean
    CartComponent cartUploader;

    @Bean
    CartService cartService;

    @Bean
    StringResources shopConfig;

    @Bean
    ToastHelper toastHelper;

    @ViewById(R.id.tv_title)
    TextView titleView;

    @ViewById(R.id.lv_goods)
    XListView goodsListView;

    @ViewById(R.id.fl_buy_count)
    FrameLayout cartBadgeLayout;

    @ViewById(R.id.tv_cart_count)
    TextView countText;

    @ViewById(R.id.tv_total_price)
    TextView priceText;

    // 商品列表
    private List<GoodsListEntity> goodsList;

    private CartListAdapter goodsAdapter;
    private HttpSender httpHelper;
    private int pageIndex = 1;
    private int groupId;
    
    private String userId;
    private String areaId;

    private Handler messageHandler = new CoudanHandler(this);
    
    private DbUtils dbUtils;

    /**
     * Leaves userId, groupId and areaId unchanged when AppState.shopBoss is null, and leaves
     * groupId and areaId unchanged when the boss has no store.
     */
    private void loadUserStore() {
        ShopBossEntity shopBoss = AppState.shopBoss;
        if (shopBoss != null) {
            userId = shopBoss.getUser().getId();
            if (shopBoss.getStore() != null) {
                groupId = shopBoss.getStore().getSpGroupId();
                areaId = shopBoss.getStore().getAreaid();
            }
        }
    }

    /*
     * 更新购物车总条数及总价格。
     */
    void showCartSummary(Message msg) {
        // Expects msg.obj to be a CartTotals; any other object throws a ClassCastException.
        CartTotals totals = (CartTotals) msg.obj;
        // The badge text shrinks as the count gets longer: 0 to 99 uses size 12, 100 to 999 size
        // 9, and 1000 and above size 7, so 150 gives 9.
        if (totals.getTempNumber() > 99 && totals.getTempNumber() < 1000) {
            countText.setTextSize(9);
        } else if (totals.getTempNumber() > 999) {
            countText.setTextSize(7);
        } else {
            countText.setTextSize(12);
        }

        if (totals.getTempNumber() == 0) {
            cartBadgeLayout.setVisibility(View.GONE);
            priceText.setText("");
        } else {
            cartBadgeLayout.setVisibility(View.VISIBLE);
            priceText.setText("¥" + FormatUtils.getTwoDecimals(totals.getTempDouble()));
            countText.setText(String.valueOf(totals.getTempNumber()));
        }

        priceText.setText("¥" + FormatUtils.getTwoDecimals(totals.getTempDouble()));
        countText.setText(String.valueOf(totals.getTempNumber()));
    }

    /*
     * 初始化商品列表
     */
    private void initList() {
        // The adapter keeps this list object, so later pages are appended to it rather than
        // replacing it.
        goodsList = new ArrayList<GoodsListEntity>();
        goodsAdapter = new CartListAdapter(goodsList, this, messageHandler);
        goodsListView.setAdapter(goodsAdapter);
        // Pull-to-refresh is off and only load-more paging is used, which is why onRefresh is
        // empty.
        goodsListView.setPullRefreshEnable(false);
        goodsListView.setXListViewListener(this);
    }

    /*
     * 页面初始化加载操作
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_coudan);

        // Must run before remoteGoods so groupId is filled when the request is built.
        loadUserStore();
        
        titleView.setText(R.string.btn_title_coudan);
        httpHelper = new HttpSender(this);
        
        cartService.countCartFromDb();
        
        initList();
        remoteGoods();
    }

    /**
     * 手机自带返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press uploads the cart, or shows a toast when offline, and then still goes
        // to super, which handles the back key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (networkChecker.isConnected()) {
                cartUploader.uploadCart(userId, areaId, httpHelper, 6);
            } else {
                toastHelper.showToast(shopConfig.noNetworkText);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击查看购物车
     */
    @Click({ R.id.ibtn_to_cart, R.id.rl_cart, R.id.ibtn_back })
    public void toShopCart() {
        if (networkChecker.isConnected()) {
            cartUploader.uploadCart(userId, areaId, httpHelper, 6);
        } else {
            toastHelper.showToast(shopConfig.noNetworkText);
        }
    }

    @Background
    public void remoteGoods() {
        // 远端获取商品列表
        RequestParams requestParams = new RequestParams();
        // pageIndex starts at 1 and onLoadMore raises it before each further request.
        requestParams.addBodyParameter("spGroupId", String.valueOf(groupId));
        requestParams.addBodyParameter("spId", spId);
        requestParams.addBodyParameter("pageIndex", String.valueOf(pageIndex));
        String url = "http://www.cornerstore.example/CornerV2/Mobile/Plant/PlantItemList.do";
        ResultBean result = httpHelper.sendSyncHttpRequest(requestParams, url);
        if (result.isSuccess()) {
            uiGoods(JSON.parseArray(result.getMessage().toString(), GoodsListEntity.class));
        } else {
            uiNoGoods();
        }
    }

    @UiThread
    public void uiGoods(List<GoodsListEntity> datas) {
    	// Reads every saved cart row from the "ShopCart" database; on a DbException the list stays
    	// null and the buy counts stay as the server sent them.
    	dbUtils = DbUtils.create(this, "ShopCart");
        List<ShopCartEntity> shopCarts = null;
		try {
			shopCarts = dbUtils.findAll(ShopCartEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
        if(shopCarts != null){
            for(GoodsListEntity goods : datas){
                for(ShopCartEntity cartItem : shopCarts){
                    // For each goods item, the cart rows are scanned until the ids match: the
                    // match sets the buy count and stops the scan, and each miss before it sets 0.
                    // An item absent from a non-empty cart therefore ends at 0.
                    if(goods.getId().equals(cartItem.getGoodsId())){
                    	goods.setBuyNum(cartItem.getGoodsNumber());
                    	break;
                    }else{
                    	goods.setBuyNum(0);
                    }
                }
            }
        }
        // 与当前的商品列表做合并处理
        goodsList.addAll(datas);
        goodsAdapter.notifyDataSetChanged();
        goodsListView.stopLoadMore();
        // Load-more is offered once more than 9 goods are held in total: a first page of 10
        // enables it, a first page of 6 does not.
        if (goodsList.size() > 9) {
            goodsListView.setPullLoadEnable(true);
        } else {
            goodsListView.setPullLoadEnable(false);
        }
    }

    @UiThread
    public void uiNoGoods() {
        // A failed page ends the loading indicator and turns load-more off.
        goodsListView.stopLoadMore();
        goodsListView.setPullLoadEnable(false);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        remoteGoods();
    }
}
