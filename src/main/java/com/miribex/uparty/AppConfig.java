package com.miribex.uparty;

public final class AppConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miribex.uparty";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: release; the system property uparty.api.url points the app elsewhere
  public static final String API_BASE_URL = System.getProperty("uparty.api.url", "http://api.songroom.example/");
}
