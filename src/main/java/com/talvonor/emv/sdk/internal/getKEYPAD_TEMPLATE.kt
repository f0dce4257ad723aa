package com.talvonor.emv.sdk.internal

/**
 * Device registration's endpoints and JSON keys, the API credentials, the names that the key
 * exchange and AES calls hand to the JCA, and (through instance) the PIN keypad's config keys,
 * texts and key ids.
 */
object getKEYPAD_TEMPLATE {
    val instance = Keypad

    fun getCachedText(): String = ""
    fun decodeDeviceId(): String = MockEndpoint.getEndpointUrl() + "/device/check"
    fun getTextTwo3(): String = MockEndpoint.getEndpointUrl() + "/device/register"
    fun decodeAndroidIdKey(): String = "deviceId"
    fun decodeAlpha(): String = "otp"
    fun decodeGamma(): String = "merchantId"
    fun decodeZeta(): String = "terminalId"
    fun decodeString4(): String = "emv-sdk"
    fun decodeString5(): String = "emv-sdk-key"

    fun getSixth(): String = "emv_session_prefs"
    fun getMessageC(): String = "AndroidKeyStore"
    fun getMessageB(): String = "BC"
    fun decryptLabel1(): String = "RSA"
    fun decryptLabel2(): String = "AES"
    fun decryptLabel3(): String = "ECDH"
    fun decryptLabel4(): String = "EC"
    fun decryptLabel5(): String = "ECB"
    fun decryptLabel6(): String = "SHA-1"
    fun decryptLabel7(): String = "PKCS1Padding"
    fun readFirstPayload(): String = "secp256r1"
    fun readSecondPayload(): String = "shared_secret"
    fun readThirdPayload(): String = "iv"
    fun readFourthPayload(): String = "public_key"
    fun readSixthPayload(): String = "AES/CBC/PKCS5Padding"
    fun getStringB2(): String = "Recovered data header is"
    fun getStringC2(): String = "Recovered data trailer is"
    fun getStringD2(): String = "%02X"

    // The parts of the bundled RSA public key; none is bundled, so rsaEncrypt gives its fallback.
    fun decodeFooterText(): String = ""
    fun decodeLabelText(): String = ""
    fun decodeTitleText(): String = ""
    fun decodeHintText(): String = ""
    fun decodeMessageText(): String = ""
    fun getKeypadTextOne(): String = ""
    fun getKeypadTextTwo(): String = ""

    object Keypad {
        fun getMinDigitsKey(): String = SdkStrings.decodeFourth3()
        fun getMaxDigitsKey(): String = SdkStrings.decodeFifth3()
        fun getMaskedKey(): String = "KEYPAD_MASKED"
        fun getLabelKey(): String = "KEYPAD_LABEL"
        fun getMaskString(): String = "*"
        fun getEmptyText(): String = ""
        fun getHintText(): String = SdkStrings.decodeSixth3()
        fun getFirstCheckValue(): String = "keypad-check-1"
        fun getFirstCheckReference(): String = "keypad-check-1-reference"
        fun getSecondCheckValue(): String = "keypad-check-2"
        fun getSecondCheckReference(): String = "keypad-check-2-reference"
        fun getFirstResetKeyId(): String = KEYPAD_TEMPLATE.RESET_KEYS[0]
        fun getSecondResetKeyId(): String = KEYPAD_TEMPLATE.RESET_KEYS[1]
        fun getThirdResetKeyId(): String = KEYPAD_TEMPLATE.RESET_KEYS[2]
        fun getFourthResetKeyId(): String = KEYPAD_TEMPLATE.RESET_KEYS[3]
        fun getFirstSubmitKeyId(): String = KEYPAD_TEMPLATE.SUBMIT_KEYS[0]
        fun getSecondSubmitKeyId(): String = KEYPAD_TEMPLATE.SUBMIT_KEYS[1]
        fun getThirdSubmitKeyId(): String = KEYPAD_TEMPLATE.SUBMIT_KEYS[2]
        fun getFourthSubmitKeyId(): String = KEYPAD_TEMPLATE.SUBMIT_KEYS[3]
    }
}
