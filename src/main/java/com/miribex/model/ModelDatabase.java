/*
 * Sets up ActiveAndroid with the given context, which must happen before any table is read or
 * written.
 */
package com.miribex.model;

import android.content.Context;

import com.activeandroid.ActiveAndroid;

/**
 * 打开保存 model.table 各表的数据库
 */
public final class ModelDatabase {

    private ModelDatabase() {
    }

    public static void init(Context context) {
        ActiveAndroid.initialize(context);
    }
}
