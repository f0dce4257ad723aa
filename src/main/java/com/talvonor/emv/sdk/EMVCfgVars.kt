/*
 * Gathers the SDK's configuration values in one object, each read from SdkStrings once, when the
 * object is first accessed.
 */
package com.talvonor.emv.sdk

import com.talvonor.emv.sdk.internal.SdkStrings

object EMVCfgVars {
    val CURRENCY_CODE = SdkStrings.currencyCode()
    val COUNTRY_CODE = SdkStrings.countryCode()
    val ATLAS_MOCK_ENDPOINT = SdkStrings.atlasMockEndpoint()
    val SIGNATURE_FLAG = SdkStrings.signatureFlag()
    val PIN_REQUIREMENT = SdkStrings.pinRequirement()
    val TX_TYPE = SdkStrings.txType()
    val READER_LIMIT = SdkStrings.readerLimit()
    val MERCHANT_NAME_LOCATION = SdkStrings.merchantNameLocation()
    val CURRENCY_EXPONENT = SdkStrings.currencyExponent()
    val OVERRIDE_MASTERCARD_PROFILE_CONFIG = SdkStrings.overrideMastercardProfileConfig()
    val ISSUER = SdkStrings.issuer()
    val MOCK_AUTH_CODE = SdkStrings.mockAuthCode()
    val MOCK_STATUS_CODE = SdkStrings.mockStatusCode()
    /**
     * The only mutable entry: it starts as SdkStrings.emptyText(), and only code inside this
     * object can reassign it.
     */
    var MERCHANT_ID = SdkStrings.emptyText()
        private set
    val KEYPAD_TEMPLATE = SdkStrings.keypadTemplate()
    val ENFORCE_PIN_CVM = SdkStrings.enforcePinCvm()
    val MIN_PIN_DIGITS = SdkStrings.minPinDigits()
    val MAX_PIN_DIGITS = SdkStrings.maxPinDigits()
    val CONFIRM_PIN = SdkStrings.confirmPin()
}
