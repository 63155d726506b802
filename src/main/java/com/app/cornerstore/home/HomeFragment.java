/*
 * Shows the store home screen: a sectioned goods list whose header is a poster carousel, plus a
 * popup with two-level category navigation. After views are bound, init reads the logged-in shop
 * from AppState and starts background requests for goods and posters. Their results come back on
 * the UI thread to uiGoodsList, uiNoGoodsList and uiPoster. Cart quantities from the local
 * database are merged into the goods on load and on every onStart. A Timer advances posterIndex
 * every five seconds and posts this fragment as a Runnable to move the pager. The package listener
 * classes read and write its package-private fields.
 */
package com.app.cornerstore.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.activity.SetActivity_;
import com.app.cornerstore.adapter.BannerPagerAdapter;
import com.app.cornerstore.adapter.CategoryAdapter;
import com.app.cornerstore.adapter.GroupedCartAdapter;
import com.app.cornerstore.adapter.ImagePagerAdapter;
import com.app.cornerstore.adapter.NameCountAdapter;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.component.CartComponent;
import com.app.cornerstore.dialog.MessageDialog;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.entity.HomePageGoodsEntity;
import com.app.cornerstore.entity.PosterEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.SecondMenuEntity;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.entity.SortMenuEntity;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.NetworkUtils;
import com.app.cornerstore.util.ViewScaler;
import com.app.cornerstore.customview.PinnedHeaderListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class HomeFragment extends ShopBossFragment implements Runnable {

	@ViewById(R.id.goods_listview)
	PinnedHeaderListView goodsListView;
	@ViewById(R.id.classify_anchor)
	LinearLayout classifyAnchor;
	@ViewById(R.id.mask_layout)
	FrameLayout maskLayout;
	@ViewById(R.id.no_network_layout)
	LinearLayout noNetworkView;
	@ViewById(R.id.arrow)
	ImageView arrowView;

	@Bean
	CartComponent cartService;
	@Bean
	NetworkHelper networkMonitor;
	@Bean
	ToastHelper toaster;
	@Bean
	StringResources messages;

	// 当前数据
	private String areaId;
	/**
	 * Sent as the spGroupId body parameter in every request; it stays 0 when the login data has no
	 * store.
	 */
	private String userId;
	private int spGroupId;
	private Animation arrowUpAnimation;// 箭头动画效果
	/**
	 * Package-private because the popup listeners start it when the popup closes.
	 */
	Animation arrowDownAnimation;// 箭头恢复原位的动画效果
	/**
	 * 界面所需要的资源对象
	 */
	// database for shop cart
	private DbUtils dbUtils;
	// 网络请求
	private HttpSender httpClient;
	// 商品列表容器
	List<HomePageGoodsEntity> goodsGroups;
	// 商品列表适配器
	GroupedCartAdapter goodsAdapter;
    /**
     * Used when there are several posters; singlePosterAdapter serves the one-poster case with a
     * fixed ImageView.
     */
    BannerPagerAdapter posterAdapter;
	ImagePagerAdapter singlePosterAdapter;
	// sortMenu popup
	CategoryAdapter classifyAdapter;
	NameCountAdapter subMenuAdapter;
	/**
	 * Stays null until categories load successfully; showClassify uses that null to decide between
	 * fetching and re-showing.
	 */
	PopupWindow classifyPopup;
	private ListView classifyListView;
	private ListView subMenuListView;
	private FrameLayout popupMaskLayout;
	// goods loading dialog
	private MessageDialog loadingDialog;
	// poster carousel and its indicator
	private ViewPager posterPager;
	/**
	 * One dot per poster, created only when there are several posters; otherwise null, which
	 * PosterPageChangeListener checks.
	 */
	List<View> indicatorDots;
	private LinearLayout indicatorLayout;
	private List<ImageView> posterImages;
	private BitmapUtils imageLoader;

	// poster timer and task
	private Timer posterTimer = new Timer();
	private TimerTask posterTask = new TimerTask() {

		@Override
		public void run() {
			// Runs on the Timer's own thread. The modulo keeps the index below posterCycleLength:
			// 98 becomes 99, and 99 wraps to 0.
			if (!userTouching && hasMultiplePosters) {
				// index自增,取余数,是为了循环
				posterIndex = (posterIndex + 1) % posterCycleLength;

				// Pager changes must happen on the UI thread, so the fragment posts itself and
				// run() reads posterIndex there.
				getActivity().runOnUiThread(HomeFragment.this);
			}
		}
	};

	// 滚动时候手指去触碰图片,不自动轮转
	boolean userTouching = false;
	// 是否有多张图片轮转
	boolean hasMultiplePosters = false;
	// poster data
	private int posterCount = 0;
	// 轮转的图片索引
	int posterIndex = 0;
	// 动画时间
	private final int animDuration = 180;
	// 轮播图片无限循环上限
	private final int posterCycleLength = 100;

	// 二级分类的数据
	List<SecondMenuEntity> subMenus;

	public HomeFragment() {
		// Created once here and only refilled later, since the sub-menu adapter and the click
		// listeners work from this field.
		subMenus = new ArrayList<SecondMenuEntity>();
	}

	/**
	 * Order matters: the database, HTTP client and image loader must exist before the requests
	 * start, and setupPosterHeader assigns posterPager before startPosterCarousel attaches
	 * listeners to it.
	 */
	@AfterViews
	public void init() {

		dbUtils = DbUtils.create(getActivity(), "ShopCart");
		httpClient = new HttpSender(getActivity());
		imageLoader = new BitmapUtils(getActivity());

		loadShopInfo();
		setupPosterHeader();
		startPosterCarousel();

		// 分类和名字栏旋转箭头初始化
		arrowUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		arrowUpAnimation.setDuration(animDuration);
		// Fill-after keeps the arrow at its final angle once the rotation ends, so it stays
		// flipped while the popup is open.
		arrowUpAnimation.setFillAfter(true);
		arrowDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		arrowDownAnimation.setDuration(animDuration);
		arrowDownAnimation.setFillAfter(true);
	}

	/**
	 * Does nothing when AppState.shopBoss is null or has no store, leaving the ids unset;
	 * loadingDialog is also created only on the store path.
	 */
	private void loadShopInfo() {

		// 获取商铺信息
		ShopBossEntity loginData = AppState.shopBoss;
		if (loginData != null) {
			// 获取用户ID
			userId = loginData.getUser().getId();
			// 获取地区信息
			if (loginData.getStore() != null) {
				areaId = loginData.getStore().getAreaid();
				spGroupId = loginData.getStore().getSpGroupId();

				// 发起数据请求
				loadingDialog = new MessageDialog(getActivity(), "正在加载...");
				if (networkMonitor.isConnected()) {

					loadingDialog.show();
					// Returns at once; the request runs on a worker thread and its result reaches
					// uiGoodsList or uiNoGoodsList, which close the dialog.
					remoteGoods();

					noNetworkView.setVisibility(View.GONE);
				} else {
					noNetworkView.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	/**
	 * Runs while the goods request is still pending, so the header is attached before uiGoodsList
	 * sets the list adapter; remotePoster relies on spGroupId already set by loadShopInfo.
	 */
	private void setupPosterHeader() {
		/**
		 * 在HeaderView 里主要处理图片轮转,需要的资源有: ViewPager 和指示点的 LinearLayout
		 */

		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner, null);
		// 适配屏幕
		ViewScaler.scaleContentView((ViewGroup) headerView);

		posterPager = (ViewPager) headerView.findViewById(R.id.pager);
		indicatorLayout = (LinearLayout) headerView.findViewById(R.id.indicator);

		// 添加 ListHeaderView
		goodsListView.addHeaderView(headerView);
		// 发出海报网络请求
		remotePoster();
	}

	/**
	 * The first tick comes five seconds after start and then every five seconds until onDestroy
	 * cancels the timer.
	 */
	private void startPosterCarousel() {
		/**
		 * 图片轮播器
		 */
		posterPager.setOnPageChangeListener(new PosterPageChangeListener(this));
		posterPager.setOnTouchListener(new PosterTouchListener(this));
		// 图片轮播线程
		posterTimer.schedule(posterTask, 5000, 5000);
	}

	private void showMaskAnimated() {
		maskLayout.setVisibility(View.VISIBLE);
		Animation maskAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in2);
		maskLayout.setAnimation(maskAnimation);
	}

	/**
	 * The animation is attached before the view is hidden; package-private so the popup listeners
	 * can call it.
	 */
	final void hideMaskAnimated() {
		Animation maskAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out2);
		maskLayout.setAnimation(maskAnimation);
		maskLayout.setVisibility(View.GONE);
	}

	/**
	 * Marked for the UI thread because remoteClassify calls it from its worker thread on failure.
	 */
	@UiThread
	public void dismissDialog() {
		loadingDialog.dismiss();
	}

	/**
	 * 点击遮罩层关闭分类Popup
	 */
	@Click(R.id.mask_layout)
	public void dismissPopup() {
		if (classifyPopup != null) {
			classifyPopup.dismiss();
		}
		hideMaskAnimated();
	}

	@Override
	public void onDestroy() {
		// Cancelling stops the task from posting to the activity after the fragment is gone.
		posterTimer.cancel();
		super.onDestroy();
	}

	/**
	 * Three cases: null or empty sets no adapter; several posters use the banner adapter with
	 * dots; exactly one uses a fixed ImageView and turns auto-advance off. With three posters,
	 * three dots are built and the first starts selected.
	 */
	@UiThread
	public void uiPoster(List<PosterEntity> posterList) {

		posterImages = new ArrayList<ImageView>();

		if (posterList == null) {
			return;
		}

		if (posterList.size() > 1) {

			posterCount = posterList.size();

			// 适配器
			posterAdapter = new BannerPagerAdapter(getActivity(), posterPager, posterList, imageLoader);
			posterPager.setAdapter(posterAdapter);

			hasMultiplePosters = true;

			indicatorDots = new ArrayList<View>();

			for (int i = 0; i < posterList.size(); i++) {
				View indicatorDot = new View(getActivity());
				// 两行为指示点分配大小
				LinearLayout.LayoutParams dotlp = new LinearLayout.LayoutParams(10, 10);
				dotlp.setMargins(5, 5, 5, 5);
				indicatorDot.setLayoutParams(dotlp);
				// 最初初始化时,第一个点是在选中状态
				if (i == 0) {

					indicatorDot.setBackgroundResource(R.drawable.point_selected);
				} else {
					indicatorDot.setBackgroundResource(R.drawable.point_unselected);
				}
				indicatorDots.add(indicatorDot);
				indicatorLayout.addView(indicatorDot);
			}

		} else if (posterList.size() == 1) {

			ImageView posterView = new ImageView(getActivity());
			posterView.setScaleType(ImageView.ScaleType.FIT_XY);
			posterView.setImageResource(R.drawable.posterdefault);
			// The bundled default image stays until the loader replaces it with the poster from
			// its url.
			imageLoader.display(posterView, posterList.get(0).getUrl());
			posterImages.add(posterView);
			hasMultiplePosters = false;
			singlePosterAdapter = new ImagePagerAdapter(posterImages);
			posterPager.setAdapter(singlePosterAdapter);
		}

	}

	/*
	 * 网络错误时运行
	 */
	@Click(R.id.restart_network)
	public void reStartNetwork() {
		// Repeats the connected and offline branches of loadShopInfo.
		if (networkMonitor.isConnected()) {
			loadingDialog.show();
			remoteGoods();
			noNetworkView.setVisibility(View.GONE);
		} else {
			noNetworkView.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.home, container, false);
		ViewScaler.scaleContentView((ViewGroup) rootView);
		return rootView;
	}

	// 设置点的颜色,当前点用不同颜色表示
	void updateIndicator(int position) {
		// posterCount is non-zero here because callers only reach this with several dots. With
		// three posters, position 7 gives 7 % 3 = 1, so the second dot is selected.
		int currentIndex = position % posterCount;
		for (int i = 0; i < indicatorDots.size(); i++) {
			if (i == currentIndex) {
				indicatorDots.get(i).setBackgroundResource(R.drawable.point_selected);
			} else {
				indicatorDots.get(i).setBackgroundResource(R.drawable.point_unselected);
			}
		}
	}

	/**
	 * @method remoteGoods
	 * @purpose 请求商铺商品列表
	 */
	@Background
	public void remoteGoods() {

		// Runs on a worker thread, so the synchronous request does not block the UI; a successful
		// message is parsed as a JSON array of goods groups.
		RequestParams params = new RequestParams();
		params.addBodyParameter("spGroupId", String.valueOf(spGroupId));

		String url = "http://www.izjjf.cn/CornerV2/Mobile/Plant/ScrollPlantItemList.do";

		ResultBean result = httpClient.sendSyncHttpRequest(params, url);
		if (result.isSuccess()) {
			uiGoodsList(JSON.parseArray(result.getMessage().toString(), HomePageGoodsEntity.class));
		} else {
			uiNoGoodsList(result);
		}
	}

	/**
	 *
	 * @method remotePoster
	 * @purpose 请求商铺广角海报
	 */
	@Background
	public void remotePoster() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("spGroupId", String.valueOf(spGroupId));
		String url = "http://www.izjjf.cn/CornerV2/Mobile/SystemInfo/getKDBAllAds.do";
		// Stays null when the response has no topAds entry; on a failed request nothing is posted
		// and the carousel stays empty.
		List<PosterEntity> list = null;
		ResultBean result = httpClient.sendSyncHttpRequest(params, url);
		if (result.isSuccess()) {
			@SuppressWarnings("rawtypes")
			Map posterMap = JSON.parseObject(result.getMessage().toString(), Map.class);

			if (posterMap == null || posterMap.get("topAds") == null) {
				list = null;
			} else {
				list = JSON.parseArray(((List) posterMap.get("topAds")).toString(), PosterEntity.class);
				// Each poster with a non-empty url gets it replaced by the response's url followed
				// by its extimg; the others are left unchanged.
				for (int i = 0; i < list.size(); i++) {
					if (!TextUtils.isEmpty(list.get(i).getUrl()))
						list.get(i).setUrl(result.getUrl() + list.get(i).getExtimg());
				}
			}
			uiPoster(list);
		}
	}

	// 由定时器通过runOnUiThread调用,切换到下一张海报
	@Override
	public void run() {
		// At the last cycle index the pager jumps without animation to the last poster page;
		// otherwise it scrolls to posterIndex. With four posters, index 99 shows page 3.
		if (posterIndex == posterCycleLength - 1) {
			posterPager.setCurrentItem(posterCount - 1, false);
		} else {
			posterPager.setCurrentItem(posterIndex);
		}
	}

	/**
	 * 显示分类界面
	 */
	@Click(R.id.show_classify)
	public void showClassify() {

		// The first tap fetches categories, showing the dialog and flipping the arrow; later taps
		// re-show the cached popup. An offline first tap only shows a toast.
		if (classifyPopup == null) {
			if (networkMonitor.isConnected()) {
				loadingDialog.show();
				arrowView.startAnimation(arrowUpAnimation);
				remoteClassify();
			} else {
				toaster.showToast(messages.noNetworkText);
			}
		} else if (classifyPopup != null) {
			arrowView.startAnimation(arrowUpAnimation);
			// 显示Popup
			classifyPopup.showAsDropDown(classifyAnchor);
			// 设置渐变效果
			showMaskAnimated();
		}
	}

	/**
	 * @method remoteClassify
	 * @purpose 请求分类数据
	 */
	@Background
	public void remoteClassify() {
		// Runs on a worker thread and sends both areaId and spGroupId; a failed request only
		// closes the dialog.
		RequestParams params = new RequestParams();
		params.addBodyParameter("areaId", areaId);
		params.addBodyParameter("spGroupId", String.valueOf(spGroupId));
		String url = "http://www.izjjf.cn/CornerV2/Mobile/ItemCatelog/getDianBaoItemCate.do";
		ResultBean result = httpClient.sendSyncHttpRequest(params, url);
		if (result.isSuccess()) {
			uiClassify(JSON.parseArray(result.getMessage().toString(), SortMenuEntity.class));
		} else {
			dismissDialog();
		}
	}

	/**
	 * @method uiClassify
	 * @purpose 显示商品分类Popup
	 */
	@UiThread
	public void uiClassify(List<SortMenuEntity> menuCategories) {

		// An empty list returns with classifyPopup still null, so the next tap fetches again.
		loadingDialog.dismiss();
		if (menuCategories.isEmpty()) {
			return;
		}

		// 一级和二级侧边导航初始化
		subMenus.addAll(menuCategories.get(0).getSecondMenu());

		View classifyPopupContentView = LayoutInflater.from(getActivity()).inflate(R.layout.sidemenu, null);

		// 适配屏幕
		ViewScaler.scaleContentView((ViewGroup) classifyPopupContentView);

		classifyListView = (ListView) classifyPopupContentView.findViewById(R.id.menuListView);
		subMenuListView = (ListView) classifyPopupContentView.findViewById(R.id.submenu);
		popupMaskLayout = (FrameLayout) classifyPopupContentView.findViewById(R.id.maskLayout);

		// 默认选中第一个一级菜单名字
		menuCategories.get(0).setSelecter(true);

		// 初始化侧边导航Adapter
		classifyAdapter = new CategoryAdapter(getActivity(), menuCategories);
		subMenuAdapter = new NameCountAdapter(subMenus, getActivity());
		classifyListView.setAdapter(classifyAdapter);
		subMenuListView.setAdapter(subMenuAdapter);

		// 初始化PopupWindow
		classifyPopup = new PopupWindow(classifyPopupContentView, ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (NetworkUtils.getScreenInfo(getActivity()).heightPixels * 0.7), true);
		// The popup is focusable and 70% of screen height, e.g. 1344 px on a 1920 px screen; the
		// background drawable lets an outside touch or the back key close it.
		classifyPopup.setBackgroundDrawable(new BitmapDrawable());
		classifyPopup.setAnimationStyle(R.style.AnimationPreview);

		// 显示Popup
		classifyPopup.showAsDropDown(classifyAnchor, 0, 0);
		// 设置渐变效果
		showMaskAnimated();

		// 分类Popup退出事件
		classifyPopup.setOnDismissListener(new PopupDismissListener(this));

		// 分类Popup点击事件
		popupMaskLayout.setOnClickListener(new PopupMaskClickListener(this));

		// 一级导航点击事件
		classifyListView.setOnItemClickListener(new ClassifyItemClickListener(this, menuCategories));

		// 二级导航点击事件
		subMenuListView.setOnItemClickListener(new SubMenuItemClickListener(this));

	}

	/**
	 * @method toSearch
	 * @purpose 点击搜索时上传购物车
	 */
	@Click(R.id.floatSearch)
	public void toSearch() {

		// The cart is uploaded only when both ids are non-empty; the 5 is passed through as is.
		if (!TextUtils.isEmpty(areaId) && !TextUtils.isEmpty(userId))
			cartService.uploadCart(userId, areaId, httpClient, 5);

	}

	/**
	 * @method uiGoodsList
	 * @purpose 显示商品列表
	 */
	@UiThread
	public void uiGoodsList(List<HomePageGoodsEntity> homeGoodsMenus) {

		loadingDialog.dismiss();

		noNetworkView.setVisibility(View.GONE);

		// Kept so onStart can refresh the counts later.
		goodsGroups = homeGoodsMenus;
		// 查询Goods购物数量
		bindBuyNumbers(goodsGroups);

		// 为每一组商品设置一个默认的选中商品,仅选中一个
		for (HomePageGoodsEntity homePageGoods : homeGoodsMenus) {
			// Only the last item of each group ends up selected: in a group of three, items 0 and
			// 1 are cleared and item 2 is set.
			for (int j = 0; j < homePageGoods.getPlItemVoList().size(); j++) {
				if (j == (homePageGoods.getPlItemVoList().size() - 1)) {
					homePageGoods.getPlItemVoList().get(j).setSelect(true);
				} else {
					homePageGoods.getPlItemVoList().get(j).setSelect(false);
				}
			}
		}

		// 设置商品列表适配器，在onStart里面更新购买数字
		goodsAdapter = new GroupedCartAdapter(goodsGroups, getActivity());
		goodsListView.setAdapter(goodsAdapter);
	}

	/**
	 * @method uiNoGoodsList
	 * @purpose 商品列表请求失败时显示提示
	 */
	@UiThread
	public void uiNoGoodsList(ResultBean result) {
		loadingDialog.dismiss();
		// With a null message, only the dialog closes and the no-network panel keeps its state.
		if (result.getMessage() != null) {
			noNetworkView.setVisibility(View.GONE);

			toaster.showCenterToast(result.getMessage().toString());
		}
	}

	@Override
	public void onStart() {

		// 在第一次执行的时候下面代码无运行，因为商品数据暂时还没有加载完毕
		if (goodsGroups != null) {
			// 查询Goods购物数量
			bindBuyNumbers(goodsGroups);
			// Counts are re-read from the cart database each time the fragment starts again, then
			// the list redraws.
			goodsAdapter.notifyDataSetChanged();
		}
		super.onStart();
	}

	/**
	 * @method bindBuyNumbers
	 * @purpose 用本地购物车数量更新GoodsEntity购物数量
	 */
	private void bindBuyNumbers(List<HomePageGoodsEntity> homeGoodsMenus) {

		// 商品数量统计
		List<ShopCartEntity> shopCart = null;
		try {
			// On a database error the stack trace is printed and shopCart stays null, leaving all
			// counts untouched.
			shopCart = dbUtils.findAll(ShopCartEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}

		if (shopCart != null)
			if (shopCart.size() > 0) {// 设置购物车数字
				// 遍历购物车List 和 GoodListEntity,更新每个GoodsEntity购物数量
				for (HomePageGoodsEntity goodsGroup : homeGoodsMenus) {
					for (GoodsListEntity goods : goodsGroup.getPlItemVoList()) {
						for (ShopCartEntity shopCartEntity : shopCart) {
							// Each mismatch writes 0 and a match writes the cart count and stops,
							// so the last write wins. With cart A=2 and B=1, goods B gets 0, then
							// 1.
							if (goods.getId().equals(shopCartEntity.getGoodsId())) {
								goods.setBuyNum(shopCartEntity.getGoodsNumber());
								break;
							} else {
								goods.setBuyNum(0);
							}
						}
					}
				}
			} else {
				// An empty cart resets every count to 0.
				for (HomePageGoodsEntity goodsGroup : homeGoodsMenus) {
					for (GoodsListEntity goods : goodsGroup.getPlItemVoList()) {
						goods.setBuyNum(0);
					}
				}
			}
	}

	/**
	 * @method toSet 进入设置界面
	 */
	@Click(R.id.floatSet)
	public void toSet() {
		Intent intent = new Intent(getActivity(), SetActivity_.class);
		// The settings screen receives the same area, user and group ids this fragment uses for
		// its requests.
		intent.putExtra("areaid", areaId);
		intent.putExtra("userid", userId);
		intent.putExtra("spGroupId", spGroupId);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.setin, R.anim.slide_out_from_left);
	}

}
