package com.talvonor.emv.sdk

import com.talvonor.emv.sdk.internal.SdkStrings

/**
 * Each value is read from SdkStrings once, when this object is first accessed.
 */
object EMVCfgVars {
    val CURRENCY_CODE = SdkStrings.getChunkD()
    val COUNTRY_CODE = SdkStrings.getChunkG()
    val ATLAS_MOCK_ENDPOINT = SdkStrings.getSubmitLabel()
    val SIGNATURE_FLAG = SdkStrings.getCancelLabel()
    val PIN_REQUIREMENT = SdkStrings.getBackLabel()
    val TX_TYPE = SdkStrings.getNextLabel()
    val READER_LIMIT = SdkStrings.getDoneLabel()
    val MERCHANT_NAME_LOCATION = SdkStrings.getChunkF()
    val CURRENCY_EXPONENT = SdkStrings.getChunkE()
    val OVERRIDE_MASTERCARD_PROFILE_CONFIG = SdkStrings.loadTextO()
    val ISSUER = SdkStrings.loadTextU()
    val MOCK_AUTH_CODE = SdkStrings.loadTextV()
    val MOCK_STATUS_CODE = SdkStrings.getLabel1()
    /**
     * MERCHANT_ID is the only var here, and only this object can change it.
     */
    var MERCHANT_ID = SdkStrings.getCachedText()
        private set
    val KEYPAD_TEMPLATE = SdkStrings.getLabel2()
    val ENFORCE_PIN_CVM = SdkStrings.getLabel3()
    val MIN_PIN_DIGITS = SdkStrings.decodeFourth3()
    val MAX_PIN_DIGITS = SdkStrings.decodeFifth3()
    val CONFIRM_PIN = SdkStrings.getLabel4()
}
