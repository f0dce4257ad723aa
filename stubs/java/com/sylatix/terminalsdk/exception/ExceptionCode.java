/*
 * Stand-in for the terminal library's error codes; that library is not served. MALFORMED_TLV is
 * the stand-in's own, for data its parser cannot read.
 */
package com.sylatix.terminalsdk.exception;

public enum ExceptionCode { X0105, X6F65, X6F66, x0104, MALFORMED_TLV }
