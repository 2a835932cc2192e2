package io.piano.android.cxense;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.piano.android.cxense";
  public static final String BUILD_TYPE = "release";
  public static final String AUTHORITY = "io.piano.android.cxense.CxSdkInitProvider";
  public static final String SDK_NAME = "cxense";
  public static final String SDK_VERSION = "2.3.1";
  public static final String SDK_ENDPOINT = "https://api.cxense.com";
}
