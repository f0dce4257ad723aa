/*
 * Supplies a round function built on four S-boxes read from SBoxTable.instance, plus an in-place
 * reversal of an int array. Its public static state fields have one copy per class loader.
 */
package com.d.a.a;

public final class SBoxCipher {
    public static final Object sLock = new Object();
    public static int stateA;
    public static int stateD;
    public static int stateE;

    // Round function over the four shared S-boxes, one per byte of the input.
    public static int sBoxTransform(int value) {
        SBoxTable table = SBoxTable.instance;
        // value >>> 24 already lies between 0 and 255, so only the lower three bytes need masking.
        return ((table.sBoxes[0][value >>> 24] + table.sBoxes[1][(value >>> 16) & 255]) ^ table.sBoxes[2][(value >>> 8) & 255]) + table.sBoxes[3][value & 255];
    }

    public static void reverseArray(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int swap = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = swap;
        }
    }
}
