/*
 * Creates the directory that will hold uparty.db, including any missing parents; no database is
 * opened here.
 */
package com.miribex.uparty.util;

import android.content.Context;

/**
 * 数据库准备：建好数据库目录，库本身由 model.ModelDatabase 打开
 */
public class DbManager {

    public static void init(Context context) {
        context.getDatabasePath("uparty.db").getParentFile().mkdirs();
    }
}
