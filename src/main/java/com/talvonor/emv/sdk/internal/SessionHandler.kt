/*
 * Starts PIN entry from the JSON that opens a session. An empty object is reported as failure code
 * 91; otherwise the session ID and server key are read, a PinKeypad is built for the current
 * activity, and the enter-PIN prompt is posted with a PinEntryHandler holding this handler.
 */
package com.talvonor.emv.sdk.internal

import org.json.JSONObject

internal class SessionHandler(
    val outer: AdapterCore.PinFlow,
    val map: Map<String, Any>
) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) = handleSession(json)

    fun handleSession(json: JSONObject) {
        if (json.length() == 0) {
            AdapterCore.reportResult(
                outer.owner,
                false,
                "91",
                "Issuer or switch inoperative",
                map.toMap()
            )
            return
        }

        // A non-empty object missing either key makes getString throw JSONException instead of
        // reaching the code 91 report.
        val sessionId = json.getString(AdapterCore.PinFlow.sessionIdKey(outer))
        val serverPubKey = json.getString(AdapterCore.PinFlow.serverPubKeyKey(outer))

        val activity = outer.owner.currentActivity()
        val cfg = AdapterCore.config(outer.owner)
        val keypadStyle = AdapterCore.keypadStyle(outer.owner)

        val keypad = PinKeypad(activity, sessionId, cfg, keypadStyle)
        keypad.postCallback(
            SdkStrings.enterPinPrompt(),
            PinEntryHandler(this, keypad, sessionId, serverPubKey)
        )
    }
}
