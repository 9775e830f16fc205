/*
 * Gson-mapped pair of a song title and a singer name, filled by the two-argument constructor or by
 * Gson.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SongEntry {
    @Expose
    @SerializedName(value = "song")
    public String song;

    @Expose @SerializedName(value = "singer")
    public String singer;

    public SongEntry(String song, String singer) {
        this.song = song;
        this.singer = singer;
    }
}
