/*
 * Declares two stream-wrapping entry points, each taking a stream and a string. Both shown bodies
 * throw UnsupportedOperationException, so callers get no stream back.
 */
package com.gardatia.adapter.internal.streams;

import java.io.InputStream;
import java.io.OutputStream;

public class CipherStreams {
    public static OutputStream wrapOutput(OutputStream outputStream, String temp) {
        throw new UnsupportedOperationException("This is a stub.");
    }

    public static InputStream wrapInput(InputStream inputStream, String temp) {
        throw new UnsupportedOperationException("This is a stub.");
    }
}
