package com.solnerel.crazyball;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.tmgp.com.solnerel.crazyball";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tencent_onlyAd";
  public static final int VERSION_CODE = 300;
  public static final String VERSION_NAME = "3.0.1";
}
