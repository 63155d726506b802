/*
 * Decides which screen follows the splash. remotePoster fetches start and pay adverts in the
 * background, turns each relative url into a full one and passes both lists to uiPoster on the UI
 * thread. uiPoster keeps the first pay advert url in AppState and replaces the stored start
 * adverts in the PosterInfo database. It then either opens the poster screen after 1.5 s without
 * downloading, or fetches the new first image through remoteBitmap. remoteBitmap hands a
 * downloaded bitmap to saveBitmap, which opens the poster screen, or falls back to noPoster, which
 * opens the hello screen.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.activity.HelloActivity_;
import com.app.cornerstore.activity.PosterActivity_;
import com.app.cornerstore.activity.RegisterActivity_;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.PosterDb;
import com.app.cornerstore.entity.PosterEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.util.BitmapDownloader;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.ImageUtils;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * 
* @ClassName: PosterHelper 
* @Description: 弹出广告
*
 */
@EBean
public class PosterHelper {
	@RootContext
	Activity activity;
	@RootContext
	Context context;
	
	private DbUtils dbUtils;
	
	@UiThread
	public void noPoster() {
		Intent i = new Intent(context, HelloActivity_.class);
		context.startActivity(i);
		activity.finish();
		activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}
	
	/**
	 * 下载图片
	 */
	@Background
	public void remoteBitmap(String url) {
		// A null bitmap and an IOException both lead to noPoster, so a failed download still moves
		// the user on.
		try {
			Bitmap bitmap = BitmapDownloader.downloadBitmap(url);
			if (bitmap != null) {
				saveBitmap(bitmap);
			} else {
				noPoster();
			}
		} catch (IOException e) {
			e.printStackTrace();
			noPoster();
		}
	}
	
	/**
	 * Runs in the background because the request is synchronous. Each list stays null when its key
	 * is missing or its JSON text is exactly [], and uiPoster reads null as no adverts of that
	 * kind.
	 */
	@Background
	public void remotePoster(HttpSender httpClient) {
		List<PosterEntity> startPosters = null;
		List<PosterEntity> payPosters = null;
		ResultBean rb = httpClient.sendSyncHttpRequest(new RequestParams(), "http://www.server.example/CornerV2/Mobile/SystemInfo/getKDBAllAds.do");
		if (rb.isSuccess()) {
			Map<String, Object> map = JSON.parseObject(rb.getMessage().toString(), Map.class);
			if (rb != null && map.get("startAds") != null && !map.get("startAds").toString().equals("[]")) {
				startPosters = JSON.parseArray(map.get("startAds").toString(), PosterEntity.class);
				for (int i = 0; i < startPosters.size(); i++) {
					if (!TextUtils.isEmpty(startPosters.get(i).getUrl())) {
						// Joins the response base url with the advert path, e.g. base "x/" and
						// "a.png" give "x/a.png". Empty urls are left unchanged.
						startPosters.get(i).setUrl(rb.getUrl() + startPosters.get(i).getUrl());
					}
				}
			} 

			if (map != null && map.get("payAds") != null && !map.get("payAds").toString().equals("[]")) {
				payPosters = JSON.parseArray(map.get("payAds").toString(), PosterEntity.class);
				for (int j = 0; j < payPosters.size(); j++) {
					if (!TextUtils.isEmpty(payPosters.get(j).getUrl())) {
						payPosters.get(j).setUrl(rb.getUrl() + payPosters.get(j).getUrl());
					}
				}
			} 
			
			uiPoster(startPosters, payPosters);
		} else {
			// A failed request opens the register screen; the current activity is not finished.
			Intent i = new Intent(context, RegisterActivity_.class);
			context.startActivity(i);
		}
	}
	
	/**
	 * 图片的Bitmap对象存储到sd卡
	 * @param bitmap
	 */
	@UiThread
	public void saveBitmap(Bitmap bitmap) {
		// The current time in milliseconds gives each saved image a new name. The returned path is
		// stored under PosterImage/ImageName before the poster screen starts.
		String imageName = System.currentTimeMillis()+"";
		String path = ImageUtils.bitmapSaveToSd(bitmap, imageName);
		PreferencesUtil.put(context, "PosterImage", "ImageName", path);
		
		// 转到
		Intent posterIntent = new Intent(context, PosterActivity_.class);
		context.startActivity(posterIntent);
		activity.finish();
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	
	@UiThread
	public void uiPoster(List<PosterEntity> startPosters, List<PosterEntity> payPosters) {
		if (payPosters != null) {
			AppState.payPosterUrl = payPosters.get(0).getUrl();
		}
		if (startPosters != null) {
			dbUtils = DbUtils.create(context, "PosterInfo");
			try {
				// findAll returning null is handled as the first run: the adverts are saved and
				// the first image is downloaded.
				List<PosterDb> posters = dbUtils.findAll(PosterDb.class);
				if (posters == null) {
					List<PosterDb> list = new ArrayList<PosterDb>();
					for (int i = 0; i < startPosters.size(); i++) {
						PosterDb md = new PosterDb();
						md.setPosterUrl(startPosters.get(i).getUrl());
						md.setPosterName(startPosters.get(i).getName());
						list.add(md);
					}
					dbUtils.saveAll(list);
					remoteBitmap(startPosters.get(0).getUrl());
				} else {
					// The table is dropped and refilled, but the old rows already read into
					// posters are still used for the comparison below.
					dbUtils.dropTable(PosterDb.class);
					List<PosterDb> list = new ArrayList<PosterDb>();
					for (int i = 0; i < startPosters.size(); i++) {
						PosterDb md = new PosterDb();
						md.setPosterUrl(startPosters.get(i).getUrl());
						md.setPosterName(startPosters.get(i).getName());
						list.add(md);
					}
					dbUtils.saveAll(list);
					// If the old and new first urls match, no download happens and the poster
					// screen opens after 1500 ms via PosterLaunchTask. Otherwise the new image is
					// fetched.
					if (posters.get(0).getPosterUrl().equals(startPosters.get(0).getUrl())) {
						// The Handler binds to the current thread's looper, which is the main one
						// because uiPoster runs on the UI thread.
						Handler handler = new Handler();
						handler.postDelayed(new PosterLaunchTask(this), 1500);
					} else {
						remoteBitmap(startPosters.get(0).getUrl());
					}
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {
			// With no start adverts, the flow goes straight to the hello screen with a fade.
			Intent i = new Intent(context, HelloActivity_.class);
			context.startActivity(i);
			activity.finish();
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
}
