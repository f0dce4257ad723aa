package com.talvonor.emv.sdk.internal

import android.app.Activity
import org.json.JSONObject

/**
 * Sends the keypad's PIN entries to the server, AES-encrypted under a key agreed by ECDH with
 * the server's session key, and hands the server's answer on.
 */
object PinSessionClient {
    fun initiateSession(
        sessionId: String,
        pin1: String,
        pin2: String,
        activity: Activity,
        profiles: Array<String>,
        serverPubKey: String,
        callback: (JSONObject) -> Unit
    ) {
        Thread {
            val answer = try {
                DefaultSessionCrypto.performKeyExchange(serverPubKey)
                val body = JSONObject().put("sessionId", sessionId)
                    .put("pin1", DefaultSessionCrypto.encryptToHex(pin1)).put("pin2", DefaultSessionCrypto.encryptToHex(pin2))
                    .put("iv", DefaultSessionCrypto.popIv()).put("publicKey", DefaultSessionCrypto.popPublicKey())
                    .put("profile", profiles.firstOrNull() ?: "")
                AdapterCore.post("/pin", body)
            } catch (e: Exception) {
                JSONObject()
            }
            activity.runOnUiThread { callback(answer) }
        }.start()
    }
}
