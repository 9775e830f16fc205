/*
 * Part of the ActiveAndroid stand-in: the base class of the app's tables. save() inserts a new row
 * or updates the row this object was read from; a unique column's conflict clause applies.
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    private Long mId;

    void setId(long id) {
        mId = id;
    }

    public final void save() {
        TableInfo table = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase(table);
        try {
            if (mId == null) {
                mId = db.insertOrThrow(table.toString(), null, table.toValues(this));
            } else {
                db.update(table.toString(), table.toValues(this), "Id=?", new String[]{String.valueOf(mId)});
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
