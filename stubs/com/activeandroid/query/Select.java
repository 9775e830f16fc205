/* Part of the ActiveAndroid stand-in: SELECT * FROM a model's table. */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
