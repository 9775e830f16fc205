/*
 * Paged list of stores, read from the JSON key result.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.Store;

import java.util.List;

public class KtvListResponse extends PagedResponse{

    @SerializedName("result")

    public List<Store> stores;

}
