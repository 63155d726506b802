/*
 * Drives the cart and payment screens under Robolectric against the test server. Each test checks
 * both what the screens show and what the server recorded, read through state(). Every test starts
 * from a login and a seeded server cart. Screens are opened either from the intent the previous
 * screen started, taken with nextStarted, or directly with intents built the way the app builds
 * them. The payment tests check the stored order's method and status fields, not only the screen.
 */
package com.app.cornerstore;

import static com.app.cornerstore.ShopTestSupport.all;
import static com.app.cornerstore.ShopTestSupport.assertNotInTheClear;
import static com.app.cornerstore.ShopTestSupport.call;
import static com.app.cornerstore.ShopTestSupport.login;
import static com.app.cornerstore.ShopTestSupport.nextStarted;
import static com.app.cornerstore.ShopTestSupport.settle;
import static com.app.cornerstore.ShopTestSupport.state;
import static com.app.cornerstore.ShopTestSupport.text;
import static com.app.cornerstore.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.cornerstore.activity.CoudanActivity_;
import com.app.cornerstore.activity.CreatOrderActivity_;
import com.app.cornerstore.activity.MainActivity_;
import com.app.cornerstore.activity.OrderSuccess_;
import com.app.cornerstore.activity.SelectPayActivity_;
import com.app.cornerstore.activity.ShopCartActivity_;
import com.app.cornerstore.entity.ShopCartEntity;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cart, top-up, confirm, pay and re-pay against the backend replacement. The seeded shop's server
 * cart holds 2 × 可乐 (supplier 1, start 100, freight 10) and 1 × 苏打饼干 (supplier 2, start 80,
 * freight 8): 100 + 46.5 = 146.5 with freight.
 */
@RunWith(RobolectricTestRunner.class)
public class CartAndPayJobsTest {

    @Before
    public void loginWithACartOfTwoSuppliers() {
        login();
        // Goods 1001 and 1005, with quantities 2 and 1, go into user 1's server cart, matching the
        // counts in the class comment.
        call("/CornerV2/Mobile/SpCart/InsertCarts.do?userid=1&cart=1001:2:1,1005:1:1");
    }

    @Test
    public void cartShowsTwoSuppliersAndDeletingOneRemovesItOnTheServer() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // The badge reads 3, the sum of the two quantities, once the server cart has been merged
        // into the local one.
        waitUntil("server cart in the local cart", () -> "3".equals(text(main, R.id.home_cartnum_tv)));
        main.findViewById(R.id.tv_to_shop_cart).performClick();
        ShopCartActivity_ cart = Robolectric.buildActivity(ShopCartActivity_.class,
                nextStarted(ShopCartActivity_.class)).setup().get();
        ListView shops = (ListView) cart.findViewById(R.id.shop_cart_lv);
        waitUntil("suppliers", () -> all(shops, R.id.cart_fruit_shop).size() == 2);
        // Exactly one receiver for shop_cart_action shows the cart screen registered it only once.
        assertEquals(1, shadowOf(cart.getApplication()).getReceiversForIntent(new Intent("shop_cart_action")).size());
        List<String> names = new ArrayList<String>();
        for (View v : all(shops, R.id.cart_fruit_shop)) {
            names.add(((TextView) v).getText().toString());
        }
        // Supplier headers are read in list order, so this assertion also fixes their order.
        assertEquals("[百利饮品批发, 鑫源食品商行]", names.toString());

        cart.findViewById(R.id.head_right_tv).performClick();
        settle();
        // Index 1 is the second supplier, 鑫源食品商行, whose only seeded goods is 1005, so deleting it
        // leaves 1001 on the server.
        all(shops, R.id.cart_check_fruit).get(1).performClick();
        cart.findViewById(R.id.shopcart_delete_bt).performClick();
        settle();
        // Server carts are keyed first by user id, then by goods id.
        assertEquals("[1001]", state().getJSONObject("carts").getJSONObject("1").keySet().toString());
    }

    @Test
    public void topUpAddsASuppliersGoodsAndReturnsToTheCart() {
        // Opens the cart directly, as the cart upload does, without going through the main screen.
        ShopCartActivity_ cart = Robolectric.buildActivity(ShopCartActivity_.class, cartIntent()).setup().get();
        ListView shops = (ListView) cart.findViewById(R.id.shop_cart_lv);
        waitUntil("suppliers", () -> all(shops, R.id.cart_fruit_free_layout).size() == 2);
        // The first supplier's top-up area opens the top-up screen for that supplier's goods.
        all(shops, R.id.cart_fruit_free_layout).get(0).performClick();
        CoudanActivity_ topUp = Robolectric.buildActivity(CoudanActivity_.class,
                nextStarted(CoudanActivity_.class)).setup().get();
        ListView goods = (ListView) topUp.findViewById(R.id.coudan_lv);
        // The list has header views, so the goods are counted on the wrapped adapter: 4 goods for
        // this supplier.
        waitUntil("supplier goods", () -> ((HeaderViewListAdapter) goods.getAdapter()).getWrappedAdapter().getCount() == 4);
        all(goods, R.id.image_cartitem_increase).get(1).performClick();
        settle();
        // One press on the second goods' increase button shows 1 on this screen's badge.
        assertEquals("1", text(topUp, R.id.search_cartnum_tv));
        topUp.findViewById(R.id.head_giveback_fl).performClick();
        nextStarted(ShopCartActivity_.class);
        // Going back reopened the cart, and the server cart now also holds goods 1002.
        assertTrue(state().getJSONObject("carts").getJSONObject("1").containsKey("1002"));
    }

    @Test
    public void confirmShowsTheServersTotal() {
        ShopCartActivity_ cart = Robolectric.buildActivity(ShopCartActivity_.class, cartIntent()).setup().get();
        // Waits until the 3 seeded pieces are counted before the total is confirmed.
        waitUntil("totals", () -> "3".equals(text(cart, R.id.cart_compute_tv)));
        cart.findViewById(R.id.cart_compute_ll).performClick();
        CreatOrderActivity_ confirm = Robolectric.buildActivity(CreatOrderActivity_.class,
                nextStarted(CreatOrderActivity_.class)).setup().get();
        waitUntil("confirm total", () -> "146.5".equals(text(confirm, R.id.creatorder_price_tv)));

        // Untouched, the screen shows 今天 checked, which the radio listener sends as 2.
        RadioGroup days = (RadioGroup) confirm.findViewById(R.id.submit_order_rg);
        assertEquals("今天", ((RadioButton) confirm.findViewById(days.getCheckedRadioButtonId())).getText().toString());
        confirm.findViewById(R.id.creatorder_topay_bt).performClick();
        // payIntent below uses the same 2, so the pay tests start where this test ends.
        assertEquals("2", nextStarted(SelectPayActivity_.class).getStringExtra("sendType"));
    }

    @Test
    public void payingByTheOtherMethodCreatesTheOrderAndShowsSuccess() throws Exception {
        ShopCartEntity row = new ShopCartEntity();
        row.setGoodsId("1001");
        row.setGoodsNumber(2);
        // A local cart row for 1001 × 2 lets the test see that a successful payment empties the
        // local cart.
        DbUtils.create(RuntimeEnvironment.getApplication(), "ShopCart").saveOrUpdate(row);
        SelectPayActivity_ pay = Robolectric.buildActivity(SelectPayActivity_.class, payIntent(100)).setup().get();
        settle();
        // payment picks the non-WeChat method before pay is pressed.
        pay.findViewById(R.id.payment).performClick();
        settle();
        pay.findViewById(R.id.pay).performClick();
        OrderSuccess_ success = Robolectric.buildActivity(OrderSuccess_.class, nextStarted(OrderSuccess_.class)).setup().get();
        // The total of 146.5 is shown with two decimals and a ¥ sign.
        assertEquals("¥146.50", text(success, R.id.order_success_price));
        JSONObject order = state().getJSONArray("orders").getJSONObject(0);
        // Method 2 is what the other method stores, while the WeChat test below expects 4.
        assertEquals(2, order.getIntValue("supportmetho"));
        assertEquals(146.5, order.getDoubleValue("orderprice"), 0.001);
        // An empty ShopCart table reads back from findAll as null here, not as an empty list.
        assertNull(DbUtils.create(success, "ShopCart").findAll(ShopCartEntity.class));
    }

    @Test
    public void weChatLeavesTheOrderUnpaidAndRePayingItByTheOtherMethodSettlesIt() {
        SelectPayActivity_ pay = Robolectric.buildActivity(SelectPayActivity_.class, payIntent(100)).setup().get();
        settle();
        pay.findViewById(R.id.wx_pay).performClick();
        settle();
        pay.findViewById(R.id.pay).performClick();
        // One prepay entry on the server means the order was handed on once.
        waitUntil("prepay", () -> state().getJSONArray("prepays").size() == 1);
        JSONObject order = state().getJSONArray("orders").getJSONObject(0);
        assertEquals(4, order.getIntValue("supportmetho"));
        // The order is stored with status 0, and the next line shows no screen was started, so the
        // order stays unpaid.
        assertEquals(0, order.getIntValue("supportStatus"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotInTheClear("/CornerV2/App/wxpayback/wap/getKDBPrePayInfo.do");

        // The re-pay screen gets ORDER_TYPE 200, the order's id and number, and a price equal to
        // the stored price plus its rebate.
        Intent rePay = payIntent(200).putExtra("OrderId", order.getString("id"))
                .putExtra("OrderNum", order.getString("orderid"))
                .putExtra("OrderPrice", order.getDoubleValue("orderprice") + order.getDoubleValue("rebate"));
        SelectPayActivity_ again = Robolectric.buildActivity(SelectPayActivity_.class, rePay).setup().get();
        settle();
        // WeChat, checked at first, hands the order to WeChat again and leaves the button for a retry.
        again.findViewById(R.id.pay).performClick();
        // A second prepay entry shows that WeChat was tried again for the same order.
        waitUntil("second prepay", () -> state().getJSONArray("prepays").size() == 2);
        assertTrue(again.findViewById(R.id.pay).isClickable());
        again.findViewById(R.id.payment).performClick();
        settle();
        again.findViewById(R.id.pay).performClick();
        nextStarted(OrderSuccess_.class);
        // After the other method succeeds, the first stored order's method has changed from 4 to
        // 2.
        assertEquals(2, state().getJSONArray("orders").getJSONObject(0).getIntValue("supportmetho"));
    }

    /** What the cart upload opens (CartComponent.toShopCart). */
    private static Intent cartIntent() {
        // userid 1 is the user whose server cart was seeded.
        return new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity_.class)
                .putExtra("userid", "1").putExtra("areaid", "310115");
    }

    /** What the confirm page (ORDER_TYPE 100) or an unpaid order (200) opens. */
    private static Intent payIntent(int orderType) {
        // The price of 146.5 and sendType of 2 match what the confirm test produces, so these
        // screens start from the same order as the one built through the cart.
        return new Intent(RuntimeEnvironment.getApplication(), SelectPayActivity_.class)
                .putExtra("userremark", "").putExtra("userPhone", "").putExtra("OrderPrice", 146.5)
                .putExtra("sendType", "2").putExtra("userid", "1").putExtra("ORDER_TYPE", orderType);
    }
}
