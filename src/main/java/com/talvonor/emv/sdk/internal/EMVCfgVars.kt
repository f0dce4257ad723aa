/*
 * Holds four limits, two slot values and a four-entry table of bit flags, and offers getters, a
 * set or clear and test pair for single flags, and a hex rendering of the table. Every method also
 * rewrites the two counters in the companion object, which all instances share. Several getters
 * throw depending on the parity of a value derived from those counters, so whether a call succeeds
 * depends on which calls ran before it, on any instance.
 */
package com.talvonor.emv.sdk.internal

class EMVCfgVars {

    companion object {
        // Branch-selection counters; an unlucky parity makes some getters throw.
        private var stateSeed = 1
        private var stateIndex = 0
    }

    private var slotA = 0
    private var slotE = 0

    // Bit flags, one byte value per entry, rendered by formatMaskHex().
    private val maskTable: IntArray = intArrayOf(34, 192, 64, 0)

    private val limitC: Int = 2
    private val limitD: Int = 1
    private val limitG: Int = 1
    private val limitH: Int = 6

    fun getSlotE(): Int {
        val seed = stateSeed
        val either = seed or 0x6b
        val doubled = either shl 1
        val negated = -((seed and 0x6b).inv() and either)
        // Reduces to next = stateSeed + 107; the starting seed 1 gives 108, which is even, so
        // slotE is returned and stateIndex becomes 108, while stateSeed is left unchanged.
        val next = (doubled and negated) + (negated or doubled)
        stateIndex = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return slotE
    }

    fun getLimitC(): Int {
        val seed = stateSeed
        val common = seed and 0x51
        val next = ((seed or 0x51) and common.inv()) + (common shl 1)
        stateIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val index = stateIndex
        val after = ((index and 0x21.inv()) or (index.inv() and 0x21)) + ((index and 0x21) shl 1)
        stateSeed = after % 128
        return limitC
    }

    fun getSlotA(): Int {
        val seed = stateSeed
        val common = seed and 0x53
        val either = (seed xor 0x53) or common
        val next = ((common or either) shl 1) - (either xor common)
        stateIndex = next % 128
        val result = slotA
        val seedAfter = stateSeed
        val commonAfter = seedAfter and 0x21
        val eitherAfter = -(-((seedAfter xor 0x21) or commonAfter))
        val after = ((commonAfter or eitherAfter) shl 1) - (eitherAfter xor commonAfter)
        stateIndex = after % 128
        return result
    }

    fun getLimitD(): Int {
        val index = stateIndex
        val diff = index xor 0x27
        val carry = (index and 0x27) shl 1
        val next = (diff xor carry) + ((carry and diff) shl 1)
        stateSeed = next % 128
        val seed = stateSeed
        val diffAfter = seed xor 0x4f
        val doubled = ((seed and 0x4f) or diffAfter) shl 1
        val negated = -diffAfter
        val after = (doubled xor negated) + ((doubled and negated) shl 1)
        stateIndex = after % 128
        return limitD
    }

    fun getLimitG(): Int {
        val base = stateIndex + 99 - 1
        // Equals stateIndex + 97, because (base and -1) is base and (base or -1) is -1; unlike the
        // other getters this throws on an even value, so index 0 gives 97 and passes while index 1
        // gives 98 and throws.
        val next = (base and 0.inv()) + (base or -1)
        stateSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return limitG
    }

    fun getLimitH(): Int {
        val index = stateIndex
        val common = index and 0x4d
        val next = common - (-(-((index xor 0x4d) or common))).inv() - 1
        stateSeed = next % 128
        val indexAfter = stateIndex
        val after = (indexAfter xor 0x44) + ((indexAfter and 0x44) shl 1) - 1
        stateSeed = after % 128
        return limitH
    }

    /**
     * index must be 0 to 3 or the array access throws; formatMaskHex shows only the low eight bits
     * of an entry, so flags at bit 8 and above are stored but never rendered.
     */
    fun updateMask(index: Int, bit: Int, value: Boolean) {
        val seed = stateSeed
        val diff = seed xor 0x1d
        val doubled = ((seed and 0x1d) or diff) shl 1
        val negated = -diff
        val next = ((doubled or negated) shl 1) - (doubled xor negated)
        stateIndex = next % 128
        // next is stateSeed + 29; the starting seed 1 gives 30, which is even, so bitValue is the
        // single bit 1 shl bit.
        val bitValue = if (next % 2 == 0) 1 shl bit else bit * 1
        if (value) {
            // Set the flag.
            maskTable[index] = maskTable[index] or bitValue
            val seedAfter = stateSeed
            val diffAfter = seedAfter xor 0x4b
            val after = (((seedAfter and 0x4b) or diffAfter) shl 1) - (-diffAfter).inv() - 1
            stateIndex = after % 128
        } else {
            // Clear the flag.
            maskTable[index] = bitValue.inv() and maskTable[index]
            val indexAfter = stateIndex
            val either = indexAfter or 0x29
            val doubledAfter = either shl 1
            val negatedAfter = -((indexAfter and 0x29).inv() and either)
            val after = ((doubledAfter or negatedAfter) shl 1) - (negatedAfter xor doubledAfter)
            stateSeed = after % 128
        }
        val seedEnd = stateSeed
        val diffEnd = seedEnd xor 0x25
        val end = (((seedEnd and 0x25) or diffEnd) shl 1) - diffEnd
        stateIndex = end % 128
    }

    fun testBit(index: Int, bit: Int): Boolean {
        val base = stateIndex + 44
        val next = (base and 0.inv()) + (base or -1)
        stateSeed = next % 128
        val matched: Boolean
        // next is stateIndex + 43, so index 0 gives 43, which is odd, and this branch reports true
        // only when the bit is set in the entry.
        if (next % 2 != 0) {
            val mask = 1 shl bit
            matched = (maskTable[index] and mask) == mask
        } else {
            val mask = 0 shl bit
            val current = maskTable[index]
            matched = ((current and mask) or (current xor mask)) == mask
        }
        var result = false
        if (matched) {
            stateIndex = (stateSeed + 91 - 1 - 1) % 128
            result = true
        } else {
            val seedMiss = stateSeed
            stateIndex = ((seedMiss xor 0x51) + ((seedMiss and 0x51) shl 1)) % 128
        }
        val seedEnd = stateSeed
        // This replaces the stateIndex written in either branch with (stateSeed + 73) % 128, so
        // only result depends on whether the flag matched.
        stateIndex = (((seedEnd or 0x49) shl 1) - (seedEnd xor 0x49)) % 128
        return result
    }

    fun formatMaskHex(): String {
        stateIndex = (stateSeed + 125) % 128
        // Each entry is split into two four-bit halves that index this array, so the returned
        // string must have at least 16 characters.
        val keyText = HttpAndKeyStoreStrings.hexDigits().toCharArray()
        val result = StringBuffer()
        val table = maskTable
        val length = table.size
        val index = stateIndex
        stateSeed = (((index or 0x41) shl 1) - (index xor 0x41)) % 128
        var position = 0
        while (position < length) {
            val indexStep = stateIndex
            stateSeed = ((indexStep xor 0x43) + ((indexStep and 0x43) shl 1)) % 128
            val entry = table[position]
            // The high half comes first: 192 gives keyText[12] and then keyText[0], so four
            // entries yield eight characters; both halves are masked, so negative entries still
            // index within 0 to 15.
            result.append(keyText[(entry and 0xf0) ushr 4])
            result.append(keyText[entry and 0xf])
            position++
            val indexAfter = stateIndex
            stateSeed = ((indexAfter xor 0x21) + ((indexAfter and 0x21) shl 1)) % 128
        }
        val text = result.toString()
        val seedEnd = stateSeed
        val diffEnd = seedEnd xor 0x35
        stateIndex = ((((seedEnd and 0x35) or diffEnd) shl 1) - diffEnd) % 128
        return text
    }
}
