/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: the members the app
 * calls, storing Model subclasses in SQLite through Android's own SQLiteDatabase.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase("uparty.db", Context.MODE_PRIVATE, null);
            created.clear();
        }
    }

    /** The database, with the table of the given model class created on first use. */
    public static synchronized SQLiteDatabase getDatabase(TableInfo table) {
        if (database == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        if (created.add(table.type)) {
            database.execSQL(table.createSql());
        }
        return database;
    }

    public static void beginTransaction() {
        database.beginTransaction();
    }

    public static void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public static void endTransaction() {
        database.endTransaction();
    }
}
