package com.talvonor.emv.sdk.internal

/**
 * The remote log report's endpoint, credentials and JSON keys.
 */
object SdkConstants {
    fun getString2(): String = getKEYPAD_TEMPLATE.decodeString4()
    fun getString3(): String = getKEYPAD_TEMPLATE.decodeString5()
    fun getKeypadHints(): String = MockEndpoint.getEndpointUrl()
    fun getKeypadTemplateG(): String = "/log"
    fun getString5(): String = "deviceId"
    fun getString6(): String = "isError"
    fun getLabelThree4(): String = "log"
}
