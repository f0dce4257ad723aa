/*
 * Runs a Feistel cipher over one 64-bit block held as two ints and writes the two result halves
 * into a caller-supplied array.
 */
package com.d.a.a;

public final class BlockDecryptor {
    // Feistel rounds over a two-word block; when forward is false the subkeys are used in reverse order.
    public static void decryptBlock(int left, int right, boolean forward, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {
        // The reversal happens in place on the caller's array and is undone at the end, so no
        // other call may use the same array meanwhile. With 18 keys and 16 rounds, the reversed
        // rounds use original keys 17 down to 2, and the final step uses keys 1 and 0.
        if (!forward) {
            reverseArray(subkeys);
        }
        for (int round = 0; round < rounds; round++) {
            int previousRight = right;
            int mixed = subkeys[round] ^ left;
            left = ((sBoxes[2][(mixed >>> 8) & 255] ^ (sBoxes[0][mixed >>> 24] + sBoxes[1][(mixed >>> 16) & 255])) + sBoxes[3][mixed & 255]) ^ previousRight;
            right = mixed;
        }
        int outRight = subkeys[subkeys.length - 2] ^ left;
        int outLeft = right ^ subkeys[subkeys.length - 1];
        if (!forward) {
            reverseArray(subkeys);
        }
        output[0] = outLeft;
        output[1] = outRight;
    }

    private static void reverseArray(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int swap = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = swap;
        }
    }
}
