package com.app.cornerstore.dialog;

/**
 * 商品数量输入监听器
 * 
 * 
 */
public interface InputGoodsListener {
	/**
	 * 输入商品数量之后,点击确定的操作
	 * 
	 * @param data
	 *            输入的数量
	 * @param position
	 *            第多少个
	 */
	void inputGoodsSure(int data, int position);
}
