/*
 * Stores named timestamps in an ActiveAndroid table with one row per unique name, where a repeated
 * name replaces the earlier row. The photo sync time is read by that name and defaults to 0 when
 * no row exists.
 */
package com.miribex.model.table;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Timestamp Model
 *
 */
public class Timestamp extends Model {
    public static final String PHOTO_SYNC_NAME = "photo_sync";
    private static final String NAME_COLUMN = "name";
    private static final String TIMESTAMP_COLUMN = "timestamp";
    @Column(name = NAME_COLUMN, index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    @SerializedName("name")
    @Expose
    public String name;

    @Column(name = TIMESTAMP_COLUMN)
    @SerializedName("timestamp")
    @Expose
    public long timestamp;

    public Timestamp() {
    }

    public long getPhotoSyncTimestamp() {
        // Looks the time up under the fixed photo_sync name and returns 0 when no such row is
        // stored.
        Timestamp photoSyncTimestamp = findByName(PHOTO_SYNC_NAME);
        if (photoSyncTimestamp != null) {
            return photoSyncTimestamp.timestamp;
        }
        return 0;
    }

    private Timestamp findByName(String photoSyncName) {
        // executeSingle gives the row with that name, or null when there is none.
        return new Select().from(Timestamp.class).where(NAME_COLUMN + "=?", photoSyncName).executeSingle();
    }
}
