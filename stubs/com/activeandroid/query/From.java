/*
 * Part of the ActiveAndroid stand-in: the clauses of a Select or Delete, run with the given values
 * bound as parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers only where, or, orderBy and limit; ActiveAndroid's From also has joins, groupBy, having
 * and offset.
 */
public final class From {

    private final TableInfo table;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;
    private String limit;

    From(Class<? extends Model> type, boolean delete) {
        this.table = TableInfo.of(type);
        this.delete = delete;
    }

    public From where(String clause, Object... values) {
        return clause(" AND ", clause, values);
    }

    public From or(String clause, Object... values) {
        return clause(" OR ", clause, values);
    }

    private From clause(String join, String clause, Object... values) {
        where.append(where.length() > 0 ? join : "").append('(').append(clause).append(')');
        for (Object value : values) {
            args.add(String.valueOf(value));
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.getDatabase(table);
        String selection = where.length() > 0 ? where.toString() : null;
        String[] selectionArgs = args.toArray(new String[0]);
        if (delete) {
            db.delete(table.toString(), selection, selectionArgs);
            return null;
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(table.toString(), null, selection, selectionArgs, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                // Each row gives a new instance here; ActiveAndroid hands back the object it has
                // cached for that Id.
                result.add(table.<T>fromCursor(cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public <T extends Model> T executeSingle() {
        limit = "1";
        List<T> result = execute();
        return result == null || result.isEmpty() ? null : result.get(0);
    }
}
