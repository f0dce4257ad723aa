/*
 * Holds a shared lock object and three public static int counters.
 */
package com.d.a.a;

public final class AdapterState {
    public static final Object sLock = new Object();
    public static int counterA;
    public static int counterE;
    public static int counterD;
}
