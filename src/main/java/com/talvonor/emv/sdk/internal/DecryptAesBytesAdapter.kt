/*
 * Wraps a SessionCrypto as a plain byte-array function, so each invoke forwards its input to the
 * receiver's decryptBytes.
 */
package com.talvonor.emv.sdk.internal

internal class DecryptAesBytesAdapter(private val receiver: SessionCrypto) : (ByteArray) -> ByteArray {
    override fun invoke(p1: ByteArray): ByteArray {
        return decryptBytes(p1);
    }

    fun decryptBytes(p1: ByteArray): ByteArray {
        return receiver.decryptBytes(p1);
    }
}
