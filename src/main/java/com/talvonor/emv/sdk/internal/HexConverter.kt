/*
 * Converts between bytes and two-character pairs using one shared alphabet from HttpAndKeyStoreStrings,
 * where each character's position gives a four-bit value; the encoder and both decoders use the
 * same lookup.
 */
package com.talvonor.emv.sdk.internal

class HexConverter {

    companion object Codec {
        // Alphabet used for both encoding and decoding; its index is the nibble value
        private val hexDigits = HttpAndKeyStoreStrings.hexDigits()

        private val hexChars = hexDigits.toCharArray()

        fun encodeHex(byteArray: ByteArray): String {
            val buffer = StringBuffer()
            for (byte in byteArray) {
                val xi = byte.toInt()
                // Masking before shifting drops the sign-extended bits of negative bytes, so both
                // indexes stay between 0 and 15.
                buffer.append(hexChars[xi and 0xF0 ushr 4])
                buffer.append(hexChars[xi and 0x0F])
            }
            return buffer.toString()
        }

        fun decodeHex(data: String): ByteArray {
            val buffer = ByteArray(data.length / 2)

            // Characters are read in pairs, high half first, so the input needs an even length.
            for (i in data.indices step 2) {
                val hi = hexDigits.indexOf(data[i])
                val lo = hexDigits.indexOf(data[i + 1])
                val value = (hi shl 4) or lo
                buffer[i / 2] = value.toByte()
            }
            return buffer
        }

        fun decodeToInts(data: String): IntArray {
            val result = IntArray(data.length / 2)

            for (i in data.indices step 2) {
                val hi = hexDigits.indexOf(data[i])
                val lo = hexDigits.indexOf(data[i + 1])
                // Unlike decodeHex, results stay unsigned: indexes 15 and 15 give 255 here but -1
                // as a byte.
                result[i / 2] = (hi shl 4) or lo
            }
            return result
        }
    }
}
