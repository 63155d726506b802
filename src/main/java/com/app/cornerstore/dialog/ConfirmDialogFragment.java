/*
 * Shows a titled confirmation dialog whose one button reports to a ConfirmListener. newInstance
 * puts the title into the fragment arguments. onCreateView reads the title back and wires the
 * button to ConfirmClickListener, which calls the listener stored by setConfirmClick. The listener
 * is kept only in a field, so it must be set on this instance before the click. show skips the
 * call when the fragment is already added.
 */
package com.app.cornerstore.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.util.ViewScaler;

/** 确认 */
public class ConfirmDialogFragment extends DialogFragment {

	/** 确认按钮 */
	private Button confirmButton;
	/** 标题 */
	private TextView titleView;

	/** 公共实例 */
	static ConfirmDialogFragment instance;

	/** 标题串 */
	private String title = "";
	/**
	 * Package-visible so that ConfirmClickListener can call it; null means the button does
	 * nothing.
	 */
	ConfirmListener confirmListener;

	/**
	 * 
	 * @param titleStr
	 *            标题
	 * @return 当前实例
	 */
	public static ConfirmDialogFragment newInstance(final String titleStr) {
		// Each call replaces the shared static instance with the new fragment.
		instance = new ConfirmDialogFragment();
		Bundle args = new Bundle();
		// Fragment arguments are restored by the fragment manager when it recreates the fragment,
		// so the title survives recreation while plain fields such as the listener do not.
		args.putString("title", titleStr);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Removing the title bar has to happen before the dialog gets any content, which is why it
		// is done here on the freshly created dialog.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setWindowAnimations(R.style.DialogAnimationSlideUp);
		return dialog;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_confirm, null);
		ViewScaler.scaleContentView((ViewGroup) view);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		confirmButton = (Button) view.findViewById(R.id.bt_confirm);
		
		// Reads back the title that newInstance stored under the "title" key.
		title = this.getArguments().getString("title");
		titleView.setText(title);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		return view;
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	public void setConfirmClick(ConfirmListener listener) {
		this.confirmListener = listener;
	}

	@Override
	public void show(final FragmentManager manager, final String tag) {
		// Prevents adding the same fragment a second time when show is called while it is already
		// showing.
		if (!this.isAdded()) {
			super.show(manager, tag);
		}
	}

}
