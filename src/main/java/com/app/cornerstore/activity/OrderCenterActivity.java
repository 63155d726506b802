/*
 * Shows the store's goods catalog as a two-level category menu plus a paged goods list, with the
 * cart count and total in a bar. At start it reads the cached user and store from AppState, then
 * fetches categories in the background; uiSortList picks the first subcategory and requests page 1
 * of its goods, and each later page is appended by uiOrderList. Every appended goods item gets a
 * matching CartCount read from the local ShopCart database, so orderItems and cartCounts stay
 * index-aligned for CartAdapter. @Background methods do blocking HTTP and hand results to
 * @UiThread methods. Cart totals are rebuilt from the database in onStart and refreshed through
 * the handler, and the back key supports a two-press exit.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.adapter.CartAdapter;
import com.app.cornerstore.adapter.CartAnimator;
import com.app.cornerstore.adapter.CartResult;
import com.app.cornerstore.adapter.CategoryExpandableAdapter;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.KeyboardHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.component.CartService;
import com.app.cornerstore.component.CartComponent;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.common.GlobalData;
import com.app.cornerstore.customview.AnimatedExpandableListView;
import com.app.cornerstore.customview.XListView;
import com.app.cornerstore.customview.XListViewListener;
import com.app.cornerstore.dialog.PerfectDataDialog;
import com.app.cornerstore.dialog.PerfectDataListener;
import com.app.cornerstore.entity.CartCount;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.entity.PosterDb;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.SecondMenuEntity;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.entity.SortMenuEntity;
import com.app.cornerstore.entity.StoreOrderEntity;
import com.app.cornerstore.util.ActivityStack;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.JsonUtils;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.NetworkUtils;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity
public class OrderCenterActivity extends BaseActivity implements CartAnimator,
        XListViewListener, PerfectDataListener {
    @Bean
    StringResources commonHelper;
    @Bean
    ToastHelper toaster;
    @Bean
    CartComponent cartUploader;
    @Bean
    NetworkHelper networkChecker;
    @ViewById(R.id.searchBar)
    LinearLayout searchBar;
    @ViewById(R.id.searchImage)
    ImageView searchIcon;
    @ViewById(R.id.settingImage)
    ImageView settingsIcon;
    @ViewById(R.id.headerFrame)
    FrameLayout headerFrame;
    @ViewById(R.id.titleTextView)
    TextView titleText;
    @ViewById(R.id.myOrderTextView)
    TextView subTitleText;

    @ViewById(R.id.categoryListView)
    AnimatedExpandableListView categoryList;
    @ViewById(R.id.orderList)
    XListView orderList;
    @ViewById(R.id.cartCountTextView)
    TextView cartCountText;
    @ViewById(R.id.totalPriceTextView)
    TextView cartTotalText;
    @ViewById(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @ViewById(R.id.gifView)
    GifView loadingGif;
    @ViewById(R.id.hintTextView)
    TextView hintText;

    @ViewById(R.id.no_goods_layout)
    LinearLayout noGoodsLayout;
    @ViewById(R.id.restart_btn)
    Button retryButton;
    @ViewById(R.id.posterText)
    TextView posterText;
    @ViewById(R.id.posterLayout)
    LinearLayout posterLayout;
    @ViewById(R.id.cartImage)
    ImageView cartIcon;
    @ViewById(R.id.createOrderBtn)
    Button createOrderButton;
    @ViewById
    ImageView experienceBanner;

    /**
     * Backing list shared by reference with CartAdapter; it is changed in place and the adapter
     * notified, so it must not be reassigned after initOrderList.
     */
    List<GoodsListEntity> orderItems;
    private CartAdapter orderListAdapter;
    /**
     * Parallel to orderItems: entry i holds the cart quantity for goods i, taken from the ShopCart
     * database when that page arrived.
     */
    List<CartCount> cartCounts;
    CategoryExpandableAdapter categoryAdapter;
    List<SortMenuEntity> categories;
    /**
     * Maps each top category name to its subcategory list for the expandable adapter; a repeated
     * name overwrites the earlier entry.
     */
    Map<String, List<SecondMenuEntity>> subCategoryMap;
    /**
     * Id of the subcategory whose goods are shown; onLoadMore sends it with each next-page
     * request.
     */
    int currentCategoryId;
    /**
     * Last requested page, starting at 1; loadNextPage increments it before each request.
     */
    int pageIndex = 1;
    /**
     * Stays empty until loadCartState or restart read it from AppState.shopBoss; several click
     * handlers return early while it is empty.
     */
    String areaId = "";
    private String userId = "", storeId = "";
    private Context context;
    /**
     * Time of the previous back press, used for the two-second exit window.
     */
    private long lastBackTime = 0;
    @Bean
    CartService cartService;
    private DbUtils shopCartDb, posterDb;
    private HttpSender httpRequester;
    /**
     * Transparent layer added to the window's decor view for each fly-to-cart animation.
     */
    private ViewGroup overlayLayer;
    private PerfectDataDialog perfectDataDialog;
    /**
     * Sent with the goods and category requests; stays 0 when no store is cached.
     */
    private int spGroupId;

    @Bean
    KeyboardHelper keyboardHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sort_goods_list);
        context = OrderCenterActivity.this;
        showHeaderBar();
        // Must exist before loadCartState, which passes it to the cart service and uses it in the
        // background requests.
        httpRequester = new HttpSender(context);
        loadCartState();
        loadPosterText();
        initViews();
        initOrderList();
        openByCartLevel();
        checkExperienceBanner();
    }

    @Click(R.id.experienceBanner)
    public void cancelExperience() {
        experienceBanner.setVisibility(View.GONE);
    }

    /**
     * The banner appears at most once per process: GlobalData.experienceShown stays true after the
     * first display, so later instances skip it even when the user name still matches.
     */
    private void checkExperienceBanner() {
        if (!GlobalData.experienceShown) {
            // The "" default means a missing preference never matches the fixed user name.
            if (PreferencesUtil.get(context, "UserInfo", "userName",
                    "").equals("400-555-0100")) {
                experienceBanner.setVisibility(View.VISIBLE);
                GlobalData.experienceShown = true;
            }
        }
    }

    /**
     * Ids come from the cached AppState.shopBoss; with no store cached, areaId stays empty and
     * neither remote load starts. Offline, the loading gif is replaced by the retry layout.
     */
    private void loadCartState() {
        shopCartDb = DbUtils.create(context, "ShopCart");
        ShopBossEntity cachedContainer = AppState.shopBoss;
        if (cachedContainer != null) {
            // A cached shopBoss is expected to always carry a user; a null user would throw here.
            userId = cachedContainer.getUser().getId();
            if (cachedContainer.getStore() != null) {
                areaId = cachedContainer.getStore().getAreaid();
                storeId = cachedContainer.getStore().getId();
                spGroupId = cachedContainer.getStore().getSpGroupId();
            }
        }
        if (networkChecker.isConnected()) {
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(areaId)) {
                cartService.remoteCartList(areaId, userId, httpRequester);
                sortListRemote(areaId);
            }
        } else {
            loadingGif.setVisibility(View.GONE);
            noGoodsLayout.setVisibility(View.VISIBLE);
        }
        // The flag is set as soon as the background call is started, not when it succeeds, so
        // later instances in the same process never request store info again.
        if (!GlobalData.storeInfoRequested) {
            remoteStoreInfo(storeId);
            GlobalData.storeInfoRequested = true;
        }
    }

    /**
     * Failure path: turns off pull-to-load-more so the list stops offering more pages.
     */
    @UiThread
    public void uiOrderList() {
        orderList.setPullLoadEnable(false);
    }

    /**
     * Appends one page. Requests ask for 10 items, so more than 9 means another page may exist: 10
     * items enables load-more, 7 disables it.
     */
    @UiThread
    public void uiOrderList(List<GoodsListEntity> orderItems) {
        orderList.stopLoadMore();
        if (orderItems.size() > 9) {
            orderList.setPullLoadEnable(true);
        } else {
            orderList.setPullLoadEnable(false);
        }
        noGoodsLayout.setVisibility(View.GONE);
        orderList.setVisibility(View.VISIBLE);
        loadingGif.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        for (int i = 0; i < orderItems.size(); i++) {
            this.orderItems.add(orderItems.get(i));
            try {
                // Looks up each goods id in the local cart, so its quantity control starts at the
                // stored count, or 0 when the goods is not in the cart.
                ShopCartEntity quickQuery = shopCartDb
                        .findFirst(Selector.from(ShopCartEntity.class).where(
                                "goodsId", "=", orderItems.get(i).getId()));
                if (quickQuery == null) {
                    cartCounts.add(new CartCount(0));
                } else {
                    cartCounts.add(new CartCount(quickQuery.getGoodsNumber()));
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        orderListAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on a background thread because sendSyncHttpRequest blocks until the reply. Success
     * appends the page; failure stops the load-more footer and turns paging off.
     */
    @Background
    public void orderListRomete(String areaid, String itemCatelogid, int pageIndex) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("areaid", areaid));
        params.add(new BasicNameValuePair("spGroupId", String.valueOf(spGroupId)));
        params.add(new BasicNameValuePair("itemCatelogid", itemCatelogid));
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        params.add(new BasicNameValuePair("pageSize", "10"));
        ResultBean request = httpRequester.sendSyncHttpRequest(params,
                "http://www.store-server.example/CornerV2/Mobile/Plant/PlantItemList.do");
        if (request.isSuccess()) {
            // the goods array sits after an 8-character prefix and before the last character
            List<GoodsListEntity> json2BeanArray = JsonUtils
                    .json2BeanArray(
                            request.getMessage().toString().substring(8,
                                    request.getMessage().toString().length() - 1),
                            GoodsListEntity.class);
            // Hands the page to the @UiThread overload so the list and adapter are only touched on
            // the main thread.
            uiOrderList(json2BeanArray);
        } else {
            stopLoad();
            uiOrderList();
        }
    }

    private void initOrderList() {
        // Pull-to-refresh is off because onRefresh does nothing; only load-more is used.
        orderList.setPullRefreshEnable(false);
        orderList.setXListViewListener(this);
        orderItems = new ArrayList<GoodsListEntity>();
        cartCounts = new ArrayList<CartCount>();
        // The adapter receives the same list instances and uiHandler, so later in-place additions
        // appear after notifyDataSetChanged.
        orderListAdapter = new CartAdapter(orderItems, context, uiHandler,
                cartCounts);
        orderListAdapter.setCartAnim(this);
        orderList.setAdapter(orderListAdapter);
    }

    @UiThread
    public void stopLoad() {
        orderList.stopLoadMore();
    }

    /**
     * Needs at least one category with at least one subcategory, otherwise get(0) throws. It
     * requests page 1 of the first subcategory, then marks only that subcategory as chosen and
     * only the first group as selected.
     */
    @UiThread
    public void uiSortList(List<SortMenuEntity> sortMenus) {
        // sortListRemote assigns the categories field and passes that same list, so the parameter
        // and the field are the same list here.
        currentCategoryId = sortMenus.get(0).getSecondMenu().get(0).getId();
        orderListRomete(areaId, String.valueOf(currentCategoryId), 1);
        subCategoryMap = new HashMap<String, List<SecondMenuEntity>>();
        for (int i = 0; i < OrderCenterActivity.this.categories.get(0)
                .getSecondMenu().size(); i++) {
            if (i == 0) {
                OrderCenterActivity.this.categories.get(0).getSecondMenu()
                        .get(0).setChoose(true);
            } else {
                OrderCenterActivity.this.categories.get(0).getSecondMenu()
                        .get(i).setChoose(false);
            }
        }
        for (int i = 0; i < categories.size(); i++) {
            subCategoryMap.put(categories.get(i).getName(), categories.get(i)
                    .getSecondMenu());
            if (i == 0) {
                categories.get(0).setSelecter(true);
            } else {
                categories.get(i).setSelecter(false);
            }
            // Maps the server's icon key in col3 to a drawable; an unknown key leaves imageId
            // unchanged, and a null col3 would throw.
            if (categories.get(i).getCol3().equals("icon-drink")) {
                categories.get(i).setImageId(R.drawable.drink);
            } else if (categories.get(i).getCol3().equals("icon-beer")) {
                categories.get(i).setImageId(R.drawable.beer);
            } else if (categories.get(i).getCol3().equals("icon-daily")) {
                categories.get(i).setImageId(R.drawable.daily);
            } else if (categories.get(i).getCol3().equals("icon-oil")) {
                categories.get(i).setImageId(R.drawable.oil);
            } else if (categories.get(i).getCol3().equals("icon-sugar")) {
                categories.get(i).setImageId(R.drawable.sugar);
            } else if (categories.get(i).getCol3().equals("icon-wash")) {
                categories.get(i).setImageId(R.drawable.wash);
            } else if (categories.get(i).getCol3().equals("icon-price")) {
                categories.get(i).setImageId(R.drawable.price);
            } else if (categories.get(i).getCol3().equals("icon-food")) {
                categories.get(i).setImageId(R.drawable.food);
            } else if (categories.get(i).getCol3().equals("icon-snackfoods")) {
                categories.get(i).setImageId(R.drawable.snackfoods);
            } else if (categories.get(i).getCol3().equals("icon-work")) {
                categories.get(i).setImageId(R.drawable.work);
            } else if (categories.get(i).getCol3().equals("icon-adult")) {
                categories.get(i).setImageId(R.drawable.adult);
            } else if (categories.get(i).getCol3().equals("icon-cake")) {
                categories.get(i).setImageId(R.drawable.cake);
            } else if (categories.get(i).getCol3().equals("icon-freeze")) {
                categories.get(i).setImageId(R.drawable.freeze);
            } else if (categories.get(i).getCol3().equals("icon-clean")) {
                categories.get(i).setImageId(R.drawable.clean);
            } else if (categories.get(i).getCol3().equals("icon-arder")) {
                categories.get(i).setImageId(R.drawable.arder);
            } else if (categories.get(i).getCol3().equals("icon-smoke")) {
                categories.get(i).setImageId(R.drawable.smoke);
            }
        }
        // the first, selected group shows the matching checked icon
        for (int i = 0; i < AppState.selectedIcons.length; i++) {
            // normalIcons and selectedIcons are parallel arrays; when the first group's icon
            // equals normalIcons[i], it is swapped for selectedIcons[i]. The loop runs over
            // selectedIcons.length, so normalIcons must be at least that long.
            if (categories.get(0).getImageId() == AppState.normalIcons[i])
                categories.get(0).setImageId(AppState.selectedIcons[i]);
        }
        categoryAdapter = new CategoryExpandableAdapter(context,
                OrderCenterActivity.this.categories, subCategoryMap);
        categoryList.setAdapter(categoryAdapter);
        // A null group indicator hides the default arrows; expanding group 0 shows the preselected
        // subcategory, and each listener gets this activity so it can react to taps.
        categoryList.setGroupIndicator(null);
        categoryList.expandGroupWithAnimation(0);
        categoryList
                .setOnGroupExpandListener(new OrderCenterGroupExpandListener(
                        OrderCenterActivity.this));
        categoryList
                .setOnChildClickListener(new OrderCenterChildClickListener(
                        OrderCenterActivity.this));
        categoryList
                .setOnGroupClickListener(new OrderCenterGroupClickListener(
                        OrderCenterActivity.this));
    }

    /**
     * Runs on a background thread; on success the parsed list is stored in the field first and
     * then passed to uiSortList on the UI thread.
     */
    @Background
    public void sortListRemote(String areaid) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("areaId", areaid));
        params.add(new BasicNameValuePair("spGroupId", String.valueOf(spGroupId)));
        ResultBean request = httpRequester.sendSyncHttpRequest(params,
                "http://www.store-server.example/CornerV2/Mobile/ItemCatelog/getDianBaoItemCate.do");
        if (request.isSuccess()) {
            categories = JSON.parseArray(request.getMessage().toString(),
                    SortMenuEntity.class);
            uiSortList(categories);
        }
    }

    /**
     * The badge font shrinks as the count grows: 100 to 999 uses size 9, 1000 and above size 6,
     * anything else 11. For example, 250 gives 9. The total is shown with two decimals.
     */
    private void updateCartBadge(Message msg) {
        CartResult totals = (CartResult) msg.obj;
        if (totals.getTempNumber() > 99 && totals.getTempNumber() < 1000) {
            cartCountText.setTextSize(9);
        } else if (totals.getTempNumber() > 999) {
            cartCountText.setTextSize(6);
        } else {
            cartCountText.setTextSize(11);
        }
        cartTotalText.setText(FormatUtils.getTwoDecimals(totals.getTempDouble()));
        cartCountText.setText(String.valueOf(totals.getTempNumber()));
    }

    // lets the cart handler refresh the badge
    static void showCartBadge(OrderCenterActivity activity, Message msg) {
        activity.updateCartBadge(msg);
    }

    private void initViews() {
        createOrderButton.setText(R.string.no_commit);
        loadingGif.setGifImage(R.drawable.loading1);
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Offline, only the footer is stopped and a toast shown; pageIndex is untouched, so the next
     * try asks for the same next page.
     */
    @Override
    public void onLoadMore() {
        if (networkChecker.isConnected()) {
            loadNextPage(areaId, String.valueOf(currentCategoryId));
        } else {
            orderList.stopLoadMore();
            toaster.showToast(commonHelper.noNetworkText);
        }
    }

    /**
     * Increments first, so after page 1 the first load-more requests page 2.
     */
    private void loadNextPage(String areaId, String itemCatelogid) {
        pageIndex++;
        orderListRomete(areaId, itemCatelogid, pageIndex);
    }

    /**
     * Add-to-cart effect: the given view is placed at its start point in a fresh overlay and moved
     * over 500 ms. Vertically it accelerates by endY minus startY; horizontally it moves linearly
     * by distX = 60 - startX, so it ends 60 px from the left edge whatever the cart icon's x. For
     * example, a start of (300, 800) and a cart icon at y 1700 moves it 900 down and 240 left. The
     * listener receives the original view.
     */
    @Override
    public void setAnim(final View v, int[] startLocation) {
        overlayLayer = null;
        overlayLayer = addOverlayLayer();
        overlayLayer.addView(v);
        final View view = placeViewAt(overlayLayer, v, startLocation);
        int[] endLocation = new int[2];
        // Only the y of the cart icon's window position is used.
        cartIcon.getLocationInWindow(endLocation);
        int distX = 0 - startLocation[0] + 60;
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationY",
                0, endLocation[1] - startLocation[1]);
        anim1.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view,
                "translationX", 0, distX);
        anim2.setInterpolator(new LinearInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(anim1).with(anim2);
        set.setDuration(500);
        set.start();
        set.addListener(new OrderCenterCartAnimListener(OrderCenterActivity.this, v));
    }

    /**
     * Each call adds a new full-size transparent FrameLayout to the decor view, so the moving view
     * can cross the whole window above the layout.
     */
    private ViewGroup addOverlayLayer() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        FrameLayout overlayLayer = new FrameLayout(context);
        overlayLayer.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayLayer.setId(Integer.MAX_VALUE);
        overlayLayer.setBackgroundResource(android.R.color.transparent);
        decorView.addView(overlayLayer);
        return overlayLayer;
    }

    /**
     * Places the view with left and top margins, so the translations in setAnim start at 0 from
     * the start point; it returns the same view it was given.
     */
    private View placeViewAt(ViewGroup parent, View childView, int[] location) {
        int moveX = location[0], moveY = location[1];
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = moveX;
        lp.topMargin = moveY;
        childView.setLayoutParams(lp);
        return childView;
    }

    private void showHeaderBar() {
        titleText.setText(R.string.category_name);
        headerFrame.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        settingsIcon.setVisibility(View.VISIBLE);
        subTitleText.setVisibility(View.VISIBLE);
    }

    /**
     * Joins all poster names into one line with three spaces after each; names A and B give "A   B
     * ". The bar shows only when AppState.isPosterShowing is set and findAll returns a list; on
     * DbException its visibility is left as it was.
     */
    private void loadPosterText() {
        posterDb = DbUtils.create(context, "PosterInfo");
        try {
            List<PosterDb> find = posterDb.findAll(PosterDb.class);
            if (find != null && AppState.isPosterShowing) {
                posterLayout.setVisibility(View.VISIBLE);
                String posterName = "";
                for (int i = 0; i < find.size(); i++) {
                    posterName = posterName + find.get(i).getPosterName() + "   ";
                }
                posterText.setText(posterName);
            } else {
                posterLayout.setVisibility(View.GONE);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the poster bar left by the full screen width while fading it out over 500 ms; the
     * listener handles what follows.
     */
    @Click(R.id.posterClose)
    public void closePoster() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(posterLayout, "translationX", 0,
                        -NetworkUtils.getScreenInfo(context).widthPixels),
                ObjectAnimator.ofFloat(posterLayout, "alpha", 1, 0));
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
        animatorSet.addListener(new OrderCenterPosterAnimListener(
                OrderCenterActivity.this));
    }

    /**
     * Only the first, non-repeated back press is handled. For the fixed user name it hides a
     * visible banner, otherwise it opens HelloActivity and finishes; everyone else gets the
     * two-press exit. Back returns false, and other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result;

        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            if (PreferencesUtil.get(context, "UserInfo", "userName",
                    "").equals("400-555-0100")) {
                if (experienceBanner.getVisibility() == View.VISIBLE) {
                    experienceBanner.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(context, HelloActivity_.class));
                    finish();
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_right_out);
                }
            } else {
                handleBackPress();
            }
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;

    }

    /**
     * A press more than 2000 ms after the last one shows a toast and records the time; a second
     * press within 2 s closes all activities through ActivityStack, finishes and ends the process.
     * Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms only show the toast again.
     */
    private void handleBackPress() {
        if ((System.currentTimeMillis() - lastBackTime) > 2 * 1000) {
            toaster.showToast("再按一次退出程序");
            lastBackTime = System.currentTimeMillis();
        } else {
            ActivityStack.getInstance().exit();
            finish();
            System.exit(0);
        }
    }

    /**
     * A field initializer runs at construction, so the handler exists before onCreate gives it to
     * CartAdapter.
     */
    private Handler uiHandler = new OrderCenterHandler(
            this);

    /**
     * Retry: rereads areaId and userId, reloads the cart when userId is set and the categories
     * when areaId is set, and otherwise shows the retry layout again. storeId and spGroupId keep
     * their earlier values.
     */
    @Click(R.id.restart_btn)
    public void restart() {
        ShopBossEntity cachedContainer = AppState.shopBoss;
        if (cachedContainer != null) {
            if (cachedContainer.getStore() != null) {
                areaId = cachedContainer.getStore().getAreaid();
            }
            userId = cachedContainer.getUser().getId();
        }
        if (networkChecker.isConnected() && !userId.equals("")) {
            cartService.remoteCartList(areaId, userId, httpRequester);
        }
        if (networkChecker.isConnected() && !areaId.equals("")) {
            sortListRemote(areaId);
        } else {
            loadingGif.setVisibility(View.GONE);
            noGoodsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the count and total from the ShopCart database each time the screen becomes
     * visible, so changes made on other screens show on return. Rows of 3 at 2.50 and 1 at 10.00
     * give a count of 4 and a total of 17.50; the font sizes follow the same rules as
     * updateCartBadge.
     */
    @Override
    protected void onStart() {
        super.onStart();
        shopCartDb = DbUtils.create(context, "ShopCart");
        try {
            List<ShopCartEntity> find = shopCartDb.findAll(ShopCartEntity.class);
            if (find != null) {
                int count = 0;
                double totalPrice = 0;
                for (int i = 0; i < find.size(); i++) {
                    count += find.get(i).getGoodsNumber();
                    totalPrice += find.get(i).getGoodsPrice()
                            * find.get(i).getGoodsNumber();
                }
                if (count > 99 && count < 1000) {
                    cartCountText.setTextSize(9);
                } else if (count > 999) {
                    cartCountText.setTextSize(6);
                } else {
                    cartCountText.setTextSize(11);
                }
                cartTotalText.setText(FormatUtils.getTwoDecimals(totalPrice));
                cartCountText.setText(String.valueOf(count));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until both ids are known.
     */
    @Click(R.id.createOrderBtn)
    public void toCreateOrder() {
        keyboardHelper.dissmissKeyboard(searchBar, categoryList, orderList);
        if (TextUtils.isEmpty(areaId))
            return;
        if (TextUtils.isEmpty(userId))
            return;
        // The badge text is the count source, so it must hold a plain integer or parseInt throws.
        if (Integer.parseInt(cartCountText.getText().toString()) == 0) {
            toaster.showToast(commonHelper.cartEmptyText);
        } else {
            cartUploader.uploadCart(userId, areaId, httpRequester, 2);
        }
    }

    @Click(R.id.posterText)
    public void toLookPosterPic() {
        openActivity(LookPosterPicActivity_.class);
    }

    @Click(R.id.searchBar)
    public void clearKeyboard() {
        keyboardHelper.dissmissKeyboard(searchBar, categoryList, orderList);
    }

    @Click(R.id.myOrderTextView)
    public void toMyOrder() {
        keyboardHelper.dissmissKeyboard(searchBar, categoryList, orderList);
        startActivity(new Intent(context, MainActivity_.class).putExtra("AddPage", 1));
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    @Click(R.id.shopCart_layout)
    public void toShopCart() {
        keyboardHelper.dissmissKeyboard(searchBar, categoryList, orderList);
        if (TextUtils.isEmpty(areaId))
            return;
        if (TextUtils.isEmpty(userId))
            return;
        cartUploader.uploadCart(userId, areaId, httpRequester, 1);
    }

    @Click(R.id.searchImage)
    public void toSearch() {
        keyboardHelper.dissmissKeyboard(searchBar, categoryList, orderList);
        if (TextUtils.isEmpty(areaId))
            return;
        if (TextUtils.isEmpty(userId))
            return;
        cartUploader.uploadCart(userId, areaId, httpRequester, 5);
    }

    @Click(R.id.settingImage)
    public void toSet() {
        keyboardHelper.dissmissKeyboard(searchBar, categoryList, orderList);
        if (TextUtils.isEmpty(areaId))
            return;
        if (TextUtils.isEmpty(userId))
            return;
        openActivityWithIds(SetActivity_.class, areaId, userId);
    }

    private <T> void openActivity(Class<T> clz) {
        startActivity(new Intent(OrderCenterActivity.this, clz));
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    /**
     * Resets GlobalData.orderPage to 0 before leaving, so this screen does not redirect again the
     * next time it is created; it also finishes this activity.
     */
    private <T> void openActivityWithPage(Class<T> clz, int pageIndex) {
        GlobalData.orderPage = 0;
        Intent intent = new Intent(OrderCenterActivity.this, clz);
        intent.putExtra("AddPage", 1);
        intent.putExtra("page", pageIndex);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    private <T> void openActivityWithIds(Class<T> clz, String areaid,
                                         String userid) {
        Intent intent = new Intent(OrderCenterActivity.this, clz);
        intent.putExtra("areaid", areaid);
        intent.putExtra("userid", userid);
        startActivity(intent);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    /**
     * Redirects on creation according to GlobalData.orderPage. 2 opens MainActivity and keeps this
     * screen; 3, 4 and 5 open MainActivity with page 1, 2 or 3 and finish this screen; any other
     * value stays here.
     */
    private void openByCartLevel() {
        switch (GlobalData.orderPage) {
            case 2:
                startActivity(new Intent(context, MainActivity_.class).putExtra("AddPage", 1));
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case 3:
                openActivityWithPage(MainActivity_.class, 1);
                break;
            case 4:
                openActivityWithPage(MainActivity_.class, 2);
                break;
            case 5:
                openActivityWithPage(MainActivity_.class, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Callback from PerfectDataDialog; it forwards the three flags, where true means the matching
     * picture is missing.
     */
    @Override
    public void perfectData() {
        Intent intent = new Intent(context, UploadPictureActivity_.class);
        intent.putExtra("idcartUpPic", hasIdCardFront);
        intent.putExtra("idcartDownPic", hasIdCardBack);
        intent.putExtra("businessLicensePic", hasLicense);
        context.startActivity(intent);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    /**
     * Runs on a background thread; it asks for the store's pending items using storeId and the
     * current userId and passes the parsed result to the UI thread.
     */
    @Background
    public void remoteStoreInfo(String storeid) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("storeid", storeid));
        params.add(new BasicNameValuePair("userid", userId));
        ResultBean request = httpRequester.sendSyncHttpRequest(params,
                "http://www.store-server.example/CornerV2/Mobile/OpenStore/getUserNeedDoInfo.do");
        if (ResultBean.isSuccess(request)) {
            final StoreOrderEntity storeinfo = JsonUtils.json2Bean(
                    request.getMessage().toString(), StoreOrderEntity.class);
            uiStoreInfo(storeinfo);
        }
    }

    /**
     * Each flag is true when its picture field is blank, and missing store info marks all three as
     * missing. The dialog opens if any flag is true; a present front and a blank back, for
     * example, open it with only hasIdCardBack set.
     */
    @UiThread
    public void uiStoreInfo(StoreOrderEntity storeinfo) {
        if (storeinfo.getStoreInfo() != null) {
            hasIdCardFront = isBlank(storeinfo.getStoreInfo().getIdcarduppic());
            hasIdCardBack = isBlank(storeinfo.getStoreInfo().getIdcarddownpic());
            hasLicense = isBlank(storeinfo.getStoreInfo().getLicensepic());
        } else {
            hasIdCardFront = true;
            hasIdCardBack = true;
            hasLicense = true;
        }
        if (hasIdCardFront || hasIdCardBack || hasLicense) {
            perfectDataDialog = new PerfectDataDialog(context);
            perfectDataDialog.setPerfectData(OrderCenterActivity.this);
            perfectDataDialog.show();
        }
    }

    /**
     * Despite the names, true means missing; uiStoreInfo sets them and perfectData reads them, and
     * before a reply arrives all three are false.
     */
    private boolean hasIdCardFront = false, hasIdCardBack = false,
            hasLicense = false;

    /**
     * Only null or "" count as blank; a string of spaces counts as present.
     */
    private boolean isBlank(String value) {
        return value == null || value.equals("");
    }
}
