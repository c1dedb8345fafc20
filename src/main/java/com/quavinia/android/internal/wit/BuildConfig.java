package com.quavinia.android.internal.wit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavinia.android.external.wit";
  public static final String BUILD_TYPE = "external_release";
  public static final String FLAVOR = "authenabled";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "2.8.0";
  public static final boolean SECU_DEBUG = false;
  public static final boolean SPLASHSCREEN_DEBUG = false;
  public static final boolean USE_MOCK = false;
  public static final String BUILD_NUMBER = "468";
  public static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
  public static final boolean INTERNAL_STORE = false;
  public static final String COMMIT_HASH = "618dd20ce81221dfba14e543349c89e27bdc8934";
  public static final String GIT_BRANCH = "origin/release/2.8.0";
}
