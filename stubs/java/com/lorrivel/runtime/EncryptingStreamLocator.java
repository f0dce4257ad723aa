/*
 * Stand-in for the resource-protection runtime's stream class lookup, which is not served. It
 * serves only to read hidden resources, so every lookup fails.
 */
package com.lorrivel.runtime;

public final class EncryptingStreamLocator {
    private EncryptingStreamLocator() {
    }

    public static Object locate(int index, int length, char key) {
        throw new UnsupportedOperationException("the resource-protection runtime is not available");
    }
}
