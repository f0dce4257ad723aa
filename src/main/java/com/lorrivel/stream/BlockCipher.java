/*
 * Runs a Feistel network over one 64-bit block held as two ints, with a round function that draws
 * on four 256-entry substitution tables. Decryption runs the same loop after reversing the subkey
 * array in place, then puts it back in order, so the caller's array is modified while the call
 * runs.
 */
package com.lorrivel.stream;

/**
 * Feistel structured cipher.
 *
 */
public class BlockCipher {
    public static void encryptBlock(final int upper, final int lower, final boolean enc, final int round, final int[] subKeys,
                                      final int[][] subSBox, final int[] out) {
        int next = upper, cur, prev = lower;

        if (!enc) {
            // decryption
            reverse(subKeys);
        }

        for (int i = 0; i < round; i++) {
            cur = next ^ subKeys[i];
            next = prev ^ roundFunction(cur, subSBox);
            prev = cur;
        }

        // The last two subkey entries whiten the result after the rounds.
        final int upperRet = subKeys[subKeys.length - 2] ^ next;
        final int lowerRet = subKeys[subKeys.length - 1] ^ prev;

        if (!enc) {
            reverse(subKeys);
        }

        // The halves come out swapped, so out[0] gets the lower result.
        out[0] = lowerRet;
        out[1] = upperRet;
    }

    private static void reverse(final int[] subKeys) {
        int i;
        for (i = 0; i < subKeys.length / 2; i++) {
            int t = subKeys[i];
            subKeys[i] = subKeys[subKeys.length - i - 1];
            subKeys[subKeys.length - i - 1] = t;
        }
    }

    private static int roundFunction(final int x, final int[][] subSBox) {
        return ((subSBox[0][x >>> 24]
                + subSBox[1][(x >>> 16) & 0xff])
                ^ subSBox[2][(x >>> 8) & 0xff])
                + subSBox[3][x & 0xff];
    }

}
