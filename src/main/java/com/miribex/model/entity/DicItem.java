/*
 * Holds one dictionary record read from or written to JSON by Gson, each field bound to the key in
 * its SerializedName annotation. There is no logic, so every value is whatever the payload
 * carried: an absent numeric key stays 0 and an absent string stays null.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DicItem {

    @Expose
    @SerializedName(value = "dicId")
    public int dicId;

    @Expose
    @SerializedName(value = "parentId")
    public int parentId;

    @Expose
    @SerializedName(value = "dicKey")
    public String dicKey;

    @Expose
    @SerializedName(value = "name")
    public String name;

    @Expose
    @SerializedName(value = "alias")
    public String alias;

    @Expose
    @SerializedName(value = "sortIndex")
    public int sortIndex;

    @Expose
    @SerializedName(value = "extendField1")
    public String extendField1;

    @Expose
    @SerializedName(value = "extendField2")
    public String extendField2;
}
