package com.caldabex.inm;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.caldabex.inm.release";
  public static final String BUILD_TYPE = "release";
  /** The weather service's address; the JVM system property inm.api.base.url points runs and tests elsewhere. */
  public static final String API_BASE_URL = System.getProperty("inm.api.base.url", "http://203.0.113.10:81");
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "4.3";
}
