package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.functions.Func1;
import com.miribex.model.entity.StoreOrder;
import com.miribex.uparty.api.response.ItemListResponse;
import com.miribex.uparty.util.StringUtils;

/**
 * Like the mark step, but each order is also marked after its items are wrapped; the response is
 * emitted as is.
 */
class ItemResetFunc implements Func1<ItemListResponse, Observable<ItemListResponse>> {
    final ShoppingPresenter2 presenter;

    ItemResetFunc(ShoppingPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<ItemListResponse> call(ItemListResponse response) {
        return resetItems(response);
    }

    public Observable<ItemListResponse> resetItems(ItemListResponse itemListResponse) {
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
