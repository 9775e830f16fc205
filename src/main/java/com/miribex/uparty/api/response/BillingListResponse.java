/*
 * Paged billing reply whose StoreOrder entries are read from the JSON key result.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.StoreOrder;

import java.util.List;

public class BillingListResponse extends PagedResponse {

    @SerializedName("result")

    public List<StoreOrder> items;

}
