/*
 * Drives the home tab and the search screens under Robolectric with the test server. The tests
 * check lists, the local ShopCart table, the cart badges and the server's search history. Each
 * test logs in first, and a screen reached by a click is rebuilt from the intent nextStarted
 * returns.
 */
package com.app.cornerstore;

import static com.app.cornerstore.ShopTestSupport.all;
import static com.app.cornerstore.ShopTestSupport.login;
import static com.app.cornerstore.ShopTestSupport.nextStarted;
import static com.app.cornerstore.ShopTestSupport.settle;
import static com.app.cornerstore.ShopTestSupport.state;
import static com.app.cornerstore.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.cornerstore.activity.MainActivity_;
import com.app.cornerstore.activity.SearchActivity_;
import com.app.cornerstore.activity.SearchListActivity_;
import com.app.cornerstore.adapter.GroupedCartAdapter;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.ShopCartEntity;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home tab and search against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndSearchJobsTest {

    @Test
    public void homeTabListsGroupsPutsTwoGoodsInTheCartAndScrollsToAPickedCategory() throws Exception {
        login();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ListView goods = (ListView) main.findViewById(R.id.goods_listview);
        // More than one increase button means the first group's rows have been laid out.
        waitUntil("goods groups", () -> all(goods, R.id.image_cartitem_increase).size() > 1);
        // The list has header views, so the sectioned adapter sits inside a HeaderViewListAdapter.
        GroupedCartAdapter adapter = (GroupedCartAdapter) ((HeaderViewListAdapter) goods.getAdapter()).getWrappedAdapter();
        assertEquals(6, adapter.getSectionCount());
        assertEquals("可乐", adapter.getItem(0, 0).getName());

        // The first two increase buttons belong to the first two goods in the list.
        all(goods, R.id.image_cartitem_increase).get(0).performClick();
        all(goods, R.id.image_cartitem_increase).get(1).performClick();
        // Two presses on different goods make two local rows and a badge of 2.
        settle();
        List<ShopCartEntity> cart = DbUtils.create(main, "ShopCart").findAll(ShopCartEntity.class);
        assertEquals(2, cart.size());
        assertEquals("2", ((TextView) main.findViewById(R.id.home_cartnum_tv)).getText().toString());

        // 日用百货 → 纸品: the list jumps to that group's header (after the banner and 4 groups of 2).
        main.findViewById(R.id.show_classify).performClick();
        settle();
        // The category menu is a popup window. Its first list picks position 2, and the submenu
        // then picks position 0.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.menuListView)).performItemClick(null, 2, 2);
        ((ListView) popup.getContentView().findViewById(R.id.submenu)).performItemClick(null, 0, 0);
        settle();
        // The banner is position 0, and each of the first 4 groups takes a header and 2 rows,
        // filling positions 1 to 12, so the picked group's header is at 13.
        assertEquals(13, goods.getSelectedItemPosition());
    }

    @Test
    public void theMainScreenRebuiltFromSavedStateShowsOnePage() {
        login();
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
        settle();
        // Recreating rebuilds the activity from its saved state, and the content frame must still
        // hold a single page.
        main.recreate();
        settle();
        assertEquals(1, ((ViewGroup) main.get().findViewById(R.id.content)).getChildCount());
    }

    @Test
    public void aBlankWordSearchedWithoutAStoreEndsItsLoading() {
        // With no store set and a search word of a single space, the search screen still opens its
        // results.
        login().setStore(null);
        SearchActivity_ search = Robolectric.buildActivity(SearchActivity_.class).setup().get();
        settle();
        ((EditText) search.findViewById(R.id.search_edit)).setText(" ");
        search.findViewById(R.id.search_btn).performClick();
        SearchListActivity_ results = Robolectric.buildActivity(SearchListActivity_.class,
                nextStarted(SearchListActivity_.class)).setup().get();
        // Passes only if the loading view hides after the server refuses this search.
        waitUntil("the server's refusal", () -> results.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, results.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void searchListsASeededWordsGoodsAddsOneShowsTheEmptyTextAndClearsHistory() throws Exception {
        login();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        settle();
        main.findViewById(R.id.floatSearch).performClick();
        Intent toSearch = nextStarted(SearchActivity_.class);
        SearchActivity_ search = Robolectric.buildActivity(SearchActivity_.class, toSearch).setup().get();
        settle();
        // The hot grid holds the 4 seeded words.
        assertEquals(4, ((GridView) search.findViewById(R.id.hot_grid)).getAdapter().getCount());

        ((EditText) search.findViewById(R.id.search_edit)).setText("饼干");
        search.findViewById(R.id.search_btn).performClick();
        SearchListActivity_ results = Robolectric.buildActivity(SearchListActivity_.class,
                nextStarted(SearchListActivity_.class)).setup().get();
        ListView list = (ListView) results.findViewById(R.id.list_view);
        // Waits for two result titles for 饼干, which are then read in list order.
        waitUntil("results", () -> all(list, R.id.textview_cartitem_title).size() == 2);
        List<String> names = new ArrayList<String>();
        for (View v : all(list, R.id.textview_cartitem_title)) {
            names.add(((TextView) v).getText().toString());
        }
        assertEquals("[苏打饼干, [新品]夹心饼干]", names.toString());
        all(list, R.id.image_cartitem_increase).get(0).performClick();
        settle();
        // The first result, 苏打饼干, is goods 1005, and the local cart now holds it.
        assertEquals("1005", DbUtils.create(results, "ShopCart").findAll(ShopCartEntity.class).get(0).getGoodsId());
        assertEquals("1", ((TextView) results.findViewById(R.id.search_cartnum_tv)).getText().toString());

        ((EditText) results.findViewById(R.id.input)).setText("火星");
        // A word that matches no goods shows the empty text instead of an empty list.
        results.findViewById(R.id.searchButton).performClick();
        settle();
        assertEquals(View.VISIBLE, results.findViewById(R.id.empty_text).getVisibility());

        // The history now holds both words; clearing it empties the list and the server's record.
        SearchActivity_ again = Robolectric.buildActivity(SearchActivity_.class, toSearch).setup().get();
        settle();
        ListView history = (ListView) again.findViewById(R.id.history_list);
        assertEquals(2, history.getAdapter().getCount());
        again.findViewById(R.id.delete_history_layout).performClick();
        waitUntil("history cleared", () -> history.getAdapter().getCount() == 0);
        // Clearing removes user 1's entry from the server's history object, so it reads as null
        // rather than as an empty array.
        assertTrue(state().getJSONObject("history").getJSONArray("1") == null);
    }
}
