/*
 * Interprets the server's reply to a confirmed PIN session, reaching session data back through the
 * confirm, entry and session handlers. An approved result is reported as success, a rejection
 * without retry as an incorrect PIN, and otherwise the second PIN is submitted again through
 * PinFlow.submitPin.
 */
package com.talvonor.emv.sdk.internal

import org.json.JSONObject

internal class ResponseHandler(
    private val confirm: PinConfirmHandler,
    private val pin2: String
) : (JSONObject) -> Unit {

    override fun invoke(response: JSONObject) = handleResponse(response)

    fun handleResponse(response: JSONObject) {
        val entry = confirm.entry
        val session = entry.session
        val outer = session.outer
        val outerActivity = outer.owner
        val pin2Value = pin2
        val serverPubKey = entry.serverPubKey
        val sessionId = entry.sessionId
        val map = session.map

        val result = response.getBoolean(SdkStrings.resultField())
        // The message is unused, yet reading it throws JSONException when the field is absent.
        response.getString(SdkStrings.messageField())
        val tryAgain = response.getBoolean(SdkStrings.tryAgainField())

        when {
            result -> AdapterCore.reportResult(
                outerActivity, true, SdkStrings.approvedCode(),
                SdkStrings.approvedText(),
                map.toMap()
            )
            !tryAgain -> AdapterCore.reportResult(
                outerActivity, false, SdkStrings.incorrectPinCode(),
                SdkStrings.incorrectPinText(),
                map.toMap()
            )
            else -> AdapterCore.PinFlow.submitPin(outer, serverPubKey, pin2Value, sessionId, map)
        }
    }
}
