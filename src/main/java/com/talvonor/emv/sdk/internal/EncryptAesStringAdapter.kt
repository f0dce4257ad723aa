/*
 * Adapts a SessionCrypto into a String-to-String function; invoke hands the text to the receiver's
 * encryptToHex and returns that string.
 */
package com.talvonor.emv.sdk.internal

internal class EncryptAesStringAdapter(private val receiver: SessionCrypto) : (String) -> String {
    override fun invoke(p1: String): String {
        return encryptString(p1);
    }

    fun encryptString(p1: String): String {
        return receiver.encryptToHex(p1);
    }
}
