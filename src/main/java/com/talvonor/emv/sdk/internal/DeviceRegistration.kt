package com.talvonor.emv.sdk.internal

import android.content.Context
import android.provider.Settings
import org.json.JSONObject

class DeviceRegistration {
    /**
     * Both targets are read once per instance; reassigning either redirects later calls.
     */
    var deviceId: String = getKEYPAD_TEMPLATE.decodeDeviceId()
    var accountKey: String = getKEYPAD_TEMPLATE.getTextTwo3()

    fun register(context: Context, callback: (JSONObject) -> Unit) {
        Thread {
            try {
                val payload = JSONObject()
                payload.put(getKEYPAD_TEMPLATE.decodeAndroidIdKey(), Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))

                val authHeader = MockEndpoint.buildBasicAuth(
                    getKEYPAD_TEMPLATE.decodeString4(),
                    getKEYPAD_TEMPLATE.decodeString5()
                )
                val headers = mapOf(authHeader)

                MockEndpoint.postJson(deviceId, payload, headers) { resp ->
                    val content = resp.content
                    // An error flag only counts when an exception is attached
                    if ((resp.hasException && resp.exception != null) || content.isNullOrEmpty()) {
                        // A failure and an empty body both yield an empty object, so callers
                        // cannot tell them apart.
                        callback(JSONObject())
                    } else {
                        callback(JSONObject(content))
                    }
                }

            } catch (e: Exception) {
                // Any throw while building the request also reports an empty object, on this
                // worker thread.
                callback(JSONObject())
            }
        }.start()
    }

    fun submitRegistration(context: Context, alpha: String?, gamma: String?, zeta: String?, callback: (JSONObject) -> Unit) {
        Thread {
            try {
                val payload = JSONObject()
                // If ANDROID_ID is null, put removes the key, so the payload carries no device id.
                payload.put(getKEYPAD_TEMPLATE.decodeAndroidIdKey(), Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                // Null fields are left out rather than sent as JSON null.
                if (alpha != null) payload.put(getKEYPAD_TEMPLATE.decodeAlpha(), alpha)
                if (gamma != null) payload.put(getKEYPAD_TEMPLATE.decodeGamma(), gamma)
                if (zeta != null) payload.put(getKEYPAD_TEMPLATE.decodeZeta(), zeta)

                val authHeader = MockEndpoint.buildBasicAuth(
                    getKEYPAD_TEMPLATE.decodeString4(),
                    getKEYPAD_TEMPLATE.decodeString5()
                )
                val headers = mapOf(authHeader)

                MockEndpoint.postJson(accountKey, payload, headers) { result ->
                    callback(JSONObject(result.content))
                }
            } catch (e: Exception) {
                callback(JSONObject())
            }
        }.start()
    }
}
