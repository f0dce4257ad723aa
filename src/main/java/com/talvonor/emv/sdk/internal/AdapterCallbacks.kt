package com.talvonor.emv.sdk.internal

interface AdapterCallbacks {
    fun showStatus(success: Boolean, message: String)
    /**
     * maskedPan is a flag and maskedPAN the text; they differ only in case and type.
     */
    fun showCardDetails(
        maskedPan: Boolean,
        maskedPAN: String,
        expiryDate: String,
        cardholderName: String,
        cardType: String,
        cardScheme: String
    )

    fun showError(message: Int)
    fun reset()
    fun showPrompt(show: Boolean, message: String)
    fun hideLoading()
    fun showLoading()
    fun setEnabled(nonRetryable: Boolean, message: String)
    fun showMessage(s: String)
    fun close()
    fun showResult(requiresSignature: Boolean, pin: String, message: String, details: Map<String, String>)
    fun clearInput()
}
