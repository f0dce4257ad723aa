/*
 * Stand-in for the terminal library's Data Exchange request callback; that library is not served.
 */
package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

public interface DEKListener {
    void dekSignal(ByteArrayWrapper inputTLVs, DETListener detListener);
}
