package com.lornerix.wealth;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lornerix.wealth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tencent";
  public static final int VERSION_CODE = 39;
  public static final String VERSION_NAME = "3.0.1";
  public static final boolean IS_RELEASE = true;
}
