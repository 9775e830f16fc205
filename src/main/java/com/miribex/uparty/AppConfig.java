package com.miribex.uparty;

public final class AppConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miribex.uparty";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: release
  public static final String API_BASE_URL = "http://api.songroom.example/";
}
