/*
 * Shows the shopping cart as a list of shops and their goods, keeps the count, price and freight
 * labels in step with the checked items, and drives edit, delete and checkout. init loads the cart
 * on a background thread; countCart then fills the shared shops list on the UI thread and marks
 * everything chosen. Later edits come from two sources: the checkboxes and buttons here, and
 * messages the adapter may send to the handler, which it receives in init. Deletions remove rows
 * from the local database first, then call the server, then reload the whole list.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.adapter.ShopListAdapter;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopCartAllEntity;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.entity.TempEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.HttpSender;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * AndroidAnnotations generates a subclass that injects the beans and views. Background methods run
 * off the UI thread, and UiThread methods are posted back to it, so view updates must stay in the
 * UiThread methods or the handler.
 */
@EBean
public class CartListComponent {

    @Bean
    ToastHelper         toastHelper;

    @Bean
    StringResources     messages;

    @Bean
    CartComponent       cartService;

    @Bean
    NetworkHelper       network;

    @ViewById(R.id.listview)
    ListView            listView;

    @ViewById(R.id.deletebar)
    RelativeLayout      deleteBar;

    @ViewById(R.id.text_freight)
    TextView            freightText;

    @ViewById(R.id.text_totalprice)
    TextView            totalPriceText;

    @ViewById(R.id.loading_layout)
    LinearLayout        loadingLayout;

    @ViewById(R.id.checkbox_totaldelete)
    CheckBox            deleteAllBox;

    @ViewById(R.id.text_edit)
    TextView            editButton;

    @ViewById(R.id.empty_text)
    LinearLayout        emptyLayout;

    @ViewById(R.id.button_total)
    LinearLayout        checkoutButton;

    @ViewById(R.id.total)
    LinearLayout        settlementBar;

    @ViewById(R.id.checkbox_total)
    CheckBox            selectAllBox;

    @ViewById(R.id.text_errorrefresh)
    TextView            errorText;

    @ViewById(R.id.text_count)
    TextView            countText;

    @ViewById(R.id.loading_date)
    GifView             loadingGif;

    @RootContext
    Context             context;

    @RootContext
    Activity            activity;

    /**
     * The adapter keeps this same list instance, so its contents are replaced in place and never
     * reassigned; a new list would leave the adapter showing stale data.
     */
    List<ShopCartAllEntity> shops;
    private ShopListAdapter     adapter;

    private HttpSender          requester;
    private DbUtils             database;

    /**
     * Both ids are overwritten in init by intent extras; getStringExtra returns null when an extra
     * is absent, so these may become null.
     */
    private String              userId         = "";
    private String              areaId         = "";

    /**
     * Runs on the thread that built the component and is given to the adapter in init. Codes 1, 2,
     * 3, 6 and 7 all trigger a full recount; code 5 displays a price and count that are already
     * computed; code 4 only refreshes freight and the two select-all boxes.
     */
    private Handler             handler        = new Handler() {
                                                   @Override
                                                   public void handleMessage(Message message) {

                                                       if (message.what == 2) {
                                                           updateTotals();
                                                       } else if (message.what == 1) {
                                                           updateTotals();
                                                       } else if (message.what == 3) {
                                                           updateTotals();
                                                       } else if (message.what == 5) {
                                                           TempEntity entity = (TempEntity) message.obj;
                                                           totalPriceText.setText(FormatUtils.getTwoDecimals(entity.getTempDouble()));
                                                           countText.setText(String.valueOf(entity.getTempNumber()));
                                                       } else if (message.what == 6) {
                                                           updateTotals();
                                                       } else if (message.what == 7) {
                                                           updateTotals();
                                                       }

                                                       // Freight here uses the shop-level totals spBuyMoney
                                                       // and spBuyCount rather than summing the items. The
                                                       // code also returns early, so code 4 never changes
                                                       // the price or count labels.
                                                       if (message.what == 4) {
                                                           double freight = 0;
                                                           boolean allChosen = true;
                                                           for (int i = 0; i < shops.size(); i++) {
                                                               BigDecimal shopStartPrice = new BigDecimal(
                                                                       shops.get(i).getStartPrice());
                                                               if (new BigDecimal(shops.get(i).getSpBuyMoney())
                                                                       .compareTo(shopStartPrice) == -1
                                                                       && shops.get(i).getSpBuyCount() != 0) {
                                                                   freight += shops.get(i).getFreight();
                                                               }
                                                               // allChosen becomes false at the first unchosen shop
                                                               // and stays false, so the boxes end up checked only
                                                               // if every shop is chosen; an empty list leaves both
                                                               // checked.
                                                               if (shops.get(i).isChoose() == true && allChosen == true) {
                                                                   allChosen = true;
                                                               } else {
                                                                   allChosen = false;
                                                               }
                                                           }
                                                           selectAllBox.setChecked(allChosen);
                                                           deleteAllBox.setChecked(allChosen);
                                                           freightText.setText("含运费：" + "¥" + FormatUtils.getTwoDecimals(freight));
                                                           return;
                                                       }
                                                   }
                                               };

    /**
     * Recomputes everything from the item-level choose flags. For example, a shop with start price
     * 20 and freight 5 whose chosen items are 2 × 3.5 gives a subtotal of 7, which is below 20, so
     * 5 is added and the price label reads 12.00. Items with a zero buy count add nothing to the
     * count or the subtotal.
     */
    private void updateTotals() {

        int count = 0;
        double price = 0;
        double freight = 0;
        for (int i = 0; i < shops.size(); i++) {
            int number = 0;
            double totalPrice = 0;
            for (int j = 0; j < shops.get(i).getBuyList().size(); j++) {
                if (shops.get(i).getBuyList().get(j).isChoose()
                        && shops.get(i).getBuyList().get(j).getBuyCount() != 0) {
                    number += shops.get(i).getBuyList().get(j).getBuyCount();
                    totalPrice += shops.get(i).getBuyList().get(j).getBuyCount()
                            * shops.get(i).getBuyList().get(j).getAreaPrice();
                }
            }

            // a shop charges freight while its chosen goods stay below its start price
            BigDecimal shopStartPrice = new BigDecimal(shops.get(i).getStartPrice());
            // compareTo returning -1 means strictly below, so reaching the start price exactly
            // removes the freight. The number check keeps a shop with nothing chosen from adding
            // freight.
            if (new BigDecimal(totalPrice).compareTo(shopStartPrice) == -1 && number != 0) {
                freight += shops.get(i).getFreight();
            }
            count += number;
            price += totalPrice;

        }
        totalPriceText.setText(FormatUtils.getTwoDecimals(price + freight));
        countText.setText(String.valueOf(count));
        freightText.setText("含运费：" + "¥" + FormatUtils.getTwoDecimals(freight));

    }

    /**
     * Sets only the shop-level flags; callers then call notifCartListAdapter with the same value
     * so the adapter can apply it to the rows.
     */
    private void setAllChosen(boolean isChoose) {
        for (ShopCartAllEntity shopEntity : shops) {
            shopEntity.setChoose(isChoose);
        }
    }

    /**
     * Runs once the views are bound. The database and HTTP sender must exist before any click
     * handler uses them.
     */
    @AfterViews
    public void init() {
        database = DbUtils.create(context, "ShopCart");
        requester = new HttpSender(context);

        Intent intent = activity.getIntent();
        areaId = intent.getStringExtra("areaid");
        userId = intent.getStringExtra("userid");

        shops = new ArrayList<ShopCartAllEntity>();
        adapter = new ShopListAdapter(context, shops, handler);
        listView.setAdapter(adapter);

        // When offline, the loading area shows the refresh error and nothing is requested; nothing
        // in this code retries automatically.
        if (network.isConnected()) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingGif.setGifImage(R.drawable.loading);
            remoteCartList(areaId, userId, requester);
        }

        else {
            loadingLayout.setVisibility(View.VISIBLE);
            errorText.setText(R.string.error_refresh);
        }

    }

    /**
     * Runs synchronously on a background thread. A failed response or an empty message shows the
     * empty-cart layout instead of a list.
     */
    @Background
    public void remoteCartList(String areaId, String userId, HttpSender requester) {
        List<NameValuePair> nameValue = new ArrayList<NameValuePair>();
        nameValue.add(new BasicNameValuePair("areaid", areaId));
        nameValue.add(new BasicNameValuePair("userid", userId));

        ResultBean response = requester.sendSyncHttpRequest(nameValue,
                "http://www.shop.example/CornerV2/Mobile/SpCart/KDBCartList.do");

        if (!response.isSuccess() || TextUtils.isEmpty(response.getMessage().toString())) {
            nullShopCart();
        } else {
            countCart(JSON.parseArray(response.getMessage().toString(), ShopCartAllEntity.class));
            // An empty JSON array still goes through countCart first, which clears the list and
            // zeroes the labels. Because both calls are queued to the UI thread in this order, the
            // empty layout is then shown over the emptied list.
            if (response.getMessage().toString().equals("[]")) {
                nullShopCart();
            }
        }
    }

    /**
     * Shows the freshly loaded cart with every shop and item chosen, and puts the screen back into
     * non-edit mode.
     */
    @UiThread
    public void countCart(List<ShopCartAllEntity> shopEntity) {
        listView.setVisibility(View.VISIBLE);
        int count = 0;
        double freight = 0;
        double price = 0;

        for (int i = 0; i < shopEntity.size(); i++) {

            count += shopEntity.get(i).getSpBuyCount();
            price += shopEntity.get(i).getSpBuyMoney();

            BigDecimal shopStartPrice = new BigDecimal(shopEntity.get(i).getStartPrice());
            // Unlike the recount and handler code 4, this sums the server totals and does not
            // check for a zero buy count, so a shop with zero money below its start price still
            // adds its freight.
            if (new BigDecimal(shopEntity.get(i).getSpBuyMoney()).compareTo(shopStartPrice) == -1) {
                freight += shopEntity.get(i).getFreight();
            }

            shopEntity.get(i).setChoose(true);

            for (int j = 0; j < shopEntity.get(i).getBuyList().size(); j++) {
                shopEntity.get(i).getBuyList().get(j).setChoose(true);
            }
        }

        countText.setText(String.valueOf(count));
        totalPriceText.setText(FormatUtils.getTwoDecimals(price + freight));
        freightText.setText("含运费:¥" + FormatUtils.getTwoDecimals(freight));

        // Clears and refills the shared list, then notifies the adapter so it redraws the new
        // contents.
        shops.clear();
        shops.addAll(shopEntity);
        adapter.notifyDataSetChanged();
        loadingGif.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        editButton.setText(R.string.edit_word);
        settlementBar.setVisibility(View.VISIBLE);
        deleteBar.setVisibility(View.GONE);

        selectAllBox.setChecked(true);
    }

    /**
     * Passes the cart to CartComponent with mode code 3, using the ids read in init.
     */
    @Click(R.id.back)
    public void back() {
        cartService.uploadCart(userId, areaId, requester, 3);
    }

    /**
     * Calling overridePendingTransition right after finish sets the exit animation for this
     * activity.
     */
    @Click(R.id.text_order_center)
    public void toOrderCenter() {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

    }

    /**
     * The mode is read from the button's own text, so that text must match one of the two string
     * resources exactly or a click does nothing.
     */
    @Click(R.id.text_edit)
    public void edit() {

        if (editButton.getText().toString().equals(context.getResources().getString(R.string.edit_word))) {

            editButton.setText(R.string.complete_word);
            settlementBar.setVisibility(View.GONE);
            deleteBar.setVisibility(View.VISIBLE);
            // Edit mode starts with nothing chosen, so a delete only removes items picked after
            // entering it.
            setAllChosen(false);
            adapter.notifyDataSetChanged();
            adapter.notifCartListAdapter(false);
            deleteAllBox.setChecked(false);
        }

        else if (editButton.getText().toString().equals(context.getResources().getString(R.string.complete_word))) {
            // Leaving edit mode chooses everything again and recounts, since the labels were not
            // updated while the settlement bar was hidden.
            editButton.setText(R.string.edit_word);
            settlementBar.setVisibility(View.VISIBLE);
            deleteBar.setVisibility(View.GONE);
            selectAllBox.setChecked(true);
            setAllChosen(true);
            adapter.notifyDataSetChanged();
            adapter.notifCartListAdapter(true);

            updateTotals();

        }

    }

    /**
     * Collects the chosen items' cart ids into a comma-terminated list, such as "12,15,", while
     * deleting each one's local row by goodsId. If nothing is chosen, an empty string is still
     * sent.
     */
    @Click(R.id.text_complete)
    public void delete() {
        String cartIds = "";

        if (network.isConnected()) {
            try {

                for (int i = 0; i < shops.size(); i++) {
                    for (int j = 0; j < shops.get(i).getBuyList().size(); j++) {
                        if (shops.get(i).getBuyList().get(j).isChoose()) {
                            cartIds += shops.get(i).getBuyList().get(j).getCartId() + ",";
                            database.delete(ShopCartEntity.class,
                                    WhereBuilder.b("goodsId", "=", shops.get(i).getBuyList().get(j).getPItemId()));
                        }
                    }
                }
                // Local rows are deleted before the server is called. A DbException partway
                // through skips this call and leaves the rows already removed deleted.
                deleteGoods(cartIds);

            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            toastHelper.showToast(messages.noNetworkText);
        }

    }

    /**
     * Sends the ids as a query-string parameter on a background thread, then hands the response
     * back to the UI thread.
     */
    @Background
    public void deleteGoods(String cartIds) {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("ids", cartIds));
        RequestParams request = new RequestParams();
        request.addQueryStringParameter(parameters);
        ResultBean response = requester.sendSyncHttpRequest(request,
                "http://www.shop.example/CornerV2/Mobile/SpCart/KDBDeleteCartItem.do");
        uiDeleteGoods(response);
    }

    @UiThread
    public void uiDeleteGoods(ResultBean response) {
        // On success the cart is reloaded from the server, which resets selection and edit mode
        // through countCart; a failed response leaves the screen unchanged.
        if (response.isSuccess()) {
            if (network.isConnected()) {
                remoteCartList(areaId, userId, requester);
            } else {
                loadingLayout.setVisibility(View.VISIBLE);
                errorText.setText(R.string.error_refresh);
            }
        }
    }

    /**
     * The checkbox has already toggled when the click arrives, so isChecked gives the new state.
     * Unchecking zeroes the labels directly instead of recounting.
     */
    @Click(R.id.checkbox_total)
    public void selectAll() {
        if (selectAllBox.isChecked()) {

            setAllChosen(true);
            adapter.notifyDataSetChanged();
            adapter.notifCartListAdapter(true);
            updateTotals();

        } else {

            setAllChosen(false);
            adapter.notifyDataSetChanged();
            adapter.notifCartListAdapter(false);
            countText.setText("0");
            totalPriceText.setText("0.0");
            freightText.setText("含运费：" + "¥" + "0.0");

        }
    }

    /**
     * Same selection change as the settlement box, but with no totals update, because the price
     * labels sit in the settlement bar that edit mode hides.
     */
    @Click(R.id.checkbox_totaldelete)
    public void deleteAll() {
        if (deleteAllBox.isChecked()) {

            setAllChosen(true);
            adapter.notifyDataSetChanged();
            adapter.notifCartListAdapter(true);
        } else {

            setAllChosen(false);
            adapter.notifyDataSetChanged();
            adapter.notifCartListAdapter(false);
        }
    }

    @Click(R.id.button_total)
    public void toCreateOrder() {
        // The displayed count acts as the guard, so a stale label can allow or block checkout.
        if (!"0".equals(countText.getText().toString())) {
            // entries of "itemId:count:chosen," where chosen is 1 or 0
            String cartId = "";
            for (int i = 0; i < shops.size(); i++) {
                for (int j = 0; j < shops.get(i).getBuyList().size(); j++) {
                    if (shops.get(i).getBuyList().get(j).isChoose()) {
                        // Items with a zero or negative count are left out whether chosen or not.
                        // For example, a chosen item 101 with count 2 and an unchosen item 102
                        // with count 1 give "101:2:1,102:1:0,".
                        if (shops.get(i).getBuyList().get(j).getBuyCount() > 0) {
                            cartId = cartId + shops.get(i).getBuyList().get(j).getPItemId() + ":"
                                    + shops.get(i).getBuyList().get(j).getBuyCount() + ":" + 1 + ",";
                        }
                    } else {
                        if (shops.get(i).getBuyList().get(j).getBuyCount() > 0)
                            cartId = cartId + shops.get(i).getBuyList().get(j).getPItemId() + ":"
                                    + shops.get(i).getBuyList().get(j).getBuyCount() + ":" + 0 + ",";
                    }
                }
            }

            // Unchosen items are sent too, marked 0, so the full cart goes to CartComponent with
            // mode code 2.
            cartService.uploadCartToPay(userId, areaId, cartId, requester, 2);
        } else {
            toastHelper.showToast(messages.cartEmptyText);
        }
    }

    /**
     * Hides the edit button and both bottom bars but leaves the list view's visibility unchanged.
     */
    @UiThread
    public void nullShopCart() {
        editButton.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        settlementBar.setVisibility(View.GONE);
        deleteBar.setVisibility(View.GONE);
    }

}
