/*
 * Stand-in for the terminal library's callback that asks the host application for its data
 * during a transaction; that library is not served.
 */
package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.objects.ApplicationInput;

import java.util.ArrayList;

public interface DataListener {
    ApplicationInput onDataReceived(ArrayList<BerTlv> cardTlvs, ArrayList<BerTlv> requestedTlvs);
}
