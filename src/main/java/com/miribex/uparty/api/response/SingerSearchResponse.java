/*
 * Paged singer search reply with the singers read from the JSON key result.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.table.Singer;

import java.util.List;

public class SingerSearchResponse extends PagedResponse{

    @Expose
    @SerializedName("result")
    public List<Singer> singers;
}
