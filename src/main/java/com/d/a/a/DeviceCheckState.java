/*
 * Holds a shared lock object and two public static int counters.
 */
package com.d.a.a;

public final class DeviceCheckState {
    public static final Object sLock = new Object();
    public static int firstCounter;
    public static int secondCounter;
}
