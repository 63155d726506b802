/*
 * Builds the order centre, the poster picture and the order submit screens straight from their
 * intents under Robolectric. Each test drives the screen, waits for its background loads, and
 * checks both the views and the test server's recorded carts, orders and prepay records. The
 * poster test first writes the picture file, the preference and the PosterInfo rows that the
 * screens read. The submit test reads the activity's private payment api field by reflection to
 * see the request it sent.
 */
package com.app.cornerstore;

import static com.app.cornerstore.ShopTestSupport.all;
import static com.app.cornerstore.ShopTestSupport.call;
import static com.app.cornerstore.ShopTestSupport.login;
import static com.app.cornerstore.ShopTestSupport.nextStarted;
import static com.app.cornerstore.ShopTestSupport.settle;
import static com.app.cornerstore.ShopTestSupport.state;
import static com.app.cornerstore.ShopTestSupport.text;
import static com.app.cornerstore.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.cornerstore.activity.CreatOrderActivity_;
import com.app.cornerstore.activity.LookPosterPicActivity_;
import com.app.cornerstore.activity.MainActivity_;
import com.app.cornerstore.activity.OrderCenterActivity_;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.activity.SubmitOrderActivity;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.entity.PosterDb;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.DbUtils;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order centre, the poster pictures and submit order, each started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensJobsTest {

    @Test
    public void orderCentreListsACategorysGoodsAndAddsOneToTheCart() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        // OrderCenterActivity_.intent(app).get() builds the plain intent, with no extras.
        OrderCenterActivity_ centre = Robolectric.buildActivity(OrderCenterActivity_.class,
                OrderCenterActivity_.intent(app).get()).setup().get();
        ListView goods = (ListView) centre.findViewById(R.id.order_center_remote);
        // Rows exist only once the goods list has arrived and been laid out, so the wait counts
        // name views rather than adapter items.
        waitUntil("the first category's goods", () -> all(goods, R.id.text_goods_name).size() > 0);
        List<String> names = new ArrayList<String>();
        // The adapter can return items that are not goods, such as header positions, so only
        // GoodsListEntity items are named.
        for (int i = 0; i < goods.getAdapter().getCount(); i++) {
            if (goods.getAdapter().getItem(i) instanceof GoodsListEntity) {
                names.add(String.valueOf(((GoodsListEntity) goods.getAdapter().getItem(i)).getName()));
            }
        }
        assertEquals("[可乐, 雪碧]", names.toString());

        // Adds the first row's goods once. settle lets the cart update and the total count redraw.
        all(goods, R.id.button_goods_add).get(0).performClick();
        settle();
        assertEquals("1", text(centre, R.id.order_center_remote_total_count));
        centre.findViewById(R.id.cart_create_order).performClick();
        nextStarted(CreatOrderActivity_.class);
        // cartCounts keeps only each goods id's count, so the check ignores other cart fields;
        // user 1's cart must hold goods 1001 once.
        assertEquals("{\"1001\":1}", cartCounts(state().getJSONObject("carts").getJSONObject("1")));
        centre.findViewById(R.id.title_sub_text).performClick();
        // The default of 0 means this passes only if the link really passed AddPage as 1 to main.
        assertEquals(1, nextStarted(MainActivity_.class).getIntExtra("AddPage", 0));

        // A cached account without a store can still retry.
        AppState.shopBoss.setStore(null);
        centre.findViewById(R.id.retry_load).performClick();
        settle();
    }

    @Test
    public void posterPagerShowsTheSavedPosters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the start-up poster flow leaves: the first poster's picture on disk, the rows in PosterInfo
        File saved = new File(app.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // An 8 by 8 PNG is enough for the picture screen to decode a bitmap.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferencesUtil.put(app, "PosterImage", "ImageName", saved.getPath());
        List<PosterDb> rows = new ArrayList<PosterDb>();
        // The strip joins each name with three spaces after it, so the empty third row still adds
        // three spaces to the text below. The pager shows only the two rows that have a picture.
        for (String url : Arrays.asList("start1.png", "start2.png", "")) {
            PosterDb row = new PosterDb();
            row.setPosterName(url);
            row.setPosterUrl(url.isEmpty() ? "" : "http://www.server.example/CornerV2/upload/poster/" + url);
            rows.add(row);
        }
        // Saved into the PosterInfo database that the order centre and the picture screen read.
        DbUtils.create(app, "PosterInfo").saveAll(rows);

        // The order centre's poster strip shows the saved names and leads to the pictures.
        login();
        OrderCenterActivity_ centre = Robolectric.buildActivity(OrderCenterActivity_.class,
                OrderCenterActivity_.intent(app).get()).setup().get();
        assertEquals("start1.png   start2.png      ", text(centre, R.id.order_center_poster_text));
        centre.findViewById(R.id.order_center_poster_text).performClick();
        LookPosterPicActivity_ posters = Robolectric.buildActivity(LookPosterPicActivity_.class,
                nextStarted(LookPosterPicActivity_.class)).setup().get();
        ViewPager pager = (ViewPager) posters.findViewById(R.id.look_poster_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) posters.findViewById(R.id.look_poster_dot)).getChildCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        assertNotNull(((BitmapDrawable) first.getDrawable()).getBitmap());
        posters.findViewById(R.id.backLayout).performClick();
        assertTrue(posters.isFinishing());
    }

    @Test
    public void submitOrderCreatesAnOrderOnTheServer() throws Exception {
        login();
        // Seeds user 1's cart through the app's own cart path before the submit screen loads it.
        call("/CornerV2/Mobile/SpCart/InsertCarts.do?userid=1&cart=1001:3:1");
        // Counted first because orders may already exist; the submit must add exactly one.
        int before = state().getJSONArray("orders").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("areaid", "1").putExtra("userid", "1");
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        // The contact field is filled once the confirm info arrives, so it marks the load as done.
        waitUntil("the confirm info", () -> !text(submit, R.id.tv_contact).isEmpty());
        assertEquals(1, ((ListView) submit.findViewById(R.id.lv_confirm)).getAdapter().getCount());
        assertEquals("3 ¥135.0", text(submit, R.id.total) + " " + text(submit, R.id.allprice));

        submit.findViewById(R.id.bt_submit).performClick();
        // The payment api is a private field, read by reflection to see the last request it was
        // given.
        Field api = SubmitOrderActivity.class.getDeclaredField("wxApi");
        api.setAccessible(true);
        WXAPIFactory.StandInApi wx = (WXAPIFactory.StandInApi) api.get(submit);
        waitUntil("the WeChat request", () -> wx.lastReq != null);
        JSONObject state = state();
        JSONArray orders = state.getJSONArray("orders");
        assertEquals(before + 1, orders.size());
        // The new order's payment method is checked, and its order id must match the prepay
        // record, whose prepay id must be the one sent to the api.
        assertEquals("4", String.valueOf(orders.getJSONObject(0).get("supportmetho")));
        JSONObject prepay = state.getJSONArray("prepays").getJSONObject(0);
        assertEquals(orders.getJSONObject(0).get("orderid"), prepay.get("orderid"));
        assertEquals(prepay.get("prepayid"), wx.lastReq.prepayId);
    }

    private static String cartCounts(JSONObject cart) {
        // Passing true makes the JSONObject keep insertion order, so the string compares in the
        // cart's key order.
        JSONObject counts = new JSONObject(true);
        for (String goodsId : cart.keySet()) {
            counts.put(goodsId, cart.getJSONObject(goodsId).get("count"));
        }
        return counts.toJSONString();
    }
}
