/*
 * Paged list of WinRecord entries read from the JSON key items; several lottery record queries
 * share it.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.WinRecord;

import java.util.List;

public class LotteryRecordResponse extends PagedResponse{

    @SerializedName("items")
    public List<WinRecord> list;

}
