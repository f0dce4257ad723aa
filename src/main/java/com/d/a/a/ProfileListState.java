/*
 * Holds a shared lock object and a public static int offset.
 */
package com.d.a.a;

public final class ProfileListState {
    public static final Object mLock = new Object();
    public static int offset;
}
