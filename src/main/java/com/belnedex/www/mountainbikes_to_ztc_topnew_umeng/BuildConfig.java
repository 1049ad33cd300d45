package com.belnedex.www.mountainbikes_to_ztc_topnew_umeng;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valnoto.dsbc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "taptap_dsbc";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
