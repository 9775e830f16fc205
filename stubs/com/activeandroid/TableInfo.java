/*
 * Part of the ActiveAndroid stand-in: a model class's table name and @Column fields, and the
 * conversions between fields and SQLite values.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    private static final Map<Class<?>, TableInfo> infos = new HashMap<>();

    final Class<?> type;
    final String name;
    private final List<Field> fields = new ArrayList<>();

    private TableInfo(Class<?> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        name = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    public static synchronized TableInfo of(Class<?> type) {
        TableInfo info = infos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            infos.put(type, info);
        }
        return info;
    }

    /** The quoted table name. */
    @Override
    public String toString() {
        return "\"" + name + "\"";
    }

    /**
     * Column.index() is ignored here and no TypeSerializer is consulted; ActiveAndroid creates
     * indexes for indexed columns and stores fields through registered serializers.
     */
    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + this + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            Class<?> t = field.getType();
            sql.append(", \"").append(column.name()).append("\" ")
                    .append(t == double.class || t == float.class || t == Double.class || t == Float.class ? "REAL"
                            : t == String.class ? "TEXT" : "INTEGER");
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            }
        }
        return sql.append(")").toString();
    }

    ContentValues toValues(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            String column = "\"" + field.getAnnotation(Column.class).name() + "\"";
            Object value = field.get(model);
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else {
                // Any other type, a Model reference included, is stored as its toString() here;
                // ActiveAndroid stores a referenced Model as its Id.
                values.put(column, value.toString());
            }
        }
        return values;
    }

    public <T extends Model> T fromCursor(Cursor cursor) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        @SuppressWarnings("unchecked") T model = (T) constructor.newInstance();
        model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("Id")));
        // Fields of other types, such as enums or Model references, keep their defaults here;
        // ActiveAndroid loads them.
        for (Field field : fields) {
            int i = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
            Class<?> t = field.getType();
            if (i < 0 || cursor.isNull(i)) {
                continue;
            } else if (t == String.class) {
                field.set(model, cursor.getString(i));
            } else if (t == int.class || t == Integer.class) {
                field.set(model, cursor.getInt(i));
            } else if (t == long.class || t == Long.class) {
                field.set(model, cursor.getLong(i));
            } else if (t == double.class || t == Double.class) {
                field.set(model, cursor.getDouble(i));
            } else if (t == float.class || t == Float.class) {
                field.set(model, cursor.getFloat(i));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(model, cursor.getInt(i) != 0);
            }
        }
        return model;
    }
}
