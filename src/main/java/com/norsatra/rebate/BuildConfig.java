package com.norsatra.rebate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.norsatra.rebate";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yitao";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "2.0.1";
  // Field from default config.
  public static final boolean IS_DEBUG = true;
}
