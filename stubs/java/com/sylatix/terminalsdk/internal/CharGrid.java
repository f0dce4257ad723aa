/*
 * Stand-in for the terminal library's character grid, which serves only to hide the library's
 * strings; it is not part of the tree and no decoding is written for it, so every call fails.
 */
package com.sylatix.terminalsdk.internal;

final class CharGrid {

    private CharGrid() {
    }

    static int row(char value, char key) {
        throw new UnsupportedOperationException("the library's string grid is not available");
    }

    static int column(char value, char key) {
        return row(value, key);
    }

    static int next(int position, char key) {
        return row('\0', key);
    }

    static int index(int row, int column, char key) {
        return row('\0', key);
    }
}
