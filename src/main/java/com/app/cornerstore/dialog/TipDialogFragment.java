/*
 * Shows a message dialog whose only button sends the user to the login screen. newInstance stores
 * the message in the arguments under "title". onCreateView scales the layout, puts that text into
 * the message view and attaches a LoginRedirectListener. That listener dismisses the dialog,
 * starts the login activity and finishes the host. show does nothing while the fragment is already
 * added.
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

public class TipDialogFragment extends DialogFragment {
  /** 标题串 */
  private String title = "";
  /** 消息体 */
  private TextView messageView;
  /** 确认按钮 */
  private Button confirmButton;
  /** 当前实例 */
  static TipDialogFragment instance;

  /** 创建实例 */
  public static TipDialogFragment newInstance(final String titleStr) {
    // Each call replaces the static instance with the newest fragment.
    instance = new TipDialogFragment();
    Bundle args = new Bundle();
    // Arguments are restored when the fragment manager recreates the fragment, so the message is
    // still available after recreation.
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
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setWindowAnimations(R.style.DialogAnimationSlideUp);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Passing the container with attachToRoot false applies the root's layout params without
    // adding the view to the container.
    View view = inflater.inflate(R.layout.dialog_tip, container, false);
    ViewScaler.scaleContentView((ViewGroup) view);
    messageView = (TextView) view.findViewById(R.id.dialog_text_tv);
    confirmButton = (Button) view.findViewById(R.id.bt_confirm);
    // The "title" argument is shown as the message body, not as a window title.
    title = this.getArguments().getString("title");
    messageView.setText(title);
    confirmButton.setOnClickListener(new LoginRedirectListener(this));
    return view;
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void show(final FragmentManager manager, final String tag) {
    // Prevents adding the same fragment twice when show is called again while it is showing.
    if (!this.isAdded()) {
      super.show(manager, tag);
    }
  }

}
