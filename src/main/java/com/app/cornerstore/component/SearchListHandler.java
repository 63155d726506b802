/*
 * Handler that passes every message it receives to outer.updateBadge on the looper it was created
 * on.
 */
package com.app.cornerstore.component;

import android.os.Handler;
import android.os.Message;

class SearchListHandler extends Handler {

    final SearchListComponent outer;

    @Override
    public void handleMessage(Message message) {
        outer.updateBadge(message);
    }

    SearchListHandler(SearchListComponent component) {
        super();
        outer = component;
    }
}
