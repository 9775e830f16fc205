/* Part of the ActiveAndroid stand-in: the SET and WHERE clauses of an Update, run with bound values. */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds SET values before WHERE values, so placeholders must follow that order in the built SQL.
 */
public final class Set {

    private final TableInfo table;
    private final String assignments;
    private String where;
    private final List<Object> args = new ArrayList<>();

    Set(Class<? extends Model> type, String assignments, Object... values) {
        this.table = TableInfo.of(type);
        this.assignments = assignments;
        args.addAll(java.util.Arrays.asList(values));
    }

    public Set where(String where, Object... values) {
        this.where = where;
        args.addAll(java.util.Arrays.asList(values));
        return this;
    }

    public void execute() {
        ActiveAndroid.getDatabase(table).execSQL("UPDATE " + table + " SET " + assignments
                + (where != null ? " WHERE " + where : ""), args.toArray());
    }
}
