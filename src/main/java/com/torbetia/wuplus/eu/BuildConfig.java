package com.torbetia.wuplus.eu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torbetia.wuplus.eu";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 235;
  public static final String VERSION_NAME = "6.99";
}
