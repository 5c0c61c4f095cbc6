package org.welretec.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.welretec.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "3.4";
  public static final String BASE_URL_PUBLIC = "https://api.app.example/";
  public static final String BASE_URL = "https://api.app.example/api/";
}
