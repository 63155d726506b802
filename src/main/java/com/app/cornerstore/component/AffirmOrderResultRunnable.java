/*
 * Wraps an affirm-order result as a Runnable whose run passes it to the page's superUiAffirmOrder,
 * on whichever thread runs it.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.AffirmOrderEntity;

class AffirmOrderResultRunnable implements Runnable {

    final OrderConfirmPage_ service;
    private final AffirmOrderEntity affirmOrder;

    AffirmOrderResultRunnable(OrderConfirmPage_ component, AffirmOrderEntity affirmOrder) {
        super();
        service = component;
        this.affirmOrder = affirmOrder;
    }

    @Override
    public void run() {
        service.superUiAffirmOrder(affirmOrder);
    }
}
