package com.talvonor.emv.sdk.internal

/**
 * Texts of the public API: the EMVCfgVars config key names, the keypad prompts, and the
 * PIN answer's JSON keys with the result codes reported for it.
 */
object SdkStrings {
    fun getCachedText(): String = ""
    fun getMissingListenerMessage(): String = "EMVAdapter needs an EMVAdapterListener"

    fun getChunkD(): String = "CURRENCY_CODE"
    fun getChunkG(): String = "COUNTRY_CODE"
    fun getSubmitLabel(): String = "ATLAS_MOCK_ENDPOINT"
    fun getCancelLabel(): String = "SIGNATURE_FLAG"
    fun getBackLabel(): String = "PIN_REQUIREMENT"
    fun getNextLabel(): String = "TX_TYPE"
    fun getDoneLabel(): String = "READER_LIMIT"
    fun getChunkF(): String = "MERCHANT_NAME_LOCATION"
    fun getChunkE(): String = "CURRENCY_EXPONENT"
    fun loadTextO(): String = "OVERRIDE_MASTERCARD_PROFILE_CONFIG"
    fun loadTextU(): String = "ISSUER"
    fun loadTextV(): String = "MOCK_AUTH_CODE"
    fun getLabel1(): String = "MOCK_STATUS_CODE"
    fun getLabel2(): String = "KEYPAD_TEMPLATE"
    fun getLabel3(): String = "ENFORCE_PIN_CVM"
    fun decodeFourth3(): String = "MIN_PIN_DIGITS"
    fun decodeFifth3(): String = "MAX_PIN_DIGITS"
    fun getLabel4(): String = "CONFIRM_PIN"

    fun decodeSixth3(): String = "Enter PIN"
    fun decodeSeventh2(): String = "Confirm PIN"

    fun getLabelTwo8(): String = "result"
    fun getLabelOne8(): String = "message"
    fun getLabelFive2(): String = "tryAgain"
    fun decodeLabelEight(): String = "00"
    fun fetchSixth(): String = "Approved"
    fun decodeLabelFive(): String = "55"
    fun getPrompt(): String = "Incorrect PIN"
}
