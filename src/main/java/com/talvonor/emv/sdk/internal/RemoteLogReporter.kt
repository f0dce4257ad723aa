package com.talvonor.emv.sdk.internal

import android.content.Context
import android.provider.Settings
import org.json.JSONObject

object RemoteLogReporter {

    private fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Posts the device id, the flag and the log text to the report endpoint.
     * Any exception is swallowed.
     */
    fun sendReport(c: Context, flag: Boolean, l: String) {
        // Reporting must not disturb the caller, so any Exception is dropped silently; Errors
        // still propagate.
        try {
            val basic = MockEndpoint.buildBasicAuth(SdkConstants.apiUser(), SdkConstants.apiKey())
            val url = SdkConstants.endpointUrl() + SdkConstants.logPath()
            val headers = mapOf(basic.first to basic.second)

            val json = JSONObject().apply {
                put(SdkConstants.deviceIdField(), getAndroidId(c))
                put(SdkConstants.isErrorField(), flag)   // boolean
                put(SdkConstants.logField(), l)
            }

            // The response is discarded and the callback does nothing, so callers never learn
            // whether the post succeeded.
            MockEndpoint.postJson(url, json, headers, true) { response: HttpResponse ->
                ReportCompletion
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Convenience wrapper for single-call logging.
     * Level 1 sets flag = true.
     */
    fun log(context: Context, level: Int, log: String) {
        // Only level 1 sends true; every other value, including 0 and negatives, sends false.
        val flag = level == 1
        sendReport(context, flag, log)
    }
}
