/*
 * Holds fixed build values for the SDK package: a release build with debugging off, an empty
 * flavor, its application ID, a version code and a version name.
 */
package com.talvonor.emv.sdk;

/**
 * Build constants.
 */
public final class EMVVisaAdapter {
  public static final String FLAVOR = "";

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.talvonor.emv.sdk";

  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.talvonor.emv.sdk";

  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.6";
  public static final String BUILD_TYPE = "release";
}
