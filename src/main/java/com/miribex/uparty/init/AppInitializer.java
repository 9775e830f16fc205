/*
 * Runs the application's startup setup on the calling thread: maps SDK, device metrics, image
 * loader, logger, crash reporter, then Alibaba push registration. Database setup runs on its own
 * new thread, so it can still be running after init returns.
 */
package com.miribex.uparty.init;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.SDKInitializer;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageLoaderManager;

import debug.log.Logger;

/**
 * 应用启动初始化代码
 */
public class AppInitializer {

  public static final CommonCallback pushCallback = new PushCallback();

  public static void init(Application application) {
    initMap(application.getApplicationContext());
    DeviceInfo.initMetrics(application.getApplicationContext());
    ImageLoaderManager.init(application.getApplicationContext());
    initLogger();
    initCrashReporter(application);
    ////初始化程序配置
    new Thread(new DatabaseInitTask(application)).start();
    // Push setup runs last, after the database thread has been started.
    initPush(application);
  }

  private static void initLogger() {
    Logger.InternalPrinter printer = new Logger.InternalPrinter();
    Logger.setPrinter(printer);
  }

  private static void initCrashReporter(Application app) {
    com.crash.reporter.CrashReporter.init(app);
  }

  private static void initMap(Context app) {
    SDKInitializer.initialize(app);
  }

  /**
   * When called, it logs every thread-policy violation on the calling thread and then kills the
   * process.
   */
  private static void enableStrictMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
      StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog()
          .penaltyDeath().build());
    }
  }

  /**
   * Two separate try blocks mean a failure in init or in setting the log level still lets
   * registration be attempted. Its result goes to the shared PushCallback.
   */
  public static void initPush(Context context) {
    try {
      PushServiceFactory.init(context);
      CloudPushService pushService = PushServiceFactory.getCloudPushService();
      pushService.setLogLevel(-1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      //注册推送服务
      PushServiceFactory.getCloudPushService().register(context, pushCallback);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
