package com.miribex.uparty.module.shopping;

import rx.Observable;
import rx.functions.Func1;
import com.miribex.model.entity.StoreOrder;
import com.miribex.uparty.api.response.ItemListResponse;
import com.miribex.uparty.util.StringUtils;

/**
 * Wraps each order's items before the response moves on; the same response object is emitted.
 */
class ItemMarkFunc implements Func1<ItemListResponse, Observable<ItemListResponse>> {
    final ShoppingPresenter2 presenter;

    ItemMarkFunc(ShoppingPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<ItemListResponse> call(ItemListResponse response) {
        return markItems(response);
    }

    public Observable<ItemListResponse> markItems(ItemListResponse itemListResponse) {
        // A null or empty item list passes through untouched.
        if (StringUtils.isNotEmpty(itemListResponse.items)) {
            for (StoreOrder item : itemListResponse.items) {
                item.wrapRichOrderItems();
            }
        }
        return Observable.just(itemListResponse);
    }
}
