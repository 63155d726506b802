/*
 * Dialog for entering a goods quantity. It starts from a given count string and remembers the
 * position, and optionally the section, of the item it edits. onCreate inflates and scales the
 * layout, then setupViews finds the views, wires all four buttons to one GoodsCountClickListener
 * and adds a GoodsCountTextWatcher. Those two helpers read and change the package-visible fields
 * directly. On confirm they report the typed count through InputGoodsListener, HomeInputListener
 * or both, which must be set before that click.
 */
package com.app.cornerstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.KeyboardHelper;
import com.app.cornerstore.util.ViewScaler;

/**
 * 设置商品数量
 * 
 * 
 */
public class GoodsCountDialog extends Dialog {
	/** 上下文 */
	Context context;
	/** 数量减少 */
	ImageView minusView;
	/** 数量增加 */
	private ImageView plusView;
	/** 首页商品数量修改监听器 */
	HomeInputListener homeInputListener;

	/** 取消按钮 */
	Button cancelButton;
	/** 确定按钮 */
	Button confirmButton;

	/** 商品数量修改监听器 */
	InputGoodsListener inputGoodsListener;
	/** 数量 */
	EditText countEdit;
	/** 初始值 */
	private String initialCount = "0";
	/** 键盘隐藏工具 */
	KeyboardHelper keyboardHelper;
	/** 第多少组 */
	int section;
	/** 第多少个 */
	int position;
	/** 点击事件监听器 */
	private android.view.View.OnClickListener clickListener = new GoodsCountClickListener(
			this);

	/**
	 * @param ctx
	 *            上下文
	 * @param count
	 *            数量
	 */
	public GoodsCountDialog(Context ctx, String count, int pos) {
		super(ctx, R.style.DialogNullView);
		this.initialCount = count;
		this.context = ctx;
		this.position = pos;
		// The click listener uses this helper to hide the soft keyboard before dismissing.
		this.keyboardHelper = new KeyboardHelper(ctx);
	}

	/**
	 * @param ctx
	 *            上下文
	 * @param count
	 *            数量
	 * @param sec
	 *            第多少组
	 * @param pos
	 *            第多少个
	 */
	public GoodsCountDialog(Context ctx, String count, int sec, int pos) {
		// Use this form when the item sits in a sectioned list; the other constructor leaves
		// section at 0.
		super(ctx, R.style.DialogNullView);
		this.initialCount = count;
		this.context = ctx;
		this.position = pos;
		this.section = sec;
		this.keyboardHelper = new KeyboardHelper(ctx);
	}

	/**
	 * 初始化视图并设置样式
	 * 
	 */
	private void setupViews() {
		countEdit = (EditText) findViewById(R.id.count_edit);
		// initialCount is shown as it is and parsed as an int further down, so it is expected to
		// be a plain decimal number such as "3".
		countEdit.setText(initialCount);
		// Selecting all on focus lets a typed number replace the old count instead of being
		// appended to it.
		countEdit.setSelectAllOnFocus(true);
		// Asks for the soft keyboard to appear with the dialog and for the window to resize around
		// it.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		minusView = (ImageView) findViewById(R.id.count_minus);
		plusView = (ImageView) findViewById(R.id.count_plus);
		cancelButton = (Button) findViewById(R.id.bt_cancel);
		confirmButton = (Button) findViewById(R.id.dialog_sure_bt);
		minusView.setOnClickListener(clickListener);
		plusView.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		// Applies the same zero or non-zero styling used by the click listener and the text
		// watcher, once, for the starting value; for example, "0" gets the zero-style background
		// and minus icon.
		if (Integer.parseInt(initialCount) == 0) {
			countEdit.setBackgroundResource(R.drawable.bg_corner_darkred_null);
			countEdit.setTextColor(context.getResources().getColor(
					R.color.h_orige));
			minusView.setImageResource(R.drawable.selector_data_minus_enable);
		} else {
			countEdit.setBackgroundResource(R.drawable.bg_corner_darkred);
			countEdit.setTextColor(context.getResources().getColor(
					R.color.blue_text));
			minusView.setImageResource(R.drawable.selector_data_minus);
		}

		// Added after the setText above, so setting the starting value does not go through the
		// watcher.
		countEdit.addTextChangedListener(new GoodsCountTextWatcher(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_goodscount,
				null);
		ViewScaler.scaleContentView((ViewGroup) view);
		setContentView(view);

		// setupViews looks views up with findViewById, so it must run after setContentView.
		setupViews();
	}

	/**
	 * 设置主页商品数量修改监听器
	 * 
	 * 
	 * @param listener
	 *            监听器
	 */
	public void setHomeInputGoods(HomeInputListener listener) {
		// This listener is called on confirm with the count, the section and the position.
		this.homeInputListener = listener;
	}

	/**
	 * 设置商品数量修改监听器
	 * 
	 * 
	 * @param listener
	 *            监听器
	 */
	public void setInputGoods(InputGoodsListener listener) {
		// This listener is called on confirm with the count and the position.
		this.inputGoodsListener = listener;
	}

}
