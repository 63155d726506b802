package com.app.cornerstore.dialog;

/**
 * Receives the confirm tap from ConfirmDialogFragment; dismissing the dialog is left to the
 * implementer.
 */
public interface ConfirmListener {

    void confirmClick();
}
