/*
 * Holds a shared lock object and one public static int index.
 */
package com.d.a.a;

public final class DisposeState {
    public static final Object sLock = new Object();
    public static int index;
}
