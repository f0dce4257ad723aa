/*
 * Receives the events that AdapterCore reports as it runs: adapter setup, registration, session
 * start, countdown ticks, card reading, card removal and the final outcome.
 */
package com.talvonor.emv.sdk.internal

interface AdapterCallbacks {
    fun adapterInitComplete(success: Boolean, message: String)
    fun registrationChecked(
        registered: Boolean,
        reason: String,
        merchantId: String,
        merchantCode: String,
        merchantName: String,
        terminalId: String
    )

    fun sessionCountdown(remainingSeconds: Int)
    fun cardProcessingComplete()
    fun deviceRegistrationComplete(registered: Boolean, message: String)
    fun cardProcessing()
    fun adapterInitializing()
    fun sessionInitComplete(initialized: Boolean, message: String)
    fun cardProcessingNotify(text: String)
    fun sessionTimeout()
    /**
     * details holds strings only, because AdapterCore's reportResult converts each value with
     * toString before it calls this.
     */
    fun sessionComplete(success: Boolean, statusCode: String, message: String, details: Map<String, String>)
    fun cardRemoved()
}
