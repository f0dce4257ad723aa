/*
 * Callback contract through which an adapter reports adapter initialization, device registration
 * checks, session setup, countdown and timeout, session outcome and card-processing events to the
 * implementing caller.
 */
package com.talvonor.emv.sdk

interface EMVAdapterListener {
    fun onAdapterInitializing()
    fun onAdapterInitComplete(isInitialized: Boolean, reason: String)
    fun onCheckDeviceRegistrationComplete(
        isRegistered: Boolean,
        reason: String,
        merchantId: String,
        merchantCode: String,
        merchantName: String,
        terminalId: String
    )

    fun onDeviceRegistrationComplete(isRegistered: Boolean, reason: String)
    fun onSessionInitComplete(isInitialized: Boolean, reason: String)
    fun onSessionCountdown(remainingSeconds: Int)
    fun onSessionTimeout()
    /**
     * Session results carry a status code and a string-to-string data map alongside the success
     * flag and reason.
     */
    fun onSessionComplete(isSuccessful: Boolean, statusCode: String, reason: String, data: Map<String, String>)
    fun onCardProcessing()
    fun onCardProcessingComplete()
    fun onCardProcessingNotify(text: String)
    fun onCardRemoved()
}
