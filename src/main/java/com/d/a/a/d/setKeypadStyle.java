package com.d.a.a.d;

/**
 * Told when a stream that initSession hashes fails to read; the hash search then ends with no
 * match, so there is nothing more to do.
 */
final class setKeypadStyle {
    private setKeypadStyle() {
    }

    static void onReadError() {
    }
}
