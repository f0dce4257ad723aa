/*
 * Stand-in for the terminal library's transaction outcome callback; that library is not served.
 */
package com.sylatix.terminalsdk.listeners;

import com.sylatix.terminalsdk.objects.ReaderOutcome;

public interface OutcomeListener {
    void transactionOutcome(ReaderOutcome outcome);
}
