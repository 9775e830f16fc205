package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.OrderDetail;

import java.util.List;

public class OrderListResponse extends PagedResponse {

    /**
     * Orders arrive under key result; both order list endpoints return this type.
     */
    @SerializedName("result")

    public List<OrderDetail> orders;

    /**
     * A failed reply that carries no orders is shown as an empty list rather than as an error.
     */
    public boolean isCartEmpty() {
        return orders == null || orders.isEmpty();
    }

}
