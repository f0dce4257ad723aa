package com.d.a.a;

/**
 * The shared S-boxes of SBoxCipher. They serve only to read the hidden strings, which this tree
 * does not hold, so they are not filled.
 */
final class SBoxTable {
    static final SBoxTable instance = new SBoxTable();

    int[][] sBoxes;
}
