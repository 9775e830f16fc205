/*
 * Paged song search reply with the songs read from the JSON key result.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.table.Song;

import java.util.List;

public class SongSearchResponse extends PagedResponse {

    @Expose
    @SerializedName("result")
    public List<Song> songs;
}
