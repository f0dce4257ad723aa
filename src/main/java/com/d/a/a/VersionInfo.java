/*
 * Holds a shared lock object and public static int, byte and char fields.
 */
package com.d.a.a;

public final class VersionInfo {
    public static final Object sLock = new Object();
    public static int countA;
    public static byte byteD;
    public static int countE;
    public static char charB;
    public static char charC;
}
