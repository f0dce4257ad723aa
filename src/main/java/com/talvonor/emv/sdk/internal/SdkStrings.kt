/*
 * Every member is a parameterless function that returns a fixed literal, so callers get each text
 * by calling it and nothing here holds state or changes.
 */
package com.talvonor.emv.sdk.internal

/**
 * Texts of the public API: the EMVCfgVars config key names, the keypad prompts, and the
 * PIN answer's JSON keys with the result codes reported for it.
 */
object SdkStrings {
    fun emptyText(): String = ""
    fun getMissingListenerMessage(): String = "EMVAdapter needs an EMVAdapterListener"

    /**
     * Each configuration key is the function's name in upper snake case, e.g. currencyCode() gives
     * CURRENCY_CODE and minPinDigits() gives MIN_PIN_DIGITS.
     */
    fun currencyCode(): String = "CURRENCY_CODE"
    fun countryCode(): String = "COUNTRY_CODE"
    fun atlasMockEndpoint(): String = "ATLAS_MOCK_ENDPOINT"
    fun signatureFlag(): String = "SIGNATURE_FLAG"
    fun pinRequirement(): String = "PIN_REQUIREMENT"
    fun txType(): String = "TX_TYPE"
    fun readerLimit(): String = "READER_LIMIT"
    fun merchantNameLocation(): String = "MERCHANT_NAME_LOCATION"
    fun currencyExponent(): String = "CURRENCY_EXPONENT"
    fun overrideMastercardProfileConfig(): String = "OVERRIDE_MASTERCARD_PROFILE_CONFIG"
    fun issuer(): String = "ISSUER"
    fun mockAuthCode(): String = "MOCK_AUTH_CODE"
    fun mockStatusCode(): String = "MOCK_STATUS_CODE"
    fun keypadTemplate(): String = "KEYPAD_TEMPLATE"
    fun enforcePinCvm(): String = "ENFORCE_PIN_CVM"
    fun minPinDigits(): String = "MIN_PIN_DIGITS"
    fun maxPinDigits(): String = "MAX_PIN_DIGITS"
    fun confirmPin(): String = "CONFIRM_PIN"

    fun enterPinPrompt(): String = "Enter PIN"
    fun confirmPinPrompt(): String = "Confirm PIN"

    /**
     * Field names of the PIN answer object: the result code goes under "result" and its text under
     * "message".
     */
    fun resultField(): String = "result"
    fun messageField(): String = "message"
    fun tryAgainField(): String = "tryAgain"
    /**
     * Codes and texts come in pairs: "00" goes with "Approved" and "55" with "Incorrect PIN".
     */
    fun approvedCode(): String = "00"
    fun approvedText(): String = "Approved"
    fun incorrectPinCode(): String = "55"
    fun incorrectPinText(): String = "Incorrect PIN"
}
