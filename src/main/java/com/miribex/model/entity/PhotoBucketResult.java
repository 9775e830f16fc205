/*
 * Gson result holding the current photo bucket on its own plus the list of buckets; nothing here
 * ties the current one to the list.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.table.PhotoBucket;

import java.util.List;

public class PhotoBucketResult {
    @Expose @SerializedName(value = "currPhotoBucket")
    public PhotoBucket currPhotoBucket;

    @Expose @SerializedName(value = "photoBuckets")
    public List<PhotoBucket> photoBuckets;
}
