/*
 * Lets the user choose between WeChat Pay (payType 4) and a second online method (payType 2), then
 * pays for the order. The orderType extra decides the flow. With 100, a new order is submitted and
 * a WeChat payment starts for the id the server returns. With 200, an existing order is paid
 * again, by orderNum through WeChat or by orderId through rePay. For order types 100 and 200, each
 * change of method asks favorableService for that method's discount. Requests run off the main
 * thread, and their results come back through uiRePay and uiSubmitOrder, which make the pay button
 * clickable again.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.OrderConfirmPage;
import com.app.cornerstore.component.WXPayHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.dialog.MessageDialog;
import com.app.cornerstore.dialog.TipDialogFragment;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SelectPayActivity extends BaseActivity {
    @Bean
    OrderConfirmPage favorableService;
    @Bean
    NetworkHelper network;
    @Bean
    ToastHelper toaster;
    @Bean
    StringResources messages;
    @Bean
    WXPayHelper wxPayService;
    @ViewById(R.id.title)
    TextView titleView;
    @ViewById(R.id.wx_zhifu_check)
    CheckBox wxPayCheck;
    @ViewById(R.id.payment_check)
    CheckBox onlinePayCheck;
    @ViewById(R.id.alt_label)
    TextView altLabel;
    @ViewById(R.id.wx_label)
    TextView wxLabel;
    @ViewById(R.id.pay)
    Button payButton;
    @ViewById(R.id.price)
    TextView priceView;
    @ViewById(R.id.poster)
    ImageView posterView;
    @Extra("OrderPrice")
    double orderPrice;
    @Extra("OrderId")
    String orderId;
    @Extra("OrderNum")
    String orderNum;
    @Extra("userid")
    String userId;
    @Extra("userPhone")
    String userPhone;
    @Extra("sendType")
    String sendType;
    @Extra("ORDER_TYPE")
    int orderType;
    @Extra("userremark")
    String userRemark;
    private Context context;
    private MessageDialog progressDialog;
    private int spGroupId;
    private HttpSender httpClient;
    /**
     * WeChat Pay (4) is the method assumed until the user taps a choice; judgePayment switches
     * between 4 and 2.
     */
    private int payType = 4;
    private String contact = "";
    private String storeName = "";
    private String mobile = "";
    private String address = "";
    /**
     * Nothing in this class changes discount, so the string toPay passes on is always "0".
     */
    private int discount = 0;
    private BitmapUtils bitmapUtils;
    private com.tencent.mm.sdk.modelpay.PayReq payRequest;
    /**
     * Created when the instance is constructed, with the activity as context; onCreate registers
     * the app id on it before toPay or uiSubmitOrder can hand it to remoteWXpay.
     */
    private final com.tencent.mm.sdk.openapi.IWXAPI wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, null);

    /**
     * Copies the store's contact, name, mobile and address into fields that toPay sends as order
     * parameters; when AppState.shopBoss is null they keep their empty-string defaults.
     */
    private void loadStoreInfo() {
        if (AppState.shopBoss != null) {
            contact = AppState.shopBoss.getStore().getContact().toString();
            storeName = AppState.shopBoss.getStore().getName().toString();
            mobile = AppState.shopBoss.getStore().getMobile().toString();
            address = AppState.shopBoss.getStore().getAddress().toString();
        }
    }

    /**
     * onSaveInstanceState stores the poster URL. Reading it back here refills
     * AppState.payPosterUrl before it is read below. With no URL the poster view is hidden.
     */
    private void loadPoster(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            AppState.payPosterUrl = savedInstanceState.getString("POSTER_PAY_URL");
        }

        if (AppState.payPosterUrl != null) {
            bitmapUtils = new BitmapUtils(context);
            bitmapUtils.display(posterView, AppState.payPosterUrl);
        } else {
            posterView.setVisibility(View.GONE);
        }
    }

    /**
     * The caller must set payType first, because the discount request reads the field, not the
     * flags. The flags then set both boxes so only the chosen one shows as checked, and the label
     * of the chosen method is hidden (wxLabel for 4, altLabel for 2).
     */
    private void selectPayType(boolean isWXSelected, boolean isAltSelected) {
        if (orderType == 100) { // 根据支付方式得到优惠信息
            favorableService.remoteFavorable(spGroupId, String.valueOf(payType), String.valueOf(orderPrice), httpClient, payType);
        } else if (orderType == 200) {
            favorableService.remoteFavorable(spGroupId, String.valueOf(payType), String.valueOf(orderPrice), httpClient, payType);
        }
        wxPayCheck.setChecked(isWXSelected);
        onlinePayCheck.setChecked(isAltSelected);
        if (payType == 4) {
            wxLabel.setVisibility(View.GONE);
        } else if (payType == 2) {
            altLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the same discount request as selectPayType, but returns early when offline; onCreate
     * calls it once with the default payType 4.
     */
    private void refreshFavorable() {
        if (!network.isConnected()) {
            return;
        }
        if (orderType == 100) { // 根据支付方式得到优惠信息
            favorableService.remoteFavorable(spGroupId, String.valueOf(payType), String.valueOf(orderPrice), httpClient, payType);
        } else if (orderType == 200) {
            favorableService.remoteFavorable(spGroupId, String.valueOf(payType), String.valueOf(orderPrice), httpClient, payType);
        }
    }

    @Click(R.id.back_btn)
    public void back() {
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * A checkbox and its surrounding row lead to the same choice. For example, tapping
     * R.id.payment sets payType to 2, checks only onlinePayCheck, hides altLabel and asks for the
     * discount of method 2.
     */
    @Click({R.id.wx_zhifu_check, R.id.wx_pay, R.id.payment_check, R.id.payment})
    public void judgePayment(View view) {
        switch (view.getId()) {
            case R.id.wx_pay:
            case R.id.wx_zhifu_check:
                payType = 4;
                selectPayType(true, false);
                break;

            case R.id.payment:
            case R.id.payment_check:
                payType = 2;
                selectPayType(false, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.act_jiesuan);
        context = this;
        // spGroupId must be read before refreshFavorable sends it, and it stays 0 when there is no
        // user or store. httpClient is likewise created before its first use in refreshFavorable.
        ShopBossEntity user = AppState.shopBoss;
        if (user != null && user.getStore() != null) {
            spGroupId = user.getStore().getSpGroupId();
        }
        httpClient = new HttpSender(context);
        titleView.setText(R.string.title_activity_jiesuan);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        refreshFavorable();
        loadStoreInfo();
        loadPoster(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets loadPoster restore AppState.payPosterUrl when the activity is recreated.
        outState.putString("POSTER_PAY_URL", AppState.payPosterUrl);
    }

    /**
     * Runs on a background thread and blocks on a synchronous request that sends the order id and
     * the chosen payType as "supportmetho". The result is then handed to uiRePay, which runs on
     * the main thread.
     */
    @Background
    public void rePay() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", orderId);
        params.addBodyParameter("supportmetho", String.valueOf(payType));
        ResultBean result = httpClient.sendSyncHttpRequest(params, "https://www.shop.example/CornerV2/Mobile/SpOrder/rePaySpOrderInfo.do");
        uiRePay(result);
    }

    /**
     * Picks one of four paths by checked box and orderType: WeChat with 100 submits the order
     * first; WeChat with 200 starts a WeChat payment for orderNum; the other method with 100
     * passes the order to favorableService.submitOrder; the other method with 200 pays again by
     * orderId. Any other orderType sends nothing.
     */
    @Click(R.id.pay)
    public void toPay() {
        Object usermsg = PreferencesUtil.get(SelectPayActivity.this, "UserInfo", "userName", "");
        // When the stored user name equals this fixed value, only the registration tip is shown
        // and no order is sent; the "" default never matches.
        if ("400-555-0100".equals(usermsg)) {
            // 弹出提示信息
            TipDialogFragment tipDialog = TipDialogFragment.newInstance("您需要注册才能进行商品购买!");
            tipDialog.show(getSupportFragmentManager(), "");
        } else {
            if (network.isConnected()) {
                // Disabled to block a second submit while a request is in flight, on the two
                // paths whose uiRePay and uiSubmitOrder enable it again.
                // If neither box is checked, nothing is sent.
                if (wxPayCheck.isChecked()) {
                    if (orderType == 100) {
                        payButton.setClickable(false);
                        // 提交订单
                        progressDialog = new MessageDialog(context, "正在提交订单...");
                        progressDialog.show();
                        remoteSubmitOrder(userId, contact, userRemark, String.valueOf(payType), storeName, String.valueOf(sendType), String.valueOf(discount), mobile, address);
                    } else if (orderType == 200) {
                        wxPayService.remoteWXpay(httpClient, orderNum, payRequest, wxApi);
                    }
                } else if (onlinePayCheck.isChecked()) {
                    if (orderType == 100) {
                        favorableService.submitOrder(userPhone, userId, contact, userRemark, String.valueOf(payType), storeName, String.valueOf(sendType), String.valueOf(discount), mobile, address, httpClient);
                    } else if (orderType == 200) {
                        payButton.setClickable(false);
                        rePay();
                    }
                }
            } else {
                toaster.showToast(messages.noNetworkText);
            }
        }
    }

    /**
     * Runs on a background thread. The parameters hide the fields of the same names, so the passed
     * strings are sent; userPhone is read from the field.
     */
    @Background
    public void remoteSubmitOrder(String userId, String contact, String userremark, String payType, String storeName, String sendType, String discount, String mobile, String address) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", userId);
        params.addBodyParameter("consignee", contact);
        params.addBodyParameter("userremark", userremark);
        params.addBodyParameter("supportmetho", payType);
        params.addBodyParameter("storename", storeName);
        params.addBodyParameter("sendType", sendType);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("address", address);
        // The phone number goes out as "usertel" only when the userPhone extra is non-empty.
        if (!this.userPhone.equals("")) {
            params.addBodyParameter("usertel", userPhone);
        }
        ResultBean result = httpClient.sendSyncHttpRequest(params, "https://www.shop.example/CornerV2/Mobile/SpOrder/addSpOrderInfo.do");
        uiSubmitOrder(result);
    }

    /**
     * Runs on the main thread. On success it opens OrderSuccess_, passing the shown price text as
     * "allprice", and closes this screen. On failure it shows the server message centred.
     */
    @UiThread
    public void uiRePay(ResultBean result) {
        payButton.setClickable(true);
        if (result.isSuccess()) {
            Intent intent = new Intent(context, OrderSuccess_.class);
            intent.putExtra("allprice", priceView.getText().toString());
            context.startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
            finish();
        } else {
            toaster.showCenterToast(result.getMessage().toString());
        }
    }

    @UiThread
    public void uiSubmitOrder(ResultBean result) {
        progressDialog.cancel();
        payButton.setClickable(true);
        if (result.isSuccess()) {
            // On success the server message fills the same argument that toPay fills with
            // orderNum, and + "" passes its string form.
            wxPayService.remoteWXpay(httpClient, result.getMessage() + "", payRequest, wxApi);
        } else if (result.getMessage() != null) {
            // A failure with a null message shows no toast.
            toaster.showToast(result.getMessage() + "");
        }
    }
}
