/*
 * Exposes a SessionCrypto as a String-to-String function whose invoke returns the receiver's
 * decryptFromHex result for the given text.
 */
package com.talvonor.emv.sdk.internal

internal class DecryptAesStringAdapter(private val receiver: SessionCrypto) : (String) -> String {
    override fun invoke(p1: String): String {
        return decryptString(p1);
    }

    fun decryptString(p1: String): String {
        return receiver.decryptFromHex(p1);
    }
}
