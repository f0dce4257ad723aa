/*
 * Stand-in for the terminal library's Error Indication (tag DF8115, six bytes: level 1, 2 and 3
 * errors, the status word, the message on error); that library is not served. A new one reports
 * no error.
 */
package com.sylatix.terminalsdk.objects;

public final class ErrorIndication {

    private final byte[] bytes = new byte[6];

    public byte[] getBytes() {
        return bytes.clone();
    }
}
