/*
 * A fragment showing orders in four ViewPager pages, in the order all, to pay, to send, to
 * receive, with a tab text per page and a cursor image a quarter of the screen wide. Once its
 * views are bound, init links the tab texts, builds the pages, registers four ToSendBroadcast
 * receivers on the host activity and sizes the cursor; later steps use the tab array and the
 * initial page set by earlier ones. The receivers update three count badges through updateBadge,
 * and onDestroy unregisters them from the same activity.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.adapter.FragmentTabAdapter;
import com.app.cornerstore.home.AllOrderFragmentImpl;
import com.app.cornerstore.home.ContactOrderListFragment;
import com.app.cornerstore.home.ToSendOrderFragmentImpl;
import com.app.cornerstore.home.ShopBossFragment;
import com.app.cornerstore.home.WaitReceiveFragmentImpl;
import com.app.cornerstore.util.ViewScaler;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment()
public class MyOrderActivity extends ShopBossFragment {

    /**
     * Indexed like the pages: 0 all, 1 to pay, 2 to send, 3 to receive; highlightTab and
     * textViewClick depend on this order.
     */
    private TextView tabViews[] = new TextView[4];

    @ViewById(R.id.vPager)
    ViewPager viewPager;

    @ViewById(R.id.tv_all_order)
    TextView tabAll;

    @ViewById(R.id.tv_work_to_send)
    TextView tabToSend;

    @ViewById(R.id.tv_work_wait_contact)
    TextView tabToReceive;

    @ViewById(R.id.tv_work_to_pay)
    TextView tabToPay;

    @ViewById(R.id.waitpay_number_tv)
    TextView toPayCountText;

    @ViewById(R.id.wait_pay_fl)
    FrameLayout toPayBadge;

    @ViewById(R.id.waitreceive_pay_fl)
    FrameLayout toReceiveBadge;

    @ViewById(R.id.waitreceive_number_tv)
    TextView toReceiveCountText;

    @ViewById(R.id.wait_receive_fl)
    FrameLayout toSendBadge;

    @ViewById(R.id.wait_receive_tv)
    TextView toSendCountText;

    @ViewById(R.id.head_title_tv)
    TextView titleText;

    @ViewById(R.id.head_giveback_fl)
    FrameLayout headerLayout;

    @ViewById(R.id.iv_cursor)
    ImageView cursorImage;

    private FragmentTabAdapter pagerAdapter;
    private List<Fragment> fragments;

    private Fragment allOrderFragment;
    private ToSendBroadcast allOrderReceiver;

    Fragment toSendFragment;
    private ToSendBroadcast toSendReceiver;

    Fragment toPayFragment;
    private ToSendBroadcast toPayReceiver;

    Fragment toReceiveFragment;
    private ToSendBroadcast toReceiveReceiver;

    /**
     * The cursor's width and leftMargin are both measured in tabWidth units.
     */
    RelativeLayout.LayoutParams cursorParams;
    int tabWidth;
    /**
     * Starting page taken from the "page" argument; stays 0 without arguments.
     */
    private int initialPage;

    boolean toPayLoaded = false;
    boolean toSendLoaded = false;
    boolean toReceiveLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_order, container, false);
        ViewScaler.scaleContentView((ViewGroup)rootView);
        return rootView;
    }

    /**
     * bindTabViews must come first because setupPager ends with highlightTab over tabViews, and
     * setupCursor must follow setupPager, which sets initialPage.
     */
    @AfterViews
    public void init(){
        bindTabViews();
        setupPager();
        registerReceivers();
        setupCursor();
        viewPager.setOnPageChangeListener(new MyOrderPageChangeListener(this));
    }

    private void setupCursor(){
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // On a 1080-pixel-wide screen each tab is 270 pixels, and initialPage 2 puts the cursor's
        // left margin at 540.
        tabWidth = wm.getDefaultDisplay().getWidth() / 4;
        cursorParams = (RelativeLayout.LayoutParams) cursorImage.getLayoutParams();
        cursorParams.width = tabWidth;
        cursorParams.leftMargin = initialPage * tabWidth;
    }

    private void bindTabViews(){
        tabViews[0] = tabAll;
        tabViews[1] = tabToPay;
        tabViews[2] = tabToSend;
        tabViews[3] = tabToReceive;
    }

    private void setupPager(){
        Bundle bundle = getArguments();
        if(bundle !=null){
            initialPage = bundle.getInt("page",0);
        }
        headerLayout.setVisibility(View.GONE);
        titleText.setText(R.string.my_purchase_order);
        allOrderFragment = new AllOrderFragmentImpl();
        toSendFragment = new ToSendOrderFragmentImpl();
        toReceiveFragment = new WaitReceiveFragmentImpl();
        toPayFragment = new ContactOrderListFragment();
        fragments = new ArrayList<Fragment>();
        fragments.add(allOrderFragment);
        fragments.add(toPayFragment);
        fragments.add(toSendFragment);
        fragments.add(toReceiveFragment);
        // Uses the child fragment manager because these pages are nested inside this fragment.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initialPage);
        // A limit of 3 keeps the other three pages alive beside the shown one, so all four order
        // fragments stay instantiated.
        viewPager.setOffscreenPageLimit(3);
        highlightTab(initialPage);
    }

    @Click({R.id.tab_all,R.id.tab_to_pay,R.id.tab_to_send,R.id.tab_to_receive})
    public void textViewClick(View view){
        // An unexpected id leaves the pager on page 0.
        int currentItem = 0;
        switch (view.getId()){
            case R.id.tab_all:
                currentItem = 0;
                break;
            case R.id.tab_to_pay:
                currentItem = 1;
                break;
            case R.id.tab_to_send:
                currentItem = 2;
                break;
            case R.id.tab_to_receive:
                currentItem = 3;
                break;
        }
        viewPager.setCurrentItem(currentItem);
        highlightTab(currentItem);
    }

    /**
     * Four receivers of the same class, each listening for one action; they are registered on the
     * host activity, so onDestroy must unregister them from it.
     */
    private void registerReceivers() {
        allOrderReceiver = new ToSendBroadcast(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("allOrder_action");
        getActivity().registerReceiver(allOrderReceiver, filter);

        toSendReceiver = new ToSendBroadcast(this);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("toSend_action");
        getActivity().registerReceiver(toSendReceiver, filter2);

        toPayReceiver = new ToSendBroadcast(this);
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("toPay_action");
        getActivity().registerReceiver(toPayReceiver, filter3);

        toReceiveReceiver = new ToSendBroadcast(this);
        IntentFilter filter4 = new IntentFilter();
        filter4.addAction("toReceive_action");
        getActivity().registerReceiver(toReceiveReceiver, filter4);

    }

    /**
     * Turns the selected tab green and the others grey; an index outside 0 to 3 leaves every tab
     * grey.
     */
    private void highlightTab(int currentItem){
        for(int i=0;i<tabViews.length;i++){
            if(i == currentItem){
                tabViews[i].setTextColor(getResources().getColor(R.color.new_green));
            }else{
                tabViews[i].setTextColor(getResources().getColor(R.color.new_grey));
            }
        }
    }

    // lets the page-change listener highlight a tab
    static void highlightTabOf(MyOrderActivity activity, int currentItem){
        activity.highlightTab(currentItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered through getActivity(), the same activity they were registered on.
        getActivity().unregisterReceiver(allOrderReceiver);
        getActivity().unregisterReceiver(toSendReceiver);
        getActivity().unregisterReceiver(toPayReceiver);
        getActivity().unregisterReceiver(toReceiveReceiver);
    }

    /**
     * A missing extra reads as 0 and hides the badge; any other value, negative included, shows
     * the badge with that number.
     */
    final void updateBadge(Intent intent, String extra, FrameLayout badgeView,TextView textView){
        int number = intent.getIntExtra(extra,0);
        if(number == 0){
            badgeView.setVisibility(View.GONE);
        }else{
            badgeView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(number));
        }
    }
}
