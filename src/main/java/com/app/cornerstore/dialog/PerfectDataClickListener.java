/*
 * Handles the skip and perfect-now buttons of PerfectDataDialog. Both buttons dismiss the dialog;
 * perfect-now first calls the dialog's PerfectDataListener when one is set.
 */
package com.app.cornerstore.dialog;

import android.view.View;

import com.app.cornerstore.R;

class PerfectDataClickListener implements android.view.View.OnClickListener {
    /** 完善资料 */
    final PerfectDataDialog dialog;

    /**
     * @param dialog PerfectDataDialog
     */
    PerfectDataClickListener(PerfectDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.skip_bt:
                dialog.dismiss();
                break;
            case R.id.perfect_now_bt:
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (dialog.perfectDataListener != null) {
                    dialog.perfectDataListener.perfectData();
                }
                dialog.dismiss();
                break;

        }
    }
}
