/*
 * Handles the first PIN from the keypad. After the display is reset and the PIN passes validation,
 * the CONFIRM_PIN setting chooses between prompting again with a PinConfirmHandler, which reaches
 * session data back through this handler, and submitting the PIN directly through
 * PinFlow.submitPin.
 */
package com.talvonor.emv.sdk.internal

import com.talvonor.emv.sdk.EMVCfgVars

internal class PinEntryHandler(
    val session: SessionHandler,
    private val keypad: PinKeypad,
    val sessionId: String,
    val serverPubKey: String
) : (String) -> Unit {

    override fun invoke(pin1: String) = submitPin(pin1)

    fun submitPin(pin1: String) {
        keypad.resetDisplay()
        if (!AdapterCore.PinFlow.isPinValid(session.outer, pin1, session.map)) return

        val cfg = AdapterCore.config(session.outer.owner)
        // Throws if the setting is absent or not a Boolean.
        val confirmPin = cfg[EMVCfgVars.CONFIRM_PIN] as Boolean

        if (confirmPin) {
            keypad.postCallback(
                SdkStrings.confirmPinPrompt(),
                PinConfirmHandler(this, pin1)
            )
        } else {
            AdapterCore.PinFlow.submitPin(
                session.outer,
                serverPubKey,
                pin1,
                sessionId,
                session.map
            )
        }
    }
}
