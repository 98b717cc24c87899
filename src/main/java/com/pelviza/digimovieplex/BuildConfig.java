package com.pelviza.digimovieplex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelviza.digimovieplex";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5773";
  public static final int VERSION_CODE = 51433;
}
