/*
 * Tests CAKeyStore and SessionCrypto on Robolectric: applying a key update to stored keys, and
 * verifying an issuer certificate. The test signs that certificate itself with a freshly generated
 * 1024-bit RSA key whose modulus is stored as a CA key. The check passes with the issuer data its
 * hash covers and fails once that data changes.
 */
package com.talvonor.emv.sdk.internal

import com.talvonor.emv.stubs.DeviceKeyStore
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Security
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CAKeyStoreTest {

    private fun key(id: String, ridIndex: String) =
        CAPublicKey(id, "issuer", "03", ridIndex, "A000000004", "C0FFEE", "1024", "", "251231")

    @Test
    fun applyUpdateAddsTheNewKeysAndDeletesTheNamedAndSelectedOnes() {
        val profiles = CAKeyStore(RuntimeEnvironment.getApplication())
        // All three keys share RID index F1 and the same RID, so one query returns them together.
        profiles.insertAll(arrayListOf(key("1", "F1"), key("2", "F1"), key("3", "F1")))
        val update = CAKeyUpdate()
        update.keys = arrayListOf(key("4", "F1"))
        update.removals = arrayListOf("1")
        update.revision = 2

        profiles.applyUpdate(update)

        val ids = profiles.query("F1", "A000000004").map { it.id }.sorted()
        // Only 3 and 4 remain, so key 2 is gone as well as the named key 1.
        assertEquals(listOf("3", "4"), ids)
        assertEquals("C0FFEE", profiles.query("F1", "A000000004")[0].modulus)
    }

    /**
     * Drops BigInteger's sign byte when the value fills 129 bytes and zero-pads shorter values,
     * giving exactly 128 bytes.
     */
    private fun bytes128(n: BigInteger) = n.toByteArray().takeLast(128).toByteArray().let { ByteArray(128 - it.size) + it }

    @Test
    fun anIssuerCertificateVerifiesOnlyWithTheKeyDataItsHashCovers() {
        val ca = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val modulus = bytes128((ca.public as RSAPublicKey).modulus)
        val profiles = CAKeyStore(RuntimeEnvironment.getApplication())
        profiles.insertAll(arrayListOf(CAPublicKey("1", "issuer", "010001", "F1", "A000000004",
            HexConverter.encodeHex(modulus), "1024", "", "251231")))
        Security.addProvider(DeviceKeyStore())
        val verifier = SessionCrypto().apply { initialize(RuntimeEnvironment.getApplication(), profiles) }
        // 14 header bytes plus 92 filler bytes make 106; with the 0x6A lead, a 20-byte SHA-1 and
        // the 0xBC trail, the recovered block is 128 bytes, the modulus size.
        val body = byteArrayOf(0x02, 0x54, 0x13, 0x33, 0xFF.toByte(), 0x12, 0x27, 0, 0, 1, 1, 1, 0x80.toByte(), 1) + ByteArray(92) { 0x5A }
        val hash = MessageDigest.getInstance("SHA-1").digest(body + byteArrayOf(0x11, 0x22) + byteArrayOf(3))
        val recovered = BigInteger(1, byteArrayOf(0x6A) + body + hash + byteArrayOf(0xBC.toByte()))
        val certificate = bytes128(recovered.modPow((ca.private as RSAPrivateKey).privateExponent, BigInteger(1, modulus)))
        val card = mutableMapOf<Int, Any>(0x90 to HexConverter.encodeHex(certificate),
            0x9F06 to "A0000000041010", 0x8F to "F1", 0x92 to "1122", 0x9F32 to "03")

        assertTrue(verifier.verifyWithAnyProfile(card))
        // Altering the data behind 0x92 breaks the hash match.
        card[0x92] = "1123"
        assertFalse(verifier.verifyWithAnyProfile(card))
    }
}
