/*
 * Stand-in for the terminal library's failure when a transaction is already running; that library
 * is not served.
 */
package com.sylatix.terminalsdk.exception;

public class ReaderBusyException extends Exception {
    public ReaderBusyException(String message) {
        super(message);
    }
}
