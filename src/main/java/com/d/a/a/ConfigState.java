/*
 * Holds a shared lock object plus public static char and int fields, one copy of each per class
 * loader.
 */
package com.d.a.a;

public final class ConfigState {
    public static final Object sLock = new Object();
    public static char charA;
    public static int counterF;
    public static int counterE;
    public static char charB;
    public static int counterI;
    public static int counterC;
    public static int counterD;
}
