/*
 * Background task that initializes DbManager and then ModelDatabase from the application context,
 * logging a start message first.
 */
package com.miribex.uparty.init;

import android.app.Application;
import android.util.Log;

import com.miribex.model.ModelDatabase;
import com.miribex.uparty.util.DbManager;

/** 初始化数据库 */
final class DatabaseInitTask implements Runnable {

  final Application application;

  /**
   * Keeps the Application so that run can get the application context on the worker thread.
   */
  DatabaseInitTask(Application application) {this.application = application;}

  @Override public void run() {
    Log.i("ConfigManager", "数据库初始化....");
    /* 初始化数据库 */
    DbManager.init(application.getApplicationContext());
    ModelDatabase.init(application.getApplicationContext());
  }
}
