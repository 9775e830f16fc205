package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.functions.Func1;
import com.miribex.model.entity.StoreOrder;
import com.miribex.uparty.api.response.BillingListResponse;
import com.miribex.uparty.util.StringUtils;

/**
 * Like UserBillingsWrapFunc, but each order is also marked after its items are wrapped; the response is
 * emitted as is.
 */
class RoomBillingsWrapFunc implements Func1<BillingListResponse, Observable<BillingListResponse>> {
    final ShoppingPresenter presenter;

    RoomBillingsWrapFunc(ShoppingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<BillingListResponse> call(BillingListResponse response) {
        return resetItems(response);
    }

    public Observable<BillingListResponse> resetItems(BillingListResponse itemListResponse) {
        // A null or empty list passes through untouched.
        if (StringUtils.isNotEmpty(itemListResponse.items)) {
            for (StoreOrder item : itemListResponse.items) {
                item.wrapRichOrderItems();
                item.markRichOrders();
            }
        }
        return Observable.just(itemListResponse);
    }
}
