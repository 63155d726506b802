/*
 * Tip dialog button handler that closes the dialog, opens the login screen and finishes the
 * current activity.
 */
package com.app.cornerstore.dialog;

import android.content.Intent;
import android.view.View;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.LoginFirstActivity_;

class LoginRedirectListener implements View.OnClickListener {
    /** 登录跳转 */
    final TipDialogFragment dialog;

    /**
     * @param dialog 登录跳转
     */
    LoginRedirectListener(final TipDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        Intent intent = new Intent(dialog.getActivity(), LoginFirstActivity_.class);
        dialog.startActivity(intent);
        // Finishing the host means Back from the login screen does not return to it. The
        // transition is overridden right after finish so that the slide animations replace the
        // default ones.
        dialog.getActivity().finish();
        dialog.getActivity().overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }
}
