/*
 * Pairs a record id with review text for Gson serialization.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewRecord {
    @Expose
    @SerializedName(value = "recordId")
    public long recordId;

    @Expose
    @SerializedName(value = "review")
    public String review;

    /**
     * Factory that fills both fields on a new instance, as the class has no constructor taking
     * them.
     */
    public static ReviewRecord createReview(long recordId, String review) {
        ReviewRecord reviewRecord = new ReviewRecord();
        reviewRecord.recordId = recordId;
        reviewRecord.review = review;

        return reviewRecord;
    }
}
