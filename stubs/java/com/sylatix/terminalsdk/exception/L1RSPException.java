/*
 * Stand-in for the terminal library's card communication (level 1) failure; that library is not
 * served.
 */
package com.sylatix.terminalsdk.exception;

public class L1RSPException extends Exception {
}
