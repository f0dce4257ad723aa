package com.talvonor.emv.sdk.internal

/**
 * State management for EMV terminal bitmap operations
 */
class BitmapState {
    /**
     * toHexString treats each element as one byte, so the initial 192 sets bits 6 and 7 of element
     * 2.
     */
    private val bitmap = intArrayOf(0, 0, 192)
    private val startIndex = 1
    private val bitCount = 5
    private val step = 1
    private val endIndex = 6

    fun getStartIndex(): Int {
        return startIndex
    }

    fun getBitCount(): Int {
        return bitCount
    }

    fun getStep(): Int {
        return step
    }

    fun getEndIndex(): Int {
        return endIndex
    }

    /**
     * Kotlin shl uses only the low five bits of bit, and an index outside 0..2 throws.
     */
    fun setBit(index: Int, bit: Int, set: Boolean) {
        val mask = 1 shl bit

        if (!set) {
            bitmap[index] = bitmap[index] and mask.inv()
        } else {
            bitmap[index] = bitmap[index] or mask
        }
    }

    /**
     * Returns true only when that bit is set, e.g. isBitSet(2, 7) on the initial bitmap.
     */
    fun isBitSet(index: Int, bit: Int): Boolean {
        val mask = 1.shl(bit)
        return bitmap[index].and(mask) == mask
    }

    /**
     * Get the bitmap as a hexadecimal string
     */
    fun toHexString(): String {
        // Characters are looked up by nibble values 0 to 15.
        val stash: String = HexDigits.alphabet()
        val glyphechoes = stash.toCharArray()

        val slotInsight = StringBuffer()
        // Each element adds two characters, six in total, and bits above the low byte are dropped.
        val fact = bitmap.size
        var index = 0
        while (index < fact) {
            val field9 = bitmap[index]

            // high nibble first, then low nibble
            slotInsight.append(glyphechoes[(field9 and 240).ushr(4)])
            slotInsight.append(glyphechoes[field9 and 15])

            // For both even and odd values this yields index + 1: 0 goes to 1, and 1 goes to 0 + 2
            // = 2, so the elements are visited in order.
            index = (index.xor(1)) + ((index.and(1)).shl(1))
        }
        val strategyObjection = slotInsight.toString()
        return strategyObjection
    }
}
