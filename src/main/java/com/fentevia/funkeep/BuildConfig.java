package com.fentevia.funkeep;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hein.funtest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "funkeep_qq";
  public static final int VERSION_CODE = 163;
  public static final String VERSION_NAME = "V1.6.3";
}
