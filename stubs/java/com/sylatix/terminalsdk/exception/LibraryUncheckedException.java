/*
 * Stand-in for the terminal library's unchecked failure; that library is not served.
 */
package com.sylatix.terminalsdk.exception;

public class LibraryUncheckedException extends RuntimeException {
    public LibraryUncheckedException(ExceptionCode code) {
        super(code.name());
    }
}
