/*
 * Fetches WeChat prepay data for an order from the server and hands it to the WeChat SDK to open
 * the payment screen. remoteWXpay posts the order id with trade type APP synchronously on a
 * background thread. Only on a successful result does it pass the parsed WxPayEntity to uiWXPay on
 * the UI thread, which re-enables the pay button and sends the request.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.WxPayEntity;
import com.app.cornerstore.util.HttpSender;
import com.lidroid.xutils.http.RequestParams;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/***
 * 微信支付相关
 */
@EBean
public class WXPayHelper {
    @RootContext
    Context context;
    @RootContext
    Activity activity;
    /**
     * Bound from the root view only when it contains this id, so it can be null, which uiWXPay
     * checks.
     */
    @ViewById(R.id.wxbtnPay)
    Button payButton;

    @Background
    public void remoteWXpay(HttpSender reqster, String orderId, com.tencent.mm.sdk.modelpay.PayReq req,
                            com.tencent.mm.sdk.openapi.IWXAPI msgApi) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("tradeType", "APP");
        ResultBean result = reqster.sendSyncHttpRequest(params,
                "https://www.store.example/CornerV2/App/wxpayback/wap/getKDBPrePayInfo.do");
        if (result.isSuccess()) {
            uiWXPay(
                    JSON.parseObject(result.getMessage().toString(),
                            WxPayEntity.class), req, msgApi);
        }
    }

    @UiThread
    public void uiWXPay(WxPayEntity info, com.tencent.mm.sdk.modelpay.PayReq req, com.tencent.mm.sdk.openapi.IWXAPI msgApi) {
        if (payButton != null) {
            payButton.setClickable(true);
        }
        // The app id from the server reply is registered before sending, and the same id is put
        // into the request.
        msgApi.registerApp(info.getAppid());
        // 创建支付请求对象
        com.tencent.mm.sdk.modelpay.PayReq payReq = new com.tencent.mm.sdk.modelpay.PayReq();
        payReq.appId = info.getAppid();
        payReq.partnerId = info.getPartnerid();
        payReq.prepayId = info.getPrepayid();
        // Fixed package value used for WeChat app payments; every other field is copied unchanged
        // from the server reply, including the signature.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = info.getNoncestr();
        payReq.timeStamp = info.getTimestamp();
        payReq.sign = info.getSign();
        msgApi.sendReq(payReq);

    }

}
