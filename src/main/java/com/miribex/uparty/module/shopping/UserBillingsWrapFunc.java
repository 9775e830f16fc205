package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.functions.Func1;
import com.miribex.model.entity.StoreOrder;
import com.miribex.uparty.api.response.BillingListResponse;
import com.miribex.uparty.util.StringUtils;

/**
 * Wraps each order's items before the response moves on; the same response object is emitted.
 */
class UserBillingsWrapFunc implements Func1<BillingListResponse, Observable<BillingListResponse>> {
    final ShoppingPresenter presenter;

    UserBillingsWrapFunc(ShoppingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BillingListResponse> call(BillingListResponse response) {
        return markItems(response);
    }

    public Observable<BillingListResponse> markItems(BillingListResponse itemListResponse) {
        // A null or empty item list passes through untouched.
        if (StringUtils.isNotEmpty(itemListResponse.items)) {
            for (StoreOrder item : itemListResponse.items) {
                item.wrapRichOrderItems();
            }
        }
        return Observable.just(itemListResponse);
    }
}
