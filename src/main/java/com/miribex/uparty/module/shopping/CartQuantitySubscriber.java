/*
 * Receives the cart-quantity API result as a plain Object, casts it to ApiResponse and hands it to
 * the PresenterResultSubscriber base handling with nothing added.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.PresenterResultSubscriber;

class CartQuantitySubscriber extends PresenterResultSubscriber {

    final ShoppingPresenter presenter;

    CartQuantitySubscriber(ShoppingPresenter presenter, final BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }
    @Override
    public void onNext(final Object o) {
        // A value that is not an ApiResponse throws ClassCastException here, before any base
        // handling runs.
        ApiResponse data = (ApiResponse) o;
        handleEvent(data);
    }

    public void handleEvent(final ApiResponse data) {
        super.onNext(data);
    }
}
