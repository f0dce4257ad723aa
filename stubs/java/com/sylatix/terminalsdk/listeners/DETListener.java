/*
 * Stand-in for the terminal library's Data Exchange answer callback; that library is not served.
 */
package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.iso8825.BerTlv;

import java.util.ArrayList;

public interface DETListener {
    void detSignal(ArrayList<BerTlv> response);
}
