/*
 * Holds compile-time build values for the SDK package: a release build without debugging, its
 * application ID, an empty flavor and a version.
 */
package com.talvonor.emv.sdk;

/**
 * Build constants.
 */
public final class SdkBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvonor.emv.sdk";

  @Deprecated public static final String LEGACY_APPLICATION_ID = "com.talvonor.emv.sdk";

  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "1.0";

  public static final int VERSION_CODE = 1;
}
