/*
 * Exercises the main screen's orders tab and the order-details screen under Robolectric against
 * the stub server. Before each test it logs in as the seeded shop and splits its seeded orders
 * into the shipped one (status 4) and the unpaid one (any other status). Tests drive the UI and
 * poll with waitUntil until asynchronous list loads land. They check the lists, read through the
 * ViewPager's fragments, and each order's status in the server state. ordersTab, page, list and
 * shown find the pager pages and their lists; details opens an order and confirm answers its
 * receive-goods dialog.
 */
package com.app.cornerstore;

import static com.app.cornerstore.ShopTestSupport.all;
import static com.app.cornerstore.ShopTestSupport.call;
import static com.app.cornerstore.ShopTestSupport.login;
import static com.app.cornerstore.ShopTestSupport.settle;
import static com.app.cornerstore.ShopTestSupport.state;
import static com.app.cornerstore.ShopTestSupport.text;
import static com.app.cornerstore.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.cornerstore.activity.MainActivity_;
import com.app.cornerstore.activity.OrderDetailsActivity_;
import com.app.cornerstore.adapter.FragmentTabAdapter;
import com.app.cornerstore.adapter.MyOrderListAdapter;
import com.app.cornerstore.entity.MyOrderEntity;
import com.app.cornerstore.util.PreferencesUtil;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * My orders by status, details, cancel, confirm receipt. The seeded shop 13800000001 holds an
 * unpaid WeChat order of two suppliers and a shipped order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

    private JSONObject unpaid;
    private JSONObject shipped;

    /**
     * Assumes exactly two seeded orders: anything not at status 4 is taken as the unpaid one, so a
     * third order would overwrite it.
     */
    @Before
    public void loginWithTheSeededOrders() {
        login();
        for (Object o : state().getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("status") == 4) {
                shipped = order;
            } else {
                unpaid = order;
            }
        }
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        // Adds an item to user 1's cart and places an order with supportmetho 2; the returned
        // order number is expected later on the to-send page.
        call("/CornerV2/Mobile/SpCart/InsertCarts.do?userid=1&cart=1001:2:1");
        String toSend = (String) call("/CornerV2/Mobile/SpOrder/addSpOrderInfo.do?userid=1&supportmetho=2");
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ main = controller.get();
        ViewPager pager = ordersTab(main);
        // Page 0 lists every order: the two seeded ones plus the new one make three.
        waitUntil("all orders", () -> shown(pager, 0).size() == 3);

        // Back from an order's details, the to-pay page reloads; its first selection then loads
        // page 1 again and must not list the order twice.
        controller.pause();
        details(unpaid);
        controller.resume();
        waitUntil("to-pay reload", () -> shown(pager, 1).size() == 1);
        // Counts to-pay broadcasts before the tab tap so the wait below ends only after this
        // selection's own reply, not an earlier one.
        long replies = toPayReplies();
        main.findViewById(R.id.tab_to_pay).performClick();
        waitUntil("to-pay first load", () -> toPayReplies() > replies);
        // A duplicated row would make this list hold the same number twice and fail the
        // comparison.
        assertEquals(Arrays.asList(unpaid.getString("orderid")), shown(pager, 1));

        // Tabs map to pages 1 to 3; each wait needs both the pager to have moved and the page to
        // hold exactly the expected order, so a stale or extra row fails it.
        int[] tabs = {R.id.tab_to_pay, R.id.tab_to_send, R.id.tab_to_receive};
        String[] expected = {unpaid.getString("orderid"), toSend, shipped.getString("orderid")};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into effectively final locals so the lambda can capture them.
            int page = i + 1;
            String orderNo = expected[i];
            main.findViewById(tabs[i]).performClick();
            waitUntil("page " + page, () -> pager.getCurrentItem() == page
                    && shown(pager, page).equals(Arrays.asList(orderNo)));
        }
    }

    @Test
    public void detailsShowTheSubOrdersAndTotal() {
        // The unpaid seeded order has two suppliers, hence two sub-order rows.
        OrderDetailsActivity_ detail = details(unpaid);
        List<View> subs = all(detail.findViewById(R.id.order_details_lv), R.id.order_num);
        assertEquals(2, subs.size());
        String firstSub = unpaid.getJSONArray("_subs").getJSONObject(0).getString("orderid");
        // Rows label a sub-order with its 1-based index and the last three digits of its order
        // number, so for a number ending 457 the first row ends with 1:457.
        assertEquals("分订单1:" + firstSub.substring(firstSub.length() - 3), ((TextView) subs.get(0)).getText().toString());
        // The total is the order price rounded half up to one decimal, so 25.05 shows as ¥25.1.
        assertEquals("¥" + unpaid.getBigDecimal("orderprice").setScale(1, RoundingMode.HALF_UP), text(detail, R.id.detail_fukuang_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_zhifu_bt).getVisibility());
    }

    @Test
    public void cancelMovesTheUnpaidOrderToCancelledOnTheServer() {
        // The main screen is paused while details are open and resumed afterwards, as when coming
        // back from another screen, so the to-pay page reloads on return.
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
        ViewPager pager = ordersTab(main.get());
        main.get().findViewById(R.id.tab_to_pay).performClick();
        waitUntil("to-pay row", () -> shown(pager, 1).size() == 1);
        main.pause();

        OrderDetailsActivity_ detail = details(unpaid);
        detail.findViewById(R.id.orderdetail_cancle_bt).performClick();
        // After cancelling, the details reload and the state text shows the complete_status
        // string.
        waitUntil("cancelled and reloaded", () -> detail.getString(R.string.complete_status).equals(text(detail, R.id.detail_state_tv)));
        // The server must record the cancelled order with status 6.
        assertEquals(6, order(unpaid.getString("id")).getIntValue("status"));

        // Back on the to-pay tab, the reload finds no order and no old row is left.
        main.resume();
        View page = page(pager, 1).getView();
        waitUntil("no-order layout", () -> page.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        // settle drains pending work so a late row added after the empty layout shows would still
        // be caught.
        settle();
        assertEquals(0, all(page, R.id.orderlist_action).size());
    }

    @Test
    public void confirmingReceiptInTheDetailsCompletesTheSubOrder() {
        // The shipped order's first sub-order row holds the action button, which opens the dialog
        // tagged ReceiveGoods.
        OrderDetailsActivity_ detail = details(shipped);
        all(detail.findViewById(R.id.order_details_lv), R.id.order_action).get(0).performClick();
        confirm(detail.getSupportFragmentManager(), "ReceiveGoods");
        // Both the order and its first sub-order must reach status 5.
        waitUntil("received", () -> order(shipped.getString("id")).getIntValue("status") == 5);
        assertEquals(5, order(shipped.getString("id")).getJSONArray("_subs").getJSONObject(0).getIntValue("status"));
    }

    @Test
    public void aReceiveDialogRestoredWithoutItsListenerOnlyCloses() {
        // Built through a controller so the activity can be recreated while the dialog is open.
        ActivityController<OrderDetailsActivity_> controller = Robolectric.buildActivity(OrderDetailsActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity_.class).putExtra("id", shipped.getString("id"))).setup();
        waitUntil("details", () -> shipped.getString("orderid").equals(text(controller.get(), R.id.detail_ordernum_tv)));
        all(controller.get().findViewById(R.id.order_details_lv), R.id.order_action).get(0).performClick();
        settle();
        // Recreating restores the dialog fragment without the listener the row gave it, so
        // confirming it may only dismiss it.
        controller.recreate();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        confirm(manager, "ReceiveGoods");
        settle();
        assertNull(manager.findFragmentByTag("ReceiveGoods"));
        // Status stays 4: the restored dialog sent nothing to the server.
        assertEquals(4, order(shipped.getString("id")).getIntValue("status"));
    }

    @Test
    public void confirmingReceiptInTheListCompletesTheOrderButNotForTheDemoUser() {
        MainActivity_ main = ordersTab();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        main.findViewById(R.id.tab_to_receive).performClick();
        View page = page(pager, 3).getView();
        waitUntil("shipped order", () -> all(page, R.id.orderlist_action).size() == 1);
        View receive = all(page, R.id.orderlist_action).get(0);

        // The stored user name decides whether receipt may be confirmed; with this value a tip
        // dialog, found under the empty tag, shows instead and the order stays at status 4.
        PreferencesUtil.put(main, "UserInfo", "userName", "400-555-0100");
        receive.performClick();
        DialogFragment[] tip = new DialogFragment[1];
        waitUntil("tip", () -> (tip[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("")) != null
                && tip[0].getView() != null);
        assertEquals("您需要注册才能确认收货!", ((TextView) tip[0].getView().findViewById(R.id.dialog_text_tv)).getText().toString());
        assertEquals(4, order(shipped.getString("id")).getIntValue("status"));

        // With the shop's own number the same row opens the receive dialog, tagged receiveGoods on
        // the page's fragment manager, unlike the details screen's ReceiveGoods.
        PreferencesUtil.put(main, "UserInfo", "userName", "13800000001");
        receive.performClick();
        confirm(page(pager, 3).getFragmentManager(), "receiveGoods");
        waitUntil("received", () -> order(shipped.getString("id")).getIntValue("status") == 5);
        // The received order leaves the to-receive list once it reloads.
        waitUntil("old row gone", () -> all(page, R.id.orderlist_action).isEmpty());
    }

    @Test
    public void ordersArrivingAfterEmptyFirstLoadsHideTheEmptyPages() {
        // This shop has no orders, so both pages first show their empty views: the all page uses
        // no_handler_order and the to-pay page empty_layout.
        String user = login("13800000003").getId();
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        ViewPager pager = ordersTab(controller.get());
        controller.get().findViewById(R.id.tab_to_pay).performClick();
        View all = page(pager, 0).getView();
        View toPay = page(pager, 1).getView();
        waitUntil("empty pages", () -> all.findViewById(R.id.no_handler_order).getVisibility() == View.VISIBLE
                && toPay.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);

        call("/CornerV2/Mobile/SpCart/InsertCarts.do?userid=" + user + "&cart=1001:2:1");
        // The order placed here is expected on both the all page and the to-pay page.
        call("/CornerV2/Mobile/SpOrder/addSpOrderInfo.do?userid=" + user + "&supportmetho=4");
        // Pausing and resuming makes the pages reload; the empty views must then be hidden again.
        controller.pause().resume();
        waitUntil("the new order", () -> shown(pager, 0).size() == 1 && shown(pager, 1).size() == 1);
        assertEquals(View.GONE, all.findViewById(R.id.no_handler_order).getVisibility());
        assertEquals(View.GONE, toPay.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void pullingAPageWhoseOrdersAreGoneEndsItsRefresh() {
        call("/CornerV2/Mobile/SpCart/InsertCarts.do?userid=1&cart=1001:2:1");
        String toSend = (String) call("/CornerV2/Mobile/SpOrder/addSpOrderInfo.do?userid=1&supportmetho=2");
        MainActivity_ main = ordersTab();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        int[] tabs = {R.id.tab_to_pay, R.id.tab_to_send, R.id.tab_to_receive};
        // Each of pages 1 to 3 is loaded first, each with its one order.
        for (int i = 0; i < tabs.length; i++) {
            int page = i + 1;
            main.findViewById(tabs[i]).performClick();
            waitUntil("page " + page, () -> shown(pager, page).size() == 1);
        }
        // Cancels the unpaid and the new to-send order and confirms the shipped one on the server,
        // so every page's next reload comes back empty.
        call("/CornerV2/Mobile/SpOrder/OrderRevoke.do?id=" + unpaid.getString("id"));
        for (Object o : state().getJSONArray("orders")) {
            if (toSend.equals(((JSONObject) o).getString("orderid"))) {
                call("/CornerV2/Mobile/SpOrder/OrderRevoke.do?id=" + ((JSONObject) o).getString("id"));
            }
        }
        call("/CornerV2/Mobile/SpOrder/OrderConfirm.do?id=" + shipped.getString("id"));

        // A down, two moves down to y=600 and an up form a pull-down that starts the list's
        // refresh; the wait needs the list emptied and its first child back at zero height, which
        // shows the refresh ended though no orders came back.
        for (int i = 1; i <= 3; i++) {
            int page = i;
            ListView list = list(pager, page);
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 600, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 600, 0));
            waitUntil("refresh of page " + page + " ended", () -> shown(pager, page).isEmpty() && list.getChildAt(0).getHeight() == 0);
        }
    }

    @Test
    public void aFinishedRowReboundForAnOrderPaidByTransferShowsNoSupportText() {
        // A bare Activity is enough to inflate the adapter's rows.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<MyOrderEntity> orders = new ArrayList<MyOrderEntity>(Arrays.asList(finished(1)));
        MyOrderListAdapter adapter = new MyOrderListAdapter(screen, orders);
        ListView list = new ListView(screen);
        // For supportmetho 1 the support text shows the orderlist_support_cash string.
        View row = adapter.getView(0, null, list);
        assertEquals(screen.getString(R.string.orderlist_support_cash), ((TextView) row.findViewById(R.id.orderlist_support)).getText().toString());
        orders.set(0, finished(2));
        // Rebinding the same row view for supportmetho 2 must clear the text rather than keep the
        // previous binding's.
        adapter.getView(0, row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.orderlist_support)).getText().toString());
    }

    /**
     * Builds a finished order (status 5) with an empty sub-order list, varying only the support
     * method.
     */
    private static MyOrderEntity finished(int supportMethod) {
        return JSON.parseObject("{\"orderid\":\"202612160009\",\"status\":5,\"supportmetho\":" + supportMethod
                + ",\"detail\":{\"list\":[],\"totalSize\":0}}", MyOrderEntity.class);
    }

    /** The main screen showing its orders tab, opened through its bottom button. */
    private static MainActivity_ ordersTab() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ordersTab(main);
        return main;
    }

    /**
     * Tapping nav_cart switches to the orders tab; view_pager exists only after that tab is built,
     * so it is polled.
     */
    private static ViewPager ordersTab(MainActivity_ main) {
        main.findViewById(R.id.nav_cart).performClick();
        waitUntil("orders tab", () -> main.findViewById(R.id.view_pager) != null);
        return (ViewPager) main.findViewById(R.id.view_pager);
    }

    /**
     * Returns the adapter's fragment for the page; list() treats a null view as a page not yet
     * built.
     */
    private static android.support.v4.app.Fragment page(ViewPager pager, int page) {
        return ((FragmentTabAdapter) pager.getAdapter()).getItem(page);
    }

    /** The order numbers the page's list holds (rows below the screen's height included). */
    private static List<String> shown(ViewPager pager, int page) {
        List<String> numbers = new ArrayList<String>();
        ListView list = list(pager, page);
        // Only MyOrderEntity items count, so other items in the list never add numbers.
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof MyOrderEntity) {
                numbers.add(((MyOrderEntity) list.getItemAtPosition(i)).getOrderid());
            }
        }
        return numbers;
    }

    private static ListView list(ViewPager pager, int page) {
        View root = page(pager, page).getView();
        // Indexed by page: all, to-pay, to-send, to-receive; the middle two share the order_list
        // id.
        int[] lists = {R.id.all_order_list, R.id.order_list, R.id.order_list, R.id.my_order_lv};
        return root == null ? null : (ListView) root.findViewById(lists[page]);
    }

    /** The to-pay page's list replies so far: each one broadcasts the to-pay count. */
    private static long toPayReplies() {
        // Broadcasts are not cleared within a test, so this count only grows and is compared
        // before and after an action.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "toPay_action".equals(intent.getAction())).count();
    }

    private static OrderDetailsActivity_ details(JSONObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity_.class)
                .putExtra("id", order.getString("id"));
        OrderDetailsActivity_ detail = Robolectric.buildActivity(OrderDetailsActivity_.class, intent).setup().get();
        // Waits until the order number is shown, which means the details reply has been bound.
        waitUntil("details", () -> order.getString("orderid").equals(text(detail, R.id.detail_ordernum_tv)));
        return detail;
    }

    /** Taps confirm in the receive-goods dialog. */
    private static void confirm(FragmentManager manager, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil("receive dialog", () -> (dialog[0] = (DialogFragment) manager.findFragmentByTag(tag)) != null
                && dialog[0].getView() != null);
        dialog[0].getView().findViewById(R.id.dialog_sure_bt).performClick();
    }

    /**
     * Reads the order from fresh server state on each call; returns null for an unknown id.
     */
    private static JSONObject order(String id) {
        for (Object o : state().getJSONArray("orders")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
