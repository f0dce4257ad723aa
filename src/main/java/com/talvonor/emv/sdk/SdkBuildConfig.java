/*
 * Holds constant build settings for the SDK: a non-debug release build with an empty flavor. The
 * deprecated legacy ID holds the same value as APPLICATION_ID.
 */
package com.talvonor.emv.sdk;

/**
 * Build constants.
 */
public final class SdkBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.talvonor.emv.sdk";

  @Deprecated public static final String LEGACY_APPLICATION_ID = "com.talvonor.emv.sdk";

  public static final int VERSION_CODE = 2;

  public static final String VERSION_NAME = "1.1";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";
}
