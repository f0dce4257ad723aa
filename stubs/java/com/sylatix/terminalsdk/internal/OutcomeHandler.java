/*
 * Stand-in for the terminal library's outcome callback; that library is not served.
 */
package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.objects.ReaderOutcome;

interface OutcomeHandler {
    void handleOutcome(ReaderOutcome readerOutcome);
}
