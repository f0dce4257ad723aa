/*
 * Holds a shared lock object, a public static int and a char.
 */
package com.d.a.a;

public final class SessionState {
    public static final Object sLock = new Object();
    public static int counterA;
    public static char charD;
}
