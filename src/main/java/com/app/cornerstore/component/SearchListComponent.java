/*
 * Loads paged search results and keeps a cart badge in step. searchList shows a wait dialog and
 * starts remoteSearchList on a worker thread. That method posts either uiSearchList, which merges
 * stored cart quantities and replaces or appends a page, or uiNullGoods, and then always posts
 * dissDialog. The adapter receives a Handler whose messages reach updateBadge. init must run
 * first, because goods and resultAdapter are created there.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.adapter.CartListAdapter;
import com.app.cornerstore.adapter.CartTotals;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.customview.XListView;
import com.app.cornerstore.dialog.MessageDialog;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.JsonUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EBean
public class SearchListComponent {

    @RootContext
    Context context;

    @RootContext
    Activity activity;

    @ViewById(R.id.result_list)
    XListView resultList;

    @ViewById(R.id.badge_layout)
    FrameLayout badgeLayout;
    @ViewById(R.id.badge_count_text)
    TextView badgeCountText;
    @ViewById(R.id.price_text)
    TextView priceText;
    @ViewById(R.id.empty_result_text)
    TextView emptyText;

    @ViewById(R.id.placeholder_loading_layout)
    LinearLayout loadingLayout;

    @Bean
    NetworkHelper networkHelper;

    private List<GoodsListEntity> goods;
    private CartListAdapter resultAdapter;

    private DbUtils dbUtils;

    /**
     * new Handler() binds to the looper of the thread that constructs this component, so badge
     * updates run on that thread.
     */
    private Handler handler = new SearchListHandler(this);

    /**
     * Expects msg.obj to be a CartTotals. The text size shrinks with the count: 0–99 uses 12,
     * 100–999 uses 9 and 1000 or more uses 7. A count of 0 hides the badge and clears the price.
     * Any other count shows the price to two decimals.
     */
    final void updateBadge(Message msg) {
        CartTotals totals = (CartTotals) msg.obj;
        if (totals.getTempNumber() > 99 && totals.getTempNumber() < 1000) {
            badgeCountText.setTextSize(9f);
        } else if (totals.getTempNumber() > 999) {
            badgeCountText.setTextSize(7f);
        } else {
            badgeCountText.setTextSize(12f);

        }
        if (totals.getTempNumber() == 0) {
            badgeLayout.setVisibility(View.GONE);
            priceText.setText("");

        } else {
            badgeLayout.setVisibility(View.VISIBLE);
            priceText.setText("¥"
                    + FormatUtils.getTwoDecimals(totals.getTempDouble()));
            badgeCountText.setText(String.valueOf(totals.getTempNumber()));
        }
    }


    /**
     * Holds only the dialog from the latest searchList call, and that is the one dissDialog
     * cancels.
     */
    private MessageDialog loadingDialog;


    /**
     * Sends the same request as SearchComponent.addHistore, using the sender passed in. The reply
     * does not change the screen.
     */
    @Background
    public void addHistore(String areaId, String userId, HttpSender httpClient) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("areaid", areaId));
        params.add(new BasicNameValuePair("userid", userId));
        httpClient.sendSyncHttpRequest(params,
                "http://www.shop-server.example/CornerV2/Mobile/SpCart/KDBCartList.do")
                .isSuccess();
    }

    @Background
    public void remoteSearchList(String keyword, int spGroupId, String areaId,
                                 String userId, int page, HttpSender httpClient) {

        RequestParams params = new RequestParams();
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("areaid", areaId);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("spGroupId", String.valueOf(spGroupId));
        params.addBodyParameter("pageIndex", String.valueOf(page));


        ResultBean result = httpClient
                .sendSyncHttpRequest(
                        params,
                        "http://www.shop-server.example/CornerV2/Mobile/Search/getDianBaoSearchPlantItem.do");
        String restr = "";

        if (result.getMessage() != null) {
            restr = result.getMessage().toString();
        }
        // A successful reply whose message is exactly [] goes to uiNullGoods, the same as a
        // failure, so an empty page ends paging.
        if (result.isSuccess() && !restr.equals("[]")) {
            uiSearchList(
                    JsonUtils.json2BeanArray(result.getMessage().toString(),
                            GoodsListEntity.class), page);
        } else {
            uiNullGoods(page);
        }
        // Posted after the result method, so the dialog closes once per request whether or not
        // results came back.
        dissDialog();
    }

    /**
     * Call this from the UI thread. The dialog is built and shown before the background request is
     * queued, so it is already visible when dissDialog runs.
     */
    public void searchList(String keyword, int spGroupId, String areaId,
                           String userId, int page, HttpSender httpClient) {

        loadingDialog = new MessageDialog(context, "请稍等...");
        loadingDialog.show();

        remoteSearchList(keyword, spGroupId, areaId, userId, page, httpClient);

    }

    @UiThread
    public void dissDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @AfterViews
    public void init() {

        goods = new ArrayList<GoodsListEntity>();
        resultAdapter = new CartListAdapter(goods, context, handler);
        resultList.setAdapter(resultAdapter);
        // Pull-to-refresh is off. Only load-more paging is used, and uiSearchList turns it on or
        // off for each batch.
        resultList.setPullRefreshEnable(false);


    }


    /**
     * On page 1, the empty-result text replaces the list. On later pages the list stays, and
     * load-more is stopped and disabled.
     */
    @UiThread
    public void uiNullGoods(int page) {
        if (page == 1) {
            loadingLayout.setVisibility(View.GONE);
            resultList.setVisibility(View.GONE);
            emptyText.setText(R.string.empty_text);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            resultList.stopLoadMore();
            resultList.setPullLoadEnable(false);
        }
    }

    @UiThread
    public void uiSearchList(List<GoodsListEntity> tempGoods, int page) {

        // Opens the ShopCart database on every call. A read error is printed and leaves cartArray
        // null, so quantities are not merged.
        dbUtils = DbUtils.create(context, "ShopCart");
        List<ShopCartEntity> cartArray = null;
        try {
            cartArray = dbUtils.findAll(ShopCartEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (cartArray != null) {
            // Each result takes the quantity of the cart row with the same goods id. With a
            // non-empty cart and no match, the quantity ends at 0. For example, with cart [A:3], A
            // gets 3 and B gets 0. An empty cart leaves quantities as parsed.
            for (GoodsListEntity entity : tempGoods) {

                for (ShopCartEntity cartTempEntity : cartArray) {

                    if (entity.getId().equals(cartTempEntity.getGoodsId())) {
                        entity.setBuyNum(cartTempEntity.getGoodsNumber());
                        break;

                    }
                    entity.setBuyNum(0);
                }
            }

        }
        loadingLayout.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        resultList.stopLoadMore();
        // A batch of ten or more items keeps load-more enabled. Fewer items, such as 7, are
        // treated as the last page.
        if (tempGoods.size() > 9) {
            resultList.setPullLoadEnable(true);
        } else {
            resultList.setPullLoadEnable(false);
        }
        // Page 1 replaces the results. Later pages append to them.
        if (page == 1) {
            goods.clear();
        }
        goods.addAll(tempGoods);
        resultAdapter.notifyDataSetChanged();

    }

}
