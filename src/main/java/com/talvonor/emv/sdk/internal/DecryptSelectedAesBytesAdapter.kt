/*
 * Lets a SessionCrypto serve as a byte-array function; invoke goes through decryptSelectedBytes,
 * which calls the same receiver decryptBytes that DecryptAesBytesAdapter uses.
 */
package com.talvonor.emv.sdk.internal

internal class DecryptSelectedAesBytesAdapter(private val receiver: SessionCrypto) :
    (ByteArray) -> ByteArray {
    override fun invoke(p1: ByteArray): ByteArray {
        return decryptSelectedBytes(p1);
    }

    fun decryptSelectedBytes(p1: ByteArray): ByteArray {
        return receiver.decryptBytes(p1);
    }
}
