package com.app.cornerstore.dialog;

import android.view.View;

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
            case 2131034329:
                dialog.dismiss();
                break;
            // This is the id initViews gives confirmButton. The listener runs, if set, before the
            // dialog closes.
            case 2131034330:
                if (dialog.perfectDataListener != null) {
                    dialog.perfectDataListener.perfectData();
                }
                dialog.dismiss();
                break;

        }
    }
}
