/*
 * Stand-in for the terminal library's payment data source: hex values keyed by tag number; that
 * library is not served.
 */
package com.sylatix.terminalsdk.listeners;

import java.util.HashMap;

public interface PaymentDataProvider {
    HashMap<Integer, String> getTagValues();
}
