/*
 * Hands out fixed strings through functions, so callers read each one at the moment of use. The
 * two device URLs are built on every call from the current endpoint, and the keypad's reset and
 * submit ids are read by index from KeypadKeyIds.
 */
package com.talvonor.emv.sdk.internal

/**
 * Device registration's endpoints and JSON keys, the API credentials, the names that the key
 * exchange and AES calls hand to the JCA, and (in Keypad) the PIN keypad's config keys,
 * texts and key ids.
 */
object ClientStrings {
    fun emptyText(): String = ""
    /**
     * Computed on each call, which is why AdapterCore.putConfig rebuilds the registration URLs
     * after the endpoint changes.
     */
    fun deviceCheckUrl(): String = MockEndpoint.getEndpointUrl() + "/device/check"
    fun deviceRegisterUrl(): String = MockEndpoint.getEndpointUrl() + "/device/register"
    fun deviceIdField(): String = "deviceId"
    fun otpField(): String = "otp"
    fun merchantIdField(): String = "merchantId"
    fun terminalIdField(): String = "terminalId"
    /**
     * AdapterCore.post sends these as Basic auth on every server call.
     */
    fun apiUser(): String = "emv-sdk"
    fun apiKey(): String = "emv-sdk-key"

    fun sessionPrefsName(): String = "emv_session_prefs"
    fun androidKeyStore(): String = "AndroidKeyStore"
    fun bouncyCastle(): String = "BC"
    fun rsa(): String = "RSA"
    fun aes(): String = "AES"
    fun ecdh(): String = "ECDH"
    fun ec(): String = "EC"
    fun ecb(): String = "ECB"
    fun sha1(): String = "SHA-1"
    fun pkcs1Padding(): String = "PKCS1Padding"
    fun secp256r1(): String = "secp256r1"
    fun sharedSecretPref(): String = "shared_secret"
    fun ivPref(): String = "iv"
    fun publicKeyPref(): String = "public_key"
    /**
     * A full JCA transformation string, unlike the separate algorithm names above.
     */
    fun aesCbcPkcs5Padding(): String = "AES/CBC/PKCS5Padding"
    fun recoveredHeaderMessage(): String = "Recovered data header is"
    fun recoveredTrailerMessage(): String = "Recovered data trailer is"
    /**
     * A format that gives two uppercase hex digits per byte; the value 10 gives 0A.
     */
    fun hexByteFormat(): String = "%02X"

    // The parts of the bundled RSA public key; none is bundled, so rsaEncrypt gives its fallback.
    fun rsaKeyPart1(): String = ""
    fun rsaKeyPart2(): String = ""
    fun rsaKeyPart3(): String = ""
    fun rsaKeyPart4(): String = ""
    fun rsaKeyPart5(): String = ""
    fun rsaKeyPart6(): String = ""
    fun rsaKeyPart7(): String = ""

    object Keypad {
        fun getMinDigitsKey(): String = SdkStrings.minPinDigits()
        fun getMaxDigitsKey(): String = SdkStrings.maxPinDigits()
        /**
         * AdapterCore seeds its config with false under the masked key and with empty text under
         * the label key.
         */
        fun getMaskedKey(): String = "KEYPAD_MASKED"
        fun getLabelKey(): String = "KEYPAD_LABEL"
        fun getMaskString(): String = "*"
        fun getEmptyText(): String = ""
        fun getHintText(): String = SdkStrings.enterPinPrompt()
        fun getFirstCheckValue(): String = "keypad-check-1"
        fun getFirstCheckReference(): String = "keypad-check-1-reference"
        fun getSecondCheckValue(): String = "keypad-check-2"
        fun getSecondCheckReference(): String = "keypad-check-2-reference"
        /**
         * Each of these reads a fixed index from 0 to 3, so both KeypadKeyIds arrays need at least
         * four entries or the access throws.
         */
        fun getFirstResetKeyId(): String = KeypadKeyIds.RESET_KEYS[0]
        fun getSecondResetKeyId(): String = KeypadKeyIds.RESET_KEYS[1]
        fun getThirdResetKeyId(): String = KeypadKeyIds.RESET_KEYS[2]
        fun getFourthResetKeyId(): String = KeypadKeyIds.RESET_KEYS[3]
        fun getFirstSubmitKeyId(): String = KeypadKeyIds.SUBMIT_KEYS[0]
        fun getSecondSubmitKeyId(): String = KeypadKeyIds.SUBMIT_KEYS[1]
        fun getThirdSubmitKeyId(): String = KeypadKeyIds.SUBMIT_KEYS[2]
        fun getFourthSubmitKeyId(): String = KeypadKeyIds.SUBMIT_KEYS[3]
    }
}
