/*
 * Shows the orders requested with statustype 0, one page at a time, with pull-to-refresh and
 * pull-to-load-more. remoteOrderList runs the request on a background thread. It hands the parsed
 * result to haveOrder or noOrder on the UI thread. Those update the shared orders and orderDetails
 * lists, the adapter and the overlay layouts, and broadcast the toSend count. Unlike
 * AllOrderFragment, init loads nothing: the first page comes from remoteOrderData, a refresh, the
 * retry button or a later resume. pageIndex is the shared page cursor, which these entry points
 * set to 1 and load-more raises.
 */
package com.app.cornerstore.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.adapter.MyOrderListAdapter;
import com.app.cornerstore.component.WXPayHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.customview.OrderListView;
import com.app.cornerstore.customview.PullListener;
import com.app.cornerstore.entity.MyOrderEntity;
import com.app.cornerstore.entity.OrderEntity;
import com.app.cornerstore.entity.OrderListEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.NetworkUtils;
import com.app.cornerstore.util.ViewScaler;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ToSendOrderFragment extends ShopBossFragment implements
        PullListener {
    @Bean
    WXPayHelper orderService;
    @Bean
    NetworkHelper networkChecker;
    @Bean
    ToastHelper toaster;
    @Bean
    StringResources messageStrings;
    @ViewById(R.id.no_handler_order)
    LinearLayout emptyLayout;
    @ViewById(R.id.all_order_list)
    OrderListView orderListView;
    @ViewById(R.id.loadingLayout)
    LinearLayout loadingLayout;
    @ViewById(R.id.no_network)
    LinearLayout noNetworkLayout;
    @ViewById(R.id.loading_gif)
    GifView loadingGif;
    @ViewById(R.id.restart_get_order)
    Button retryButton;
    @ViewById(R.id.to_shop_center)
    Button toShopCenterButton;

    private MyOrderListAdapter orderAdapter;
    private HttpSender httpClient;
    /**
     * Kept parallel: orderDetails.get(i) is the detail list of orders.get(i).
     */
    private List<MyOrderEntity> orders;
    private List<List<OrderListEntity>> orderDetails;
    /**
     * Stays empty unless AppState.shopBoss has an id at init, and onResume then skips its reload.
     */
    private String userId = "";
    private int pageIndex = 1;// 记录当前的页数
    /**
     * Only an empty second page sets this false, which keeps pull-to-load off for later pages.
     */
    private boolean hasMore = true;

    // 设置listView监听
    @SuppressLint("ResourceAsColor")
    private void setupListView() {
        loadingGif.setGifImage(R.drawable.loading);
        orderListView.setPullRefreshEnable(true);
        orderListView.setXListViewListener(this);
        orderListView.setBackColor(R.color.app_background);// 设置listView拉动的背景色
        orders = new ArrayList<MyOrderEntity>();
        orderDetails = new ArrayList<List<OrderListEntity>>();
        orderAdapter = new MyOrderListAdapter(getActivity(), orders,
                orderDetails);
        // Passes 2 here, where AllOrderFragment passes 0, and no receipt callback is registered on
        // this adapter.
        orderAdapter.setPage(2);
        // The adapter gets these same list objects, so loads change them in place and then call
        // notifyDataSetChanged.
        orderListView.setAdapter(orderAdapter);

    }

    // 停止刷新和加载，并更新刷新时间
    private void finishRefresh() {
        orderListView.stopRefresh();
        orderListView.stopLoadMore();
        String timeString = org.apache.commons.lang3.time.DateFormatUtils.format(new Date(),
                "yyyy-MM-dd HH:mm:ss");

        orderListView.setRefreshTime(timeString);
    }

    // 接口调用的成功和失败被封装到每一个UI线程调用的方法里面，
    // 主要是用来设置不同的UI界面的显示和隐藏
    @UiThread
    public void haveOrder(OrderEntity orderEntity) {
        finishRefresh();
        // Only a first-page load replaces the rows; later pages append to them.
        if (pageIndex == 1) {
            orders.clear();
            orderDetails.clear();
        }
        // Even with a null entity the overlay layouts below are hidden, though the rows and the
        // count broadcast are left as they are.
        if (orderEntity != null) {
            for (int i = 0; i < orderEntity.getList().size(); i++) {
                orders.add(orderEntity.getList().get(i));
            }

            for (int i = 0; i < orderEntity.getList().size(); i++) {
                orderDetails.add(orderEntity.getList().get(i).getDetail().getList());
            }
            orderListView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            orderAdapter.notifyDataSetChanged();
            if (hasMore) {
                orderListView.setPullLoadEnable(true);
            } else {
                orderListView.setPullLoadEnable(false);
            }

            // 广播toSend数量
            Intent intent = new Intent("toSend_action");
            intent.putExtra("toSend", orderEntity.getCount().getToSend());
            getActivity().sendBroadcast(intent);
        }
        noNetworkLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        loadingGif.setVisibility(View.GONE);
    }

    @AfterViews
    public void init() {
        httpClient = new HttpSender(getActivity());
        setupListView();

        // The id is copied once here, so a later change to AppState.shopBoss does not reach the
        // requests.
        if (AppState.shopBoss.getId() != null) {
            userId = AppState.shopBoss.getId();
        }

    }

    @UiThread
    public void noOrder() {
        // An empty first page clears the rows, shows the empty layout and broadcasts a toSend
        // count of 0.
        if (pageIndex == 1) {
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            orderListView.stopRefresh();
            emptyLayout.setVisibility(View.VISIBLE);
            Intent intent = new Intent("toSend_action");
            intent.putExtra("toSend", 0);
            getActivity().sendBroadcast(intent);
        } else {
            orderListView.stopLoadMore();
            orderListView.stopRefresh();
            orderListView.setPullLoadEnable(false);
        }
        // Example: page 1 loaded, load-more raises pageIndex to 2, the reply is empty, so hasMore
        // becomes false. An empty reply on page 3 would set it back to true.
        if (pageIndex == 2) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        noNetworkLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        loadingGif.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the same layout as AllOrderFragment, so the same view ids are bound.
        View view = inflater.inflate(R.layout.all_order_fragment, null, false);
        ViewScaler.scaleContentView((ViewGroup) view);

        return view;
    }

    @Override
    public void onLoadMore() {
        // 如果有网络pageIndex++
        if (networkChecker.isConnected()) {
            // pageIndex is raised before the request and stays raised even if that page is empty.
            pageIndex++;
            remoteOrderList();
        } else {
            orderListView.stopLoadMore();
            toaster.showToast(messageStrings.noNetworkText);
        }
    }

    @Override
    public void onRefresh() {
        if (networkChecker.isConnected()) {
            pageIndex = 1;
            remoteOrderList();
        } else {
            orderListView.stopRefresh();
            toaster.showToast(messageStrings.noNetworkText);
        }
    }

    private boolean resumed = false;

    // 当程序切入栈顶得时候需要刷新读入数据
    @Override
    public void onResume() {
        // The first resume is skipped, so it never does the initial load. Later resumes reload
        // page 1 when online and a user id is known.
        if (resumed && NetworkUtils.isConnected(getActivity())
                && !TextUtils.isEmpty(userId)) {
            pageIndex = 1;
            remoteOrderList();
        }
        resumed = true;
        super.onResume();
    }

    /**
     * Starts the first load, since init starts none. Offline, it shows the no-network layout
     * instead.
     */
    public void remoteOrderData() {
        if (networkChecker.isConnected()) {
            pageIndex = 1;
            remoteOrderList();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);// 显示无网络页面
        }
    }

    // 按statustype请求订单列表
    @Background
    public void remoteOrderList() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", userId);
        params.addBodyParameter("pageIndex", String.valueOf(pageIndex));
        // statustype 0 is the only thing that sets this request apart from the all-orders request.
        params.addBodyParameter("statustype", String.valueOf(0));
        ResultBean resultBean = httpClient.sendSyncHttpRequest(params,
                "http://www.store.example/CornerV2/Mobile/SpOrder/ContactOrderList.do");
        // A failed call and a null message both go to noOrder, the same as an empty page.
        if (resultBean.isSuccess() && resultBean.getMessage() != null) {
            OrderEntity orderEntity = JSON.parseObject(resultBean.getMessage()
                    .toString(), OrderEntity.class);
            // 调用所有订单列表的接口函数
            haveOrder(orderEntity);
        } else {
            noOrder();
        }

    }

    // 点击后重新获取网络订单
    @Click(R.id.restart_get_order)
    public void restartNetWork() {

        if (networkChecker.isConnected()) {
            pageIndex = 1;
            remoteOrderList();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);// 显示无网络页面
        }
    }

    // 去商店逛逛
    @Click(R.id.to_shop_center)
    public void toShopCenter() {
        Intent intent = new Intent();
        intent.setAction("to_home");
        // Only broadcasts the to_home action; whatever registers for it does the switch.
        getActivity().sendBroadcast(intent);
    }

}
