/*
 * The payment server stand-in's reading of the PIN keypad's output (see PinKeypad): the
 * nonce's length and the nonce in hex, then for each digit a count and that many hex digits
 * drawn from the keypad's generator, seeded by the session id, the nonce, the key and the digit's
 * position. Each group is matched against the groups that the ten digits' keys would give.
 */
package com.talvonor.emv.stubs

object KeypadDecoder {
    fun digits(sessionId: String, output: String): String {
        val clean = sessionId.replace("-", "")
        val sessionSeed = ("" + clean[0] + clean[4] + clean[8] + clean[12] + clean[16] + clean[20] + clean[24]).toInt(16)
        val nonceLength = output.substring(0, 1).toInt(16)
        val nonce = output.substring(1, 1 + nonceLength).toInt(16)
        var position = 1 + nonceLength
        val pin = StringBuilder()
        while (position < output.length) {
            val count = output.substring(position, position + 1).toInt(16)
            val group = output.substring(position, position + 1 + count)
            val digit = (0..9).firstOrNull { group(sessionSeed + nonce + (it shl 24) + pin.length * 7) == group }
                ?: return ""
            pin.append(digit)
            position += 1 + count
        }
        return pin.toString()
    }

    private fun group(seedValue: Int): String {
        var seed = seedValue.toDouble()
        fun next(min: Int, max: Int): Int {
            seed = seed * 1103515245 + 12345
            seed %= 0x80000000
            return (seed / 0x80000000.toDouble() * (max - min)).toInt() + min
        }
        val count = next(4, 9)
        val text = StringBuilder(count.toString(16))
        repeat(count) { text.append(next(0, 15).toString(16)) }
        return text.toString()
    }
}
