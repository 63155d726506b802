/*
 * Dialog fragment asking the user to confirm receipt of goods. onCreateView inflates the layout
 * and attaches a cancel listener that dismisses, and a confirm listener that calls the
 * ReceiveGoodsListener set through setGoodsIf. That listener is held only in a field, so it must
 * be set on this instance before the confirm click. show ignores the call while the fragment is
 * already added.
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

import com.app.cornerstore.R;

public class ReceiveGoodsDialogFragment extends DialogFragment {
  /** 取消按钮 */
  private Button cancelButton;
  /** 确认按钮 */
  private Button confirmButton;
  /** 信息接收监听器 */
  ReceiveGoodsListener receiveGoodsListener;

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
    // The title bar is removed on the new dialog before any content is set, as a window feature
    // request requires.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setWindowAnimations(R.style.DialogAnimationSlideUp);
    return dialog;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    // The layout is inflated without a parent, so its root layout params are not applied here.
    View view = inflater.inflate(R.layout.dialog_receivegoods, null);
    cancelButton = (Button) view.findViewById(R.id.bt_confirm);
    confirmButton = (Button) view.findViewById(R.id.dialog_sure_bt);
    cancelButton.setOnClickListener(new ReceiveGoodsCancelListener(this));
    confirmButton.setOnClickListener(new ReceiveGoodsConfirmListener(this));
    return view;
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  public void setGoodsIf(ReceiveGoodsListener listener) {
    this.receiveGoodsListener = listener;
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
