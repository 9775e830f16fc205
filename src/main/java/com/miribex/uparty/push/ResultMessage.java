/*
 * Gson-mapped holder for one string read from the JSON key result.
 */
package com.miribex.uparty.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultMessage {

    @Expose
    @SerializedName(value = "result")
    public String result;

}
