/*
 * Forwards a click to restartNetWork on the ToSendOrderFragmentImpl given at construction.
 */
package com.app.cornerstore.home;

import android.view.View;

class RestartNetworkClickListener implements View.OnClickListener {
    final ToSendOrderFragmentImpl owner;

    RestartNetworkClickListener(ToSendOrderFragmentImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.restartNetWork();
    }
}
