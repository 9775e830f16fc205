package com.miribex.uparty.base;

import c.bh;

import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.cache.KtvRoomCache;

/**
 * Clears the paying-order info from the room cache on any server reply.
 */
class ClearPayFailureFunc  implements c.d.z<ApiResponse, bh<ApiResponse>> {

    final BasePresenter presenter;

    ClearPayFailureFunc(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public bh<ApiResponse> call(ApiResponse apiResponse) {
        return clearPayFailure(apiResponse);
    }

    public bh<ApiResponse> clearPayFailure(ApiResponse apiResponse) {
        KtvRoomCache.getInstance().clearPayingOrderInfo();
        // Returns the reply unchanged through bh.ʻ.
        return bh.ʻ(apiResponse);
    }
}
