/*
 * Maps a photo record to an ActiveAndroid table and to Gson JSON, keyed by the image ID. Saving a
 * photo whose image ID is already stored replaces the earlier row, because the unique constraint
 * resolves conflicts with REPLACE. Static helpers clear the table or list the photos of one
 * bucket. Equality and hashing both follow the image ID, so photos with the same ID match in
 * collections.
 */
package com.miribex.model.table;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Photo Model
 *
 */
@Table(name = "Photo")
public class Photo extends Model {
    public static final String IMAGE_ID_COLUMN = "image_id";
    public static final String IMAGE_PATH_COLUMN = "image_path";
    public static final String THUMBNAIL_PATH_COLUMN = "thumbnail_path";
    public static final String BUCKET_ID_COLUMN = "bucket_id";
    public static final String BUCKET_NAME_COLUMN = "bucket_name";

    /**
     * Unique and indexed, so a second save with the same image ID overwrites the stored row
     * instead of failing.
     */
    @Column(name = IMAGE_ID_COLUMN, index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    @SerializedName("imageId")
    @Expose
    public String imageId;

    @Column(name = THUMBNAIL_PATH_COLUMN)
    @SerializedName("thumbnailPath")
    @Expose
    public String thumbnailPath;

    @Column(name = IMAGE_PATH_COLUMN)
    @SerializedName("imagePath")
    @Expose
    public String imagePath;

    @Column(name = BUCKET_ID_COLUMN)
    @SerializedName("bucketId")
    @Expose
    public String bucketId;


    @Column(name = BUCKET_NAME_COLUMN)
    @SerializedName("bucketName")
    @Expose
    public String bucketName;

    /**
     * Not a column, so the selection state lives only in memory and JSON and is not restored by
     * the queries here.
     */
    @SerializedName("isSelected")
    @Expose
    public boolean isSelected;

    public Photo() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        // Photos are equal when their image IDs match, whatever their paths or bucket; any other
        // type falls back to the base Model comparison.
        if (o instanceof Photo) {
            Photo photo = (Photo) o;
            return photo.imageId.equals(imageId);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Hashes on the image ID alone, matching equals; a null ID hashes to 0.
        return imageId == null ? 0 : imageId.hashCode();
    }

    /**
     * 删除Photo表所有数据
     */
    public static void deleteAll() {
        new Delete().from(Photo.class).execute();
    }

    public static List<Photo> findByBucketId(String bucketId) {
        // The bucket ID is passed as a bound parameter, and every row whose bucket_id equals it is
        // returned.
        return new Select().from(Photo.class).where(BUCKET_ID_COLUMN + "=?", bucketId).execute();
    }
}
