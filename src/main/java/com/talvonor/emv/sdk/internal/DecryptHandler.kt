/*
 * Adapts a SessionCrypto to a plain String-to-String function whose result is decryptFromHex of
 * the input.
 */
package com.talvonor.emv.sdk.internal

// Function reference to SessionCrypto.decryptAESString.
internal class DecryptHandler(
    private val adapter: SessionCrypto
) : (String) -> String {

    override fun invoke(encrypted: String): String =
        adapter.decryptFromHex(encrypted)
}
