/*
 * Shows saved poster images as a swipeable pager with a row of indicator dots. onCreate loads the
 * pages, first a locally saved file named in preferences and then URLs stored in the PosterInfo
 * database. It then builds one dot per page and attaches the adapter, with this activity as page
 * listener. onPageSelected keeps only the selected dot focused. Both the dots and the adapter read
 * pageViews, so loading has to finish first.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.adapter.ImagePagerAdapter;
import com.app.cornerstore.entity.PosterDb;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class LookPosterPicActivity extends BaseActivity implements OnPageChangeListener{
    @ViewById(R.id.look_poster_pager)
    ViewPager pager;
    /**包裹点点的LinearLayout*/
    @ViewById(R.id.look_poster_dot)
    LinearLayout indicatorLayout;
    /**页面上部的标题*/
    @ViewById(R.id.title_txt)
    TextView titleText;
    /**适配器*/
    private ImagePagerAdapter pagerAdapter;
    /**图像视图控件集*/
    private List<ImageView> pageViews;
    /**幻灯片下面的小点*/
    private List<View> dotViews;
    /**
     * Set to this in onCreate before loadPosters, which uses it for every view and helper it
     * creates.
     */
    private Context context;
    /**bitmapUtils对象*/
    private BitmapUtils bitmapUtils;
    /**dbUtils对象*/
    private DbUtils dbUtils;

    /**
     * 初始化轮播小点
     */
    private void initDots() {
        View moreDotView;
        LinearLayout.LayoutParams params;
        // One dot per page, so if loading failed before any page was added there are no dots. Dot
        // 0 starts focused to match setCurrentItem(0).
        for (int i = 0; i < pageViews.size(); i++) {
            moreDotView = new View(context);
            // These sizes and margins are raw pixels, so the dots look smaller on denser screens.
            params = new LinearLayout.LayoutParams(15,15);
            params.setMargins(5,5,5,5);
            moreDotView.setLayoutParams(params);
            if (i == 0) {
                moreDotView.setBackgroundResource(R.drawable.dot_focused);
            } else {
                moreDotView.setBackgroundResource(R.drawable.dot_normal);
            }
            dotViews.add(moreDotView);
            indicatorLayout.addView(moreDotView);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initPager() {
        pagerAdapter = new ImagePagerAdapter(pageViews);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        // onPageSelected moves the focused dot once this listener is registered.
        pager.setOnPageChangeListener(this);
    }

    private void loadPosters() {
        dbUtils = DbUtils.create(context, "PosterInfo");
        bitmapUtils = new BitmapUtils(context);
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.poster_default);
        bitmapUtils.configDefaultLoadingImage(R.drawable.poster_default);
        try {
            List<PosterDb> _postersList = dbUtils.findAll(PosterDb.class);
            //添加第一张
            ImageView view = new ImageView(context);
            // An empty path from preferences makes decodeFile return null, which leaves this first
            // page blank instead of failing.
            String localPath = (String) PreferencesUtil.get(context,"PosterImage","ImageName","");
            Bitmap bitmap = BitmapFactory.decodeFile(localPath);
            view.setImageBitmap(bitmap);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(view);
            // The loop starts at index 1, so the first database row never becomes a page; the
            // local image above takes its place. Rows with an empty URL are skipped: with four
            // rows where row 2 has no URL, the pages are the local image, row 1 and row 3.
            for(int i = 1;i < _postersList.size();i++){
                if(!TextUtils.isEmpty(_postersList.get(i).getPosterUrl())){
                    view = new ImageView(context);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Loads without blocking and shows poster_default while loading or when
                    // loading fails.
                    bitmapUtils.display(view,_postersList.get(i).getPosterUrl());
                    pageViews.add(view);
                }
            }
        } catch (DbException e) {
            // On a failed query the error is only printed, and the screen shows whatever pages
            // were added before it.
            e.printStackTrace();
        }
    }

    @Click(R.id.backLayout)
    public void back(){
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_look_poster_layout);
        context = this;
        pageViews = new ArrayList<ImageView>();
        dotViews = new ArrayList<View>();
        titleText.setText(R.string.look_poster_pictures);
        loadPosters();
        initDots();
        initPager();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes dotViews directly because the dots were created in page order.
        for (int i = 0; i < dotViews.size(); i++) {
            if (i == position) {
                dotViews.get(i).setBackgroundResource(R.drawable.dot_focused);
            } else {
                dotViews.get(i).setBackgroundResource(R.drawable.dot_normal);
            }
        }
    }

}
