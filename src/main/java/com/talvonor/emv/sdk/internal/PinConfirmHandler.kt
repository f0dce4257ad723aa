/*
 * Handles the second, confirming PIN: if it passes validation, a PinSessionClient session is
 * started with both PINs and the entry handler's session ID and server key, and its JSON reply
 * goes to a ResponseHandler.
 */
package com.talvonor.emv.sdk.internal

internal class PinConfirmHandler(
    val entry: PinEntryHandler,
    private val pin1: String
) : (String) -> Unit {

    override fun invoke(pin2: String) = confirmPin(pin2)

    fun confirmPin(pin2: String) {
        val outer = entry.session.outer
        val map = entry.session.map
        if (!AdapterCore.PinFlow.isPinValid(outer, pin2, map)) return

        PinSessionClient.initiateSession(
            entry.sessionId, pin1, pin2,
            outer.owner.currentActivity(),
            AdapterCore.mastercardProfiles(outer.owner),
            entry.serverPubKey,
            ResponseHandler(this, pin2)
        )
    }
}
