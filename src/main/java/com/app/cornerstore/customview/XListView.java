/*
 * Handles pulls itself in onTouchEvent: a downward pull at the top resizes the header, an upward
 * pull on the last row adds to pullUpDistance, and the end of the gesture decides whether to
 * refresh or load more. headerHeight, which tells a short pull from a refresh, is set by
 * ListViewLayoutListener once the list has a size. The list is its own scroll listener and
 * forwards events to the one given to setOnScrollListener.
 */
package com.app.cornerstore.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List with pull-down refresh and load-more at its end. Pulling the header past its full height
 * and letting go calls onRefresh; tapping the footer, or pulling the list up past its last row,
 * calls onLoadMore. The caller ends each with stopRefresh or stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** The header follows the finger at this fraction of the pull. */
	private static final float OFFSET_RATIO = 1.8f;
	/** Pull-up distance, in dp, past the last row that loads more. */
	private static final int PULL_LOAD_MORE_DELTA = 50;
	/** Height, in dp, of the header's hint area. */
	private static final int HEADER_CONTENT_HEIGHT = 60;

	/**
	 * -1 means no baseline yet; the next touch event sets one.
	 */
	private float lastY = -1;
	/**
	 * Upward pull in pixels during the current gesture, counted only while load-more is on and the
	 * last row is visible.
	 */
	private float pullUpDistance;
	private OnScrollListener scrollListener;
	private XListViewListener listViewListener;

	/** Header whose height follows the pull; headerContent is the hint area at its bottom. */
	LinearLayout header;
	LinearLayout headerContent;
	TextView headerHint;
	TextView headerTime;
	/** Full height of headerContent, read once after the first layout. */
	int headerHeight;
	private boolean layoutListenerAdded;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing;

	LinearLayout footer;
	private TextView footerHint;
	private boolean footerAdded;
	private boolean enablePullLoad;
	private boolean pullLoading;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Calls super because this class's setOnScrollListener only stores the caller's listener;
		// this way the list itself gets scroll events and forwards them.
		super.setOnScrollListener(this);
		float density = getResources().getDisplayMetrics().density;

		header = new LinearLayout(context);
		// Bottom gravity keeps the hint area at the header's lower edge, so it is revealed from
		// the bottom as the header grows.
		header.setGravity(Gravity.BOTTOM);
		headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		headerContent.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerHint.setText("下拉刷新");
		headerTime = new TextView(context);
		headerTime.setVisibility(View.GONE);
		headerContent.addView(headerHint);
		headerContent.addView(headerTime);
		header.addView(headerContent, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) (HEADER_CONTENT_HEIGHT * density)));
		// A list measures a header of height 0 as wrap-content, so the header sits in a frame that
		// keeps its height as set.
		LinearLayout headerFrame = new LinearLayout(context);
		headerFrame.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerFrame, null, false);

		footer = new LinearLayout(context);
		footer.setGravity(Gravity.CENTER);
		footerHint = new TextView(context);
		footerHint.setText("查看更多");
		int padding = (int) (10 * density);
		footerHint.setPadding(padding, padding, padding, padding);
		footer.addView(footerHint);
		setPullLoadEnable(false);
	}

	/**
	 * The header height is read after the first layout that gives the list a size; a list that
	 * starts hidden would read 0 earlier.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The flag keeps it to one layout listener however often the size changes.
		if (!layoutListenerAdded && w > 0 && h > 0) {
			layoutListenerAdded = true;
			getViewTreeObserver().addOnGlobalLayoutListener(new ListViewLayoutListener(this));
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes last, so it is added once, before the first adapter is set.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * While load-more is off the footer shows nothing and ignores taps.
	 */
	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (enable) {
			// Clears any load still marked as running, so the footer responds again.
			pullLoading = false;
			footerHint.setVisibility(View.VISIBLE);
			footerHint.setText("查看更多");
			footer.setOnClickListener(new FooterClickListener(this));
		} else {
			footerHint.setVisibility(View.GONE);
			footer.setOnClickListener(null);
		}
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			// The flag is cleared before resetHeaderHeight, which would otherwise hold the header
			// at full height.
			pullRefreshing = false;
			headerHint.setText("下拉刷新");
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerHint.setText("查看更多");
		}
	}

	public void setXListViewListener(XListViewListener listener) {
		listViewListener = listener;
	}

	void loadMore() {
		// Ignored while a load is running, so taps and pulls during a load do not call onLoadMore
		// twice.
		if (enablePullLoad && !pullLoading) {
			pullLoading = true;
			footerHint.setText("正在加载...");
			if (listViewListener != null) {
				listViewListener.onLoadMore();
			}
		}
	}

	private int visibleHeaderHeight() {
		return header.getLayoutParams().height;
	}

	private void setVisibleHeaderHeight(int height) {
		ViewGroup.LayoutParams params = header.getLayoutParams();
		// Clamped at 0, so pushing a closed header further up has no effect.
		params.height = Math.max(0, height);
		header.setLayoutParams(params);
	}

	private void updateHeaderHeight(float delta) {
		setVisibleHeaderHeight(visibleHeaderHeight() + (int) delta);
		if (!pullRefreshing) {
			// During a refresh the hint keeps its refreshing text while the header moves.
			headerHint.setText(visibleHeaderHeight() > headerHeight ? "松开刷新数据" : "下拉刷新");
		}
		// Keeps the list on its first row while the header changes height.
		setSelection(0);
	}

	/**
	 * While refreshing the header stays at its full height, else it closes.
	 */
	private void resetHeaderHeight() {
		setVisibleHeaderHeight(pullRefreshing ? headerHeight : 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A gesture whose ACTION_DOWN this view did not see gets its baseline from its first
		// event, so that event moves nothing.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pullUpDistance = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Once the header is open, moves in either direction resize it; while closed only a
			// downward pull opens it. E.g. with headerContent at 60dp and density 2, headerHeight
			// is 120 px, and a 250 px pull grows the header by about 138 px, past that.
			if (enablePullRefresh && getFirstVisiblePosition() == 0
					&& (visibleHeaderHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RATIO);
				invokeOnScrolling();
			} else if (enablePullLoad && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				pullUpDistance -= deltaY;
				if (!pullLoading) {
					footerHint.setText(pullUpDistance > pullLoadMoreDelta() ? "松开载入更多" : "查看更多");
				}
			}
			break;
		// Every action other than down and move, such as up or cancel, ends the gesture.
		default:
			lastY = -1;
			if (enablePullRefresh && getFirstVisiblePosition() == 0) {
				// headerHeight > 0 keeps a pull from refreshing before the full height is known.
				if (!pullRefreshing && headerHeight > 0 && visibleHeaderHeight() > headerHeight) {
					pullRefreshing = true;
					headerHint.setText("正在刷新...");
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			// At density 2 the threshold is 100 px.
			if (pullUpDistance > pullLoadMoreDelta()) {
				loadMore();
			}
			pullUpDistance = 0;
			break;
		}
		// Always passes the event on, so normal scrolling keeps working alongside the pull
		// handling.
		return super.onTouchEvent(ev);
	}

	private float pullLoadMoreDelta() {
		return PULL_LOAD_MORE_DELTA * getResources().getDisplayMetrics().density;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stored; the list stays its own registered listener and forwards calls from onScroll
		// and onScrollStateChanged.
		scrollListener = l;
	}

	private void invokeOnScrolling() {
		// Only listeners that also implement OnXScrollListener hear about header pulls.
		if (scrollListener instanceof OnXScrollListener) {
			((OnXScrollListener) scrollListener).onXScrolling(this);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
