/*
 * Holds the lock and the loop index that both web clients' decryptString methods share.
 */
package com.d.a.a;

public final class ProfileSelectionState {
    public static final Object lock = new Object();
    public static int counterC;
}
