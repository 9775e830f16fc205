/* Part of the ActiveAndroid stand-in: UPDATE a model's table. */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Update {

    private final Class<? extends Model> type;

    public Update(Class<? extends Model> type) {
        this.type = type;
    }

    public Set set(String assignments, Object... values) {
        return new Set(type, assignments, values);
    }
}
