/*
 * Sends this device's Android ID as a JSON POST with basic-auth credentials to either a
 * device-check or a device-registration URL, each on a new thread. Both methods report only
 * through the callback, passing the parsed response body or an empty JSONObject when the request
 * fails. The URL fields are read when each request is posted.
 */
package com.talvonor.emv.sdk.internal

import android.content.Context
import android.provider.Settings
import org.json.JSONObject

class DeviceRegistration {
    /**
     * These are mutable endpoint defaults; a change affects only calls made after it.
     */
    var checkUrl: String = ClientStrings.deviceCheckUrl()
    var registerUrl: String = ClientStrings.deviceRegisterUrl()

    fun check(context: Context, callback: (JSONObject) -> Unit) {
        Thread {
            try {
                val payload = JSONObject()
                payload.put(ClientStrings.deviceIdField(), Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))

                val authHeader = MockEndpoint.buildBasicAuth(
                    ClientStrings.apiUser(),
                    ClientStrings.apiKey()
                )
                // buildBasicAuth yields one header pair, so the request carries a single header.
                val headers = mapOf(authHeader)

                MockEndpoint.postJson(checkUrl, payload, headers) { resp ->
                    val content = resp.content
                    // An error flag only counts when an exception is attached
                    if ((resp.hasException && resp.exception != null) || content.isNullOrEmpty()) {
                        callback(JSONObject())
                    } else {
                        callback(JSONObject(content))
                    }
                }

            } catch (e: Exception) {
                // Exceptions thrown while building or posting reach the callback as an empty
                // JSONObject instead of escaping the thread.
                callback(JSONObject())
            }
        }.start()
    }

    fun register(context: Context, otp: String?, merchantId: String?, terminalId: String?, callback: (JSONObject) -> Unit) {
        Thread {
            try {
                val payload = JSONObject()
                payload.put(ClientStrings.deviceIdField(), Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                // Null arguments are left out of the payload instead of being sent as null.
                if (otp != null) payload.put(ClientStrings.otpField(), otp)
                if (merchantId != null) payload.put(ClientStrings.merchantIdField(), merchantId)
                if (terminalId != null) payload.put(ClientStrings.terminalIdField(), terminalId)

                val authHeader = MockEndpoint.buildBasicAuth(
                    ClientStrings.apiUser(),
                    ClientStrings.apiKey()
                )
                val headers = mapOf(authHeader)

                MockEndpoint.postJson(registerUrl, payload, headers) { result ->
                    callback(JSONObject(result.content))
                }
            } catch (e: Exception) {
                callback(JSONObject())
            }
        }.start()
    }
}
