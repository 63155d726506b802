package com.app.cornerstore.dialog;

/**
 * 拍照窗口的点击监听器
 * 
 * 
 */
public interface PhotoSelectListener {

	/**
	 * 照相
	 */
	void photo();

	/**
	 * 从相册读相片
	 */
	void photoAlbum();
}
