/*
 * Adapts a SessionCrypto into a byte-array function where each invoke returns whatever the
 * receiver's encryptBytes produces for the input.
 */
package com.talvonor.emv.sdk.internal

internal class EncryptAesBytesAdapter(private val receiver: SessionCrypto) : (ByteArray) -> ByteArray {
    override fun invoke(p1: ByteArray): ByteArray {
        return encryptBytes(p1);
    }

    fun encryptBytes(p1: ByteArray): ByteArray {
        return receiver.encryptBytes(p1);
    }
}
