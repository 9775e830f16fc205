/*
 * Holds one goods category as Gson maps it from JSON: ids, parent, display name, icon, status,
 * sort index and created/updated times, plus a selected flag, with no behaviour of its own.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 商品分类
 */
public class GoodsCategory {
    @Expose
    @SerializedName("categoryId")
    public long categoryId;

    @Expose
    @SerializedName("storeId")
    public int storeId;

    @Expose
    @SerializedName("parentId")
    public int parentId;

    @Expose
    @SerializedName("categoryName")
    public String categoryName;

    @Expose
    @SerializedName("categoryIcon")
    public String categoryIcon;

    @Expose
    @SerializedName("status")
    public int status;

    @Expose
    @SerializedName("sortIndex")
    public int sortIndex;

    @Expose
    @SerializedName("createdTime")
    public long createdTime;

    @Expose
    @SerializedName("updatedTime")
    public long updatedTime;

    @Expose
    public boolean selected;
}
