/*
 * Application entry point that, when the process starts, registers a notification click handler
 * with the push agent and then sets up the process-wide image loader singleton. onCreate runs
 * before any activity, so both are ready before any screen shows remote images or receives a
 * notification tap.
 */
package com.app.cornerstore.application;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.umeng.message.PushAgent;

public class BabyApplication extends Application {

	/**
	 * Builds the loader configuration and initialises the singleton, which must happen before any
	 * image is displayed. Memory cache is capped at 2 * 1024 * 1024 = 2 MiB, and disk cache at 50
	 * * 1024 * 1024 = 50 MiB or 100 files. Downloads time out after 10000 ms to connect and 30000
	 * ms to read. LIFO order loads the most recently requested image first.
	 */
	public void configImageLoader() {
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(5)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				// 缓存图片大小
				.memoryCacheSize(2 * 1024 * 1024)
				.discCacheSize(50 * 1024 * 1024)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCacheFileCount(100)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(
						new BaseImageDownloader(getApplicationContext(), 10000,
								30000)).writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}
	
	
	private PushAgent mPushAgent;
	@Override
	public void onCreate() {
		super.onCreate();
		
		mPushAgent = PushAgent.getInstance(this);
		UmengClickHandler clickHandler = new UmengClickHandler(this);
		mPushAgent.setNotificationClickHandler(clickHandler);
		 
		// 初始化图片加载工具类
		configImageLoader();
	}
}
