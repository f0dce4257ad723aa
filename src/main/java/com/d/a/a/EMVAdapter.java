/*
 * Exposes the library version as a public constant string that callers can read.
 */
package com.d.a.a;

public class EMVAdapter {
    /**
     * Library version.
     */
    public static final String version = "9.3.4";
}
