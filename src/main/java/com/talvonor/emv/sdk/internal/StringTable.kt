package com.talvonor.emv.sdk.internal

/**
 * The CA key database's name and schema, the merchant lookup's endpoints and JSON keys, and the
 * values that ConfigValues compares.
 */
object StringTable {
    fun getCachedText(): String = ""
    fun getFirstText(): String = ""
    fun decodeLabel(): String = ""
    fun getSecondaryText(): String = ""
    fun decryptLabel2(): String = ""
    fun getFallbackText(): String = ""

    fun getFifth(): String = "emv_ca_keys.db"
    fun getFirstSqlPart(): String = "CREATE TABLE IF NOT EXISTS ca_keys ("
    fun decodeText1(): String =
        "id TEXT PRIMARY KEY, issuer TEXT, exponent TEXT, rid_index TEXT, rid TEXT, modulus TEXT, "
    fun decodeText3(): String = "key_length TEXT, sha1 TEXT, expires TEXT)"
    fun decodeText4(): String = "CREATE TABLE IF NOT EXISTS ca_revision ("
    fun decodeText5(): String = "revision INTEGER"
    fun decodeText2(): String = ""
    fun decodeText6(): String = ""
    fun getKeypadE(): String = ""
    fun getKeypadC(): String = ""
    fun getKeypadD(): String = ""
    fun getKeypadB(): String = ""
    fun getKeypadF(): String = ""
    fun getKeypadG(): String = ")"
    fun getPrimaryText2(): String = "DROP TABLE IF EXISTS"
    fun getSecondaryText2(): String = "ca_keys"
    fun getTertiaryText2(): String = "ca_revision"

    fun getKeypadHints(): String = MockEndpoint.getEndpointUrl()
    fun getTokenAlphabet(): String = "0123456789ABCDEF"
    fun getKeypadTemplateE(): String = "/mastercard/profile"
    fun getKeypadTemplateF(): String = "/merchant/name"
    fun getLabelFive2(): String = "sessionId"
    fun getLabelSix2(): String = "key"
    fun getLabelEight(): String = "data"
    fun getLabelSeven(): String = "value"
    fun getLabelFive9(): String = "name"
    fun decodeString4(): String = getKEYPAD_TEMPLATE.decodeString4()
    fun decodeString5(): String = getKEYPAD_TEMPLATE.decodeString5()
}
