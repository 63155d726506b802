package com.app.cornerstore.dialog;

/**
 * 主页编辑商品数量监听器
 * 
 * 
 */
public interface HomeInputListener {

	/**
	 * 编辑完之后点击确定之后的操作
	 * 
	 * @param data
	 *            输入的数据
	 * @param section
	 *            第多少组
	 * @param position
	 *            第多少个
	 */
	void inputGoodsSure(int data, int section, int position);
}
