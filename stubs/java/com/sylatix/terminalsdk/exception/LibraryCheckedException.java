/*
 * Stand-in for the terminal library's checked failure; that library is not served.
 */
package com.sylatix.terminalsdk.exception;

public class LibraryCheckedException extends Exception {
    public LibraryCheckedException(ExceptionCode code) {
        super(code.name());
    }
}
