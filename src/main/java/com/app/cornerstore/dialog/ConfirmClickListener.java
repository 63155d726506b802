/*
 * Confirm button handler for ConfirmDialogFragment: it forwards the click to the dialog's
 * confirmListener when one is set, and it does not dismiss the dialog itself.
 */
package com.app.cornerstore.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    /** check dialog. */
    final ConfirmDialogFragment dialog;

    /**
     * @param dialog confirm dialog
     */
    ConfirmClickListener(final ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // No listener is required; without one, the click does nothing.
        if (dialog.confirmListener != null) {
            dialog.confirmListener.confirmClick();
        }
    }
}
