package com.talvonor.emv.sdk.internal

// Function reference to AesCrypto.decryptAESString.
internal class DecryptHandler(
    private val adapter: AesCrypto
) : (String) -> String {

    /**
     * Lets the decrypt call be passed wherever a (String) -> String is expected.
     */
    override fun invoke(encrypted: String): String =
        adapter.decryptAESString(encrypted)
}
