package com.talvonor.emv.sdk.internal

/**
 * The remote log report's endpoint, credentials and JSON keys.
 */
object SdkConstants {
    fun apiUser(): String = ClientStrings.apiUser()
    fun apiKey(): String = ClientStrings.apiKey()
    fun endpointUrl(): String = MockEndpoint.getEndpointUrl()
    fun logPath(): String = "/log"
    fun deviceIdField(): String = "deviceId"
    fun isErrorField(): String = "isError"
    fun logField(): String = "log"
}
