/*
 * Hosts a two-tab screen, home and cart, swapping two fragments inside R.id.content and keeping
 * the bottom tab icons, texts and a cart badge in step with the shown tab. onCreate reads the
 * session from AppState, starts the cart and store-info requests, registers two HomePageBroadcast
 * receivers and then adds the first fragment chosen by the AddPage extra. Broadcasts, tab clicks
 * and the back key all lead into showHomeTab, change and updateCartBadge, which share currentTab
 * and the two fragment instances. Store info comes back through uiStoreInfo, which may open a
 * dialog whose callback starts the picture upload screen with flags kept from that result.
 */
package com.app.cornerstore.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.dialog.PerfectDataDialog;
import com.app.cornerstore.dialog.PerfectDataListener;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.entity.StoreOrderEntity;
import com.app.cornerstore.home.HomeFragmentImpl;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.component.CartComponent;
import com.app.cornerstore.component.CartService;
import com.app.cornerstore.util.ActivityStack;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.JsonUtils;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity
public class MainActivity extends BaseActivity implements PerfectDataListener{
    /**
     * Index of the visible tab, 0 for home and 1 for cart; onBackPressed branches on it, so every
     * tab switch updates it together with updateTabs.
     */
    private int currentTab;

    /**
     * Both lists are indexed 0 for home and 1 for cart, the order updateTabs relies on.
     */
    @ViewsById({R.id.icon_nav_home,R.id.icon_nav_cart})
    List<ImageView> tabIcons;

    @ViewsById({R.id.title_text_home,R.id.title_text_cart})
    List<TextView> tabTexts;

    /**
     * Chooses the starting tab in initFragments: 0 for home, 1 for cart; any other value adds no
     * fragment.
     */
    @Extra("AddPage")
    int addPage;

    /**
     * Forwarded to the cart fragment as its "page" argument only when the activity opens on the
     * cart tab.
     */
    @Extra("page")
    int initialPage;

    @Bean
    ToastHelper toastHelper;

    @Bean
    NetworkHelper networkState;

    @Bean
    CartService cartService;

    @Bean
    CartComponent cartUploader;

    @ViewById(R.id.home_goodsprice_tv)
    TextView cartPriceView;

    @ViewById(R.id.home_cartnum_tv)
    TextView cartCountView;

    @ViewById(R.id.home_num_fl)
    FrameLayout cartBadgeLayout;

    @ViewById(R.id.iv_need_do)
    ImageView closeIcon;

    /**
     * The three ids stay null when AppState holds no shop boss or no store, and are then passed on
     * as null to the cart request.
     */
    private String storeId;
    private String userId;
    private String areaId;
    private HttpSender httpClient;

    /**
     * Reassigned for every switch, since a FragmentTransaction can be committed only once and a
     * fresh one is begun each time.
     */
    private FragmentTransaction fragmentTrx;
    private Fragment homeFragment;
    /**
     * Created once in initFragments and reused; each is added to the container lazily, the first
     * time its tab is shown.
     */
    private Fragment shopCartFragment;

    //receiver
    private HomePageBroadcast cartReceiver;
    private HomePageBroadcast toHomeReceiver;

    //double press to exit variable
    private long lastBackPressTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initFragments adds new fragments, so the saved ones are not restored beside them.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_home_page);
        // The client has to exist before initSessionAndReceivers, which hands it to the cart and
        // store-info requests.
        httpClient = new HttpSender(this);
        initSessionAndReceivers();
        initFragments();
    }

    /**
     * Both fragments are built here, but only the one for the starting tab is added now.
     */
    private void initFragments(){
        fragmentTrx = getSupportFragmentManager()
                .beginTransaction();
        homeFragment = new HomeFragmentImpl();
        shopCartFragment = new MyOrderActivityImpl();
        if(addPage == 0){
            currentTab = 0;
            updateTabs(0);
            fragmentTrx.add(R.id.content, homeFragment).commit();
        }else if(addPage == 1){
            currentTab = 1;
            updateTabs(1);
            // For example AddPage 1 with page 2 gives the cart fragment a Bundle holding page=2.
            Bundle arg = new Bundle();
            arg.putInt("page", initialPage);
            shopCartFragment.setArguments(arg);
            fragmentTrx.add(R.id.content, shopCartFragment).commit();
        }
    }

    /**
     * Loads ids from the session, fires the network requests only when connected, then registers
     * the receivers, each with its own filter for a single action.
     */
    private void initSessionAndReceivers(){
        final ShopBossEntity boss = AppState.shopBoss;
        if(boss !=null){
            userId = boss.getUser().getId();
            if(boss.getStore() != null){
                storeId = boss.getStore().getId();
                areaId = boss.getStore().getAreaid();
            }
        }
        if(networkState.isConnected()){
            cartService.remoteCartList(areaId,userId,httpClient);
            // Store info is requested at most once per process: the shared flag is set when the
            // request is started, not when it succeeds.
            if(!AppState.storeInfoLoaded){
                remoteStoreInfo(storeId);
                AppState.storeInfoLoaded = true;
            }
        }

        //cart
        cartReceiver = new HomePageBroadcast(this);
        IntentFilter filter = new IntentFilter("home_shop_cart");
        registerReceiver(cartReceiver, filter);

        //home
        toHomeReceiver = new HomePageBroadcast(this);
        IntentFilter toHome = new IntentFilter("to_home");
        registerReceiver(toHomeReceiver, toHome);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate, so each is unregistered here once.
        unregisterReceiver(cartReceiver);
        unregisterReceiver(toHomeReceiver);
    }

    /**
     * Only fragments already added are hidden, so one transaction can hide both before the chosen
     * one is shown or added.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction){
        if(homeFragment.isAdded()){
            fragmentTransaction.hide(homeFragment);
        }
        if(shopCartFragment.isAdded()){
            fragmentTransaction.hide(shopCartFragment);
        }
    }

    @Click({R.id.nav_home,R.id.nav_cart})
    public void change(View v){
        fragmentTrx = getSupportFragmentManager()
                .beginTransaction();
        // Hides both, then shows or adds just the chosen fragment, all in a single commit.
        hideFragments(fragmentTrx);
        switch (v.getId()){
            case R.id.nav_home:
                if(homeFragment.isAdded()){
                    fragmentTrx.show(homeFragment);
                }else{
                    fragmentTrx.add(R.id.content,homeFragment);
                }
                currentTab = 0;
                updateTabs(0);
                break;
            case R.id.nav_cart:
                if(shopCartFragment.isAdded()){
                    fragmentTrx.show(shopCartFragment);
                }else{
                    fragmentTrx.add(R.id.content, shopCartFragment);
                }
                currentTab = 1;
                updateTabs(1);
                break;
        }
        fragmentTrx.commit();
    }

    /**
     * Gives the selected tab the green select icon and text and the other the grey one; indices
     * other than 0 and 1 change nothing.
     */
    private void updateTabs(int index){
        if(index == 0){
            tabIcons.get(0).setImageResource(R.drawable.btn_nav_home_select);
            tabTexts.get(0).setTextColor(getResources().getColor(R.color.new_green));
            tabIcons.get(1).setImageResource(R.drawable.btn_nav_shop_cart);
            tabTexts.get(1).setTextColor(getResources().getColor(R.color.new_grey));
        }else if(index == 1){
            tabIcons.get(0).setImageResource(R.drawable.btn_nav_home);
            tabTexts.get(0).setTextColor(getResources().getColor(R.color.new_grey));
            tabIcons.get(1).setImageResource(R.drawable.btn_nav_shop_cart_select);
            tabTexts.get(1).setTextColor(getResources().getColor(R.color.new_green));
        }
    }

    /**
     * Also called from HomePageBroadcast and onBackPressed; commitAllowingStateLoss lets the
     * commit go through even when a broadcast arrives after the activity state has been saved.
     */
    final void showHomeTab(){
        fragmentTrx = getSupportFragmentManager().beginTransaction();
        if(homeFragment.isAdded()){
            fragmentTrx.show(homeFragment);
        }else{
            fragmentTrx.add(R.id.content, homeFragment);
        }
        fragmentTrx.hide(shopCartFragment);
        fragmentTrx.commitAllowingStateLoss();
        currentTab = 0;
        updateTabs(0);
    }

    @Click(R.id.iv_need_do)
    public void dismissIv(){
        closeIcon.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if(currentTab == 0){
            // Only for a stored user name equal to this value does back on the home tab first
            // close the closeIcon view and, on the next press, open HelloActivity_ instead of
            // running the exit check.
            if(PreferencesUtil.get(this, "UserInfo", "userName", "").equals("400-555-0100")){
                if(closeIcon.getVisibility() == View.VISIBLE){
                    closeIcon.setVisibility(View.GONE);
                }else{
                    startActivity(new Intent(this, HelloActivity_.class));
                    finish();
                    this.overridePendingTransition(R.anim.none,R.anim.activity_fade_out);
                }
            }else{
                handleBackExit();
            }
        }else if(currentTab == 1){
            // On the cart tab, back returns to the home tab instead of leaving.
            showHomeTab();
        }
    }

    private void handleBackExit(){
        // Two presses within 2000 ms exit: a press at t=0 shows the toast, one at t=1500 exits,
        // and one at t=2500 shows the toast again and restarts the window.
        if(System.currentTimeMillis() - lastBackPressTime > 2000){
            toastHelper.showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }else{
            // Closes the activities held by ActivityStack and this one, then ends the process.
            ActivityStack.getInstance().exit();
            finish();
            System.exit(0);
        }
    }

    /**
     * Font size shrinks with the count: 0 to 99 and negatives use 12, 100 to 999 use 9, 1000 and
     * up use 7; for example 150 items gives size 9 and a visible badge reading 150.
     */
    final void updateCartBadge(int totalCount, double totalPrice){
        if(totalCount >99 && totalCount < 1000){
            cartCountView.setTextSize(9);
        }else if(totalCount > 999){
            cartCountView.setTextSize(7);
        }else{
            cartCountView.setTextSize(12);
        }
        // A zero count hides the badge and clears the price; any other count shows it, with the
        // price formatted by FormatUtils.getOneDecimals behind a ¥ sign.
        if(totalCount == 0){
            cartBadgeLayout.setVisibility(View.GONE);
            cartPriceView.setText("");
        }else{
            cartBadgeLayout.setVisibility(View.VISIBLE);
            cartCountView.setText(String.valueOf(totalCount));
            cartPriceView.setText("¥"+FormatUtils.getOneDecimals(totalPrice));
        }
    }

    /**
     * Rebuilds the badge from the local "ShopCart" database each time the activity is restarted.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        DbUtils db = DbUtils.create(this,"ShopCart");
        List<ShopCartEntity> dbList = null;
        try {
            dbList = db.findAll(ShopCartEntity.class);
            if(dbList != null){
                int goodsCount = 0;
                double goodsPrice = 0;
                // Count is the sum of goodsNumber and price the sum of price times number: rows
                // (3.5 × 2) and (10 × 1) give count 3 and price 17.0.
                for(int i= 0;i < dbList.size();i++){
                    goodsCount += dbList.get(i).getGoodsNumber();
                    goodsPrice += dbList.get(i).getGoodsPrice() *dbList.get(i).getGoodsNumber();
                }
                updateCartBadge(goodsCount,goodsPrice);
            }
        } catch (DbException e) {
            // On a database error the badge keeps its previous values.
            e.printStackTrace();
        }
    }

    /**
     * Set by uiStoreInfo and read later by perfectData, so the dialog callback sends the same
     * flags that made the dialog appear.
     */
    private boolean needIdCardUp = false;
    private boolean needIdCardDown = false;
    private boolean needLicense = false;
    private PerfectDataDialog perfectDataDialog;
    /**
     * Each flag is true when its picture field is null or empty; a result with no store info needs
     * all three. The dialog opens only if at least one picture is missing.
     */
    @UiThread
    public void uiStoreInfo(StoreOrderEntity orderEntity){
        if(orderEntity.getStoreInfo() != null){
            needIdCardUp = isEmptyString(orderEntity.getStoreInfo().getIdcarduppic());
            needIdCardDown = isEmptyString(orderEntity.getStoreInfo().getIdcarddownpic());
            needLicense = isEmptyString(orderEntity.getStoreInfo().getLicensepic());
        }else{
            needIdCardUp = true;
            needIdCardDown = true;
            needLicense = true;
        }
        if(needIdCardUp || needIdCardDown || needLicense){
            perfectDataDialog = new PerfectDataDialog(this);
            perfectDataDialog.setPerfectData(this);
            perfectDataDialog.show();
        }
    }

    /**
     * Only null and "" count as empty; a string of spaces does not.
     */
    private boolean isEmptyString(String str){
        return (str == null || str.equals(""));
    }

    /**
     * Passes the three missing-picture flags as boolean extras to UploadPictureActivity_ and
     * slides it in from the right.
     */
    @Override
    public void perfectData() {
        Intent intent = new Intent(this, UploadPictureActivity_.class);
        intent.putExtra("idcartUpPic",needIdCardUp);
        intent.putExtra("idcartDownPic",needIdCardDown);
        intent.putExtra("businessLicensePic",needLicense);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in_from_right,R.anim.activity_out_to_left);
    }

    @Background
    public void remoteStoreInfo(String storeId){
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("storeid",storeId));
        params.add(new BasicNameValuePair("userid",userId));
        String storeUrl = "http://cornerstore.example/CornerV2/Mobile/OpenStore/getUserNeedDoInfo.do";
        ResultBean resultBean = httpClient.sendSyncHttpRequest(params,storeUrl);
        // On an unsuccessful result nothing happens and no dialog is shown.
        if(ResultBean.isSuccess(resultBean)){
            // The response message is parsed as JSON into a StoreOrderEntity.
            StoreOrderEntity entity = JsonUtils.json2Bean(resultBean.getMessage().toString(),StoreOrderEntity.class);
            uiStoreInfo(entity);
        }
    }

    @Click({R.id.rl_to_shop_cart, R.id.tv_to_shop_cart})
    public void toShopCart(View view){
        switch (view.getId()){
            case R.id.rl_to_shop_cart:
            case R.id.tv_to_shop_cart:
                if(!TextUtils.isEmpty(areaId) && !TextUtils.isEmpty(userId)) {
                    cartUploader.uploadCart(userId, areaId, httpClient,1);
                }
                break;
        }
    }
}
