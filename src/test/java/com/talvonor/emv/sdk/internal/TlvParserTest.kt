/*
 * Checks that TlvParser, set up with four identity functions, reads a three-byte and a two-byte
 * tag with one-byte values, and returns the two trailing bytes as the status word.
 */
package com.talvonor.emv.sdk.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TlvParserTest {

    @Test
    fun parseKeepsThreeByteTagsWholeAndPadsTheStatusWord() {
        TlvParser.configure({ it }, { it }, { it }, { it })
        // Under BER, DF starts a multi-byte tag because its low five bits are all set. 81 has its
        // top bit set, so the tag runs on into 29.
        val response = byteArrayOf(
            0xDF.toByte(), 0x81.toByte(), 0x29, 0x01, 0x05,
            0x9F.toByte(), 0x02, 0x01, 0x07,
            0x90.toByte(), 0x00
        )

        val parsed = TlvParser.parse(response)

        assertTrue(parsed.containsKey(0xDF8129))
        assertEquals("05", parsed[0xDF8129]!!.decryptedDecodedData)
        assertEquals("07", parsed[0x9F02]!!.decryptedDecodedData)
        assertEquals("9000", parsed.statusWord)
    }
}
