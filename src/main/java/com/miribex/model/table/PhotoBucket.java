/*
 * Describes a photo album for ActiveAndroid persistence and Gson JSON, identified by bucket ID
 * with REPLACE on a duplicate ID. setDefaultBucket keeps the default flag on one row by clearing
 * it everywhere and then setting it on the chosen bucket, both inside one transaction. findAll
 * lists the flagged bucket first, and findDefault fetches it alone. The photo list is not a
 * column, and equality and hashing use the cover image and name rather than the ID.
 */
package com.miribex.model.table;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 相册model
 *
 */
public class PhotoBucket extends Model {
    public static final String BUCKET_ID_COLUMN = "bucket_id";
    public static final String BUCKET_NAME_COLUMN = "bucket_name";
    public static final String BUCKET_IMAGE_COLUMN = "bucket_image";
    public static final String PHOTO_AMOUNT_COLUMN = "photo_amount";
    public static final String IS_DEFAULT_COLUMN = "is_default";
    /**
     * Values stored in is_default, where 1 marks the default bucket and 0 marks all others.
     */
    public static final int DEFAULT_FLAG_UNSET = 0;
    public static final int DEFAULT_FLAG_SET = 1;

    @Column(name = BUCKET_ID_COLUMN, index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    @SerializedName("bucketId")
    @Expose
    public String bucketId;

    @Column(name = BUCKET_NAME_COLUMN)
    @SerializedName("bucketName")
    @Expose
    public String bucketName;

    @Column(name = BUCKET_IMAGE_COLUMN)
    @SerializedName("bucketImage")
    @Expose
    public String bucketImage;

    @Column(name = PHOTO_AMOUNT_COLUMN)
    @SerializedName("photoAmount")
    @Expose
    public int photoAmount;

    /**
     * A newly created bucket starts as not default.
     */
    @Column(name = IS_DEFAULT_COLUMN)
    @SerializedName("isDefault")
    @Expose
    public int isDefault = DEFAULT_FLAG_UNSET;

    /**
     * Not a column, so buckets read back by findAll or findDefault do not get this list from the
     * table.
     */
    @SerializedName("photos")
    @Expose
    public List<Photo> photos;

    public PhotoBucket() {
    }

    public static void setDefaultBucket(String bucketId) {
        try {
            // Both updates share one transaction, so either both apply or, if one throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block rolls
            // them back.
            ActiveAndroid.beginTransaction();
            // Clearing the flag on every row first is what keeps it on one bucket; if bucketId
            // matches no row, the net result is no default at all.
            new Update(PhotoBucket.class).set(IS_DEFAULT_COLUMN + "=?", DEFAULT_FLAG_UNSET).execute();
            new Update(PhotoBucket.class).set(IS_DEFAULT_COLUMN + "=?", DEFAULT_FLAG_SET).where(BUCKET_ID_COLUMN + "=?", bucketId).execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

    }

    public static List<PhotoBucket> findAll() {
        // Sorting is_default descending puts the row holding 1 ahead of those holding 0; the order
        // among the remaining rows is not specified.
        return new Select().from(PhotoBucket.class).orderBy(IS_DEFAULT_COLUMN + " desc ").execute();
    }

    public static PhotoBucket findDefault() {
        // executeSingle gives the flagged bucket, or null when none is flagged.
        return new Select().from(PhotoBucket.class).where(IS_DEFAULT_COLUMN + "=?", DEFAULT_FLAG_SET).executeSingle();
    }

    @Override
    public boolean equals(Object another) {
        if (another instanceof PhotoBucket) {
            PhotoBucket photoBucket = (PhotoBucket) another;
            // Buckets match on cover image and name together; otherwise the base Model comparison
            // decides.
            if (photoBucket.bucketImage.equals(bucketImage) && bucketName.equals(photoBucket.bucketName)) {
                return true;
            }
        }
        return super.equals(another);
    }

    @Override
    public int hashCode() {
        // Combines the two parts as 31 * hash(image) + hash(name), counting a null part as 0, so
        // it agrees with equals.
        int hash = bucketImage == null ? 0 : bucketImage.hashCode();
        return 31 * hash + (bucketName == null ? 0 : bucketName.hashCode());
    }
}
