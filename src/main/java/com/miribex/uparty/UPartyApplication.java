/*
 * Keeps a static reference to the running application so any code can fetch the application
 * context, then runs the shared startup initialization.
 */
package com.miribex.uparty;

import android.app.Application;
import android.content.Context;

import com.miribex.uparty.init.AppInitializer;

public class UPartyApplication extends Application {

  private static UPartyApplication instance;
  public static Context getAppContext(){
    return instance.getApplicationContext();
  }

  @Override public void onCreate() {
    instance = this;
    super.onCreate();
    AppInitializer.init(this);
  }
}
