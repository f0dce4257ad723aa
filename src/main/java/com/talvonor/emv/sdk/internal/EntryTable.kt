/*
 * Keeps thirty-three private int entries and two counters, cursor and sequence, which every reader
 * updates before it returns its entry. Each reader adds a positive constant to one counter, often
 * through bitwise identities such as 2*(a or b) - (a xor b) = a + b, and stores the result modulo
 * 128. Both counters start at 0 and every added constant is positive, so they stay within 0..127.
 * The parity of a computed sum decides whether a reader returns or throws ArithmeticException or
 * NullPointerException, and the surrounding catch rethrows that exception unchanged. Whether a
 * call throws therefore depends on which readers ran before it and in what order.
 */
package com.talvonor.emv.sdk.internal

// Holds the table's int entries. Each reader also advances the two mixing
// counters, and on some counter parities it deliberately throws (a division
// by zero or a null dereference).
object EntryTable {
    /**
     * Counter that every reader reads or writes, always within 0..127; several readers throw based
     * on its parity, e.g. readSecondEntry throws when it is even.
     */
    private var cursor: Int = 0
    @JvmField
    val adapter: EMVAdapter = EMVAdapter()
    private var firstEntry: Int = 0
    private var secondEntry: Int = 0
    private var thirdEntry: Int = 0
    private var fourthEntry: Int = 0
    private var fifthEntry: Int = 0
    private var sixthEntry: Int = 0
    private var seventhEntry: Int = 0
    private var eighthEntry: Int = 0
    private var ninthEntry: Int = 0
    private var tenthEntry: Int = 0
    private var eleventhEntry: Int = 0
    private var twelfthEntry: Int = 0
    private var thirteenthEntry: Int = 0
    private var fourteenthEntry: Int = 0
    private var fifteenthEntry: Int = 0
    private var sixteenthEntry: Int = 0
    private var seventeenthEntry: Int = 0
    private var eighteenthEntry: Int = 0
    private var nineteenthEntry: Int = 0
    private var twentiethEntry: Int = 0
    private var twentyFirstEntry: Int = 0
    private var twentySecondEntry: Int = 0
    private var twentyThirdEntry: Int = 0
    private var twentyFourthEntry: Int = 0
    private var twentyFifthEntry: Int = 0
    private var twentySixthEntry: Int = 0
    private var twentySeventhEntry: Int = 0
    private var twentyEighthEntry: Int = 0
    private var twentyNinthEntry: Int = 0
    private var thirtiethEntry: Int = 0
    private var thirtyFirstEntry: Int = 0
    private var thirtySecondEntry: Int = 0
    private var thirtyThirdEntry: Int = 0
    /**
     * Second counter, also within 0..127; readers that start from it mostly throw when it is odd,
     * e.g. readFirstEntry with sequence 3 computes 52 and throws.
     */
    private var sequence: Int = 0

    /**
     * Sets sequence to (cursor + 7) % 128 and throws ArithmeticException when that sum is odd,
     * i.e. when cursor is even; otherwise it overwrites sequence with (cursor + 9) % 128. Example:
     * cursor 1 gives 8, no throw, final sequence 10.
     */
    @JvmStatic
    fun readTwentySecondEntry(): Int {
        val current = cursor
        val union = current or 7
        // (not(c and 7)) and (c or 7) is c xor 7, so this is 2*(c or 7) - (c xor 7), which equals
        // c + 7.
        val next = (union shl 1) - ((current and 7).inv() and union)
        sequence = next % 128
        val value: Int
        if ((if (next % 2 != 0) 1 else 0) != 1) {
            value = twentySecondEntry
        } else {
            value = twentySecondEntry
            try {
                val trap = 34 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
        val sum = cursor + 10
        // (sum or -1) is -1, so this is -2 - sum.inv(), i.e. sum - 1, giving cursor + 9.
        val after = ((sum or -1) shl 1) - sum.inv()
        sequence = after % 128
        val parity = after % 2
        return value
    }

    /**
     * Sets sequence to (cursor + 85) % 128 and throws NullPointerException when the sum is odd
     * (cursor even); cursor is left unchanged. Example: cursor 3 gives sequence 88 and returns.
     */
    @JvmStatic
    fun readTwentiethEntry(): Int {
        val next = cursor + 85
        sequence = next % 128
        val value: Int
        if ((if (next % 2 != 0) 23 else 8) != 23) {
            value = twentiethEntry
        } else {
            value = twentiethEntry
            try {
                (null as EntryTable?)!!.superHashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Never throws. Both steps add a constant to the unchanged cursor, first cursor + 9 and then
     * cursor + 57, so sequence ends at (cursor + 57) % 128; e.g. cursor 100 gives 157 % 128 = 29.
     */
    @JvmStatic
    fun readFourthEntry(): Int {
        val current = cursor
        val sum = (current and 0xa) + (current or 0xa)
        // (sum and -1) is sum, so ~sum + 2*sum equals sum - 1, i.e. cursor + 9.
        val next = sum.inv() + ((sum and 0.inv()) shl 1)
        sequence = next % 128
        val parity = next % 2
        val value = fourthEntry
        val latest = cursor
        val flipped = (latest and 0x39.inv()) or (latest.inv() and 0x39)
        val carry = -(-((latest and 0x39) shl 1))
        // (x and y) + (x or y) is x + y, so after is flipped + carry = cursor + 0x39.
        val after = (flipped and carry) + (carry or flipped)
        sequence = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Sets cursor to (sequence + 9) % 128 and throws ArithmeticException when that sum is even,
     * i.e. when sequence is odd. Example: sequence 4 gives cursor 13 and returns.
     */
    @JvmStatic
    fun readTwentyFourthEntry(): Int {
        val current = sequence
        val flipped = (current and 9.inv()) or (current.inv() and 9)
        val carry = (current and 9) shl 1
        val next = (flipped and carry) + (carry or flipped)
        cursor = next % 128
        val value: Int
        if ((if (next % 2 == 0) 63 else 75) != 75) {
            value = twentyFourthEntry
            try {
                val trap = 84 / 0
            } catch (e: Throwable) {
                throw e
            }
        } else {
            value = twentyFourthEntry
        }
        return value
    }

    /**
     * Throws NullPointerException when sequence is odd, since sequence + 19 is then even.
     * Otherwise cursor is set to (sequence + 19) % 128 and then overwritten with (sequence + 121)
     * % 128, and sequence itself is not changed. Example: sequence 2 gives cursor 21, then 123.
     */
    @JvmStatic
    fun readTwentySixthEntry(): Int {
        val current = sequence
        val common = current and 0x13
        val next = ((current or 0x13) and common.inv()) - (common shl 1).inv() - 1
        cursor = next % 128
        val value: Int
        if ((if (next % 2 == 0) 1 else 0) != 1) {
            value = twentySixthEntry
        } else {
            value = twentySixthEntry
            try {
                (null as EntryTable?)!!.superHashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        // sequence was not written above, so this re-reads the value the method started with.
        val latest = sequence
        val shared = latest and 0x79
        val after = (((latest xor 0x79) or shared) shl 1) - ((latest or 0x79) and shared.inv())
        cursor = after % 128
        if ((if (after % 2 == 0) 15 else 87) != 15) {
            return value
        }
        try {
            val trap = 99 / 0
            return value
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Sets cursor to (sequence + 85) % 128 and throws NullPointerException when sequence is odd;
     * otherwise sequence becomes (cursor + 85) % 128. Example: sequence 0 gives cursor 85, then
     * sequence 170 % 128 = 42.
     */
    @JvmStatic
    fun readTwentyFifthEntry(): Int {
        val current = sequence
        val doubled = ((current xor 0x55) or (current and 0x55)) shl 1
        val negated = -((current.inv() and 0x55) or (current and 0x55.inv()))
        // xor plus the shifted and adds the two operands, giving 2*(s or 0x55) - (s xor 0x55) = s
        // + 0x55.
        val next = (doubled xor negated) + ((negated and doubled) shl 1)
        cursor = next % 128
        val value: Int
        if ((if (next % 2 == 0) 1 else 0) != 0) {
            value = twentyFifthEntry
            try {
                val size = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        } else {
            value = twentyFifthEntry
        }
        val latest = cursor
        val mixed = latest xor 0x55
        val after = (((0x55 and latest) or mixed) shl 1) - mixed
        sequence = after % 128
        if ((if (after % 2 != 0) 91 else 32) != 32) {
            try {
                val size = (null as Array<Any?>?)!!.size
                return value
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Writes only cursor, first (sequence + 91) % 128 and then (sequence + 57) % 128, and throws
     * NullPointerException when sequence + 57 is even (sequence odd). Example: sequence 10 gives
     * cursor 67.
     */
    @JvmStatic
    fun readTwentyEighthEntry(): Int {
        val current = sequence
        val sum = ((current or 0x5c) shl 1) - (current xor 0x5c)
        val next = ((sum or -1) shl 1) - sum.inv()
        cursor = next % 128
        val parity = next % 2
        val value = twentyEighthEntry
        val latest = sequence
        val after = (latest xor 0x3a) + ((latest and 0x3a) shl 1) + 0 - 1
        cursor = after % 128
        if ((if (after % 2 == 0) 40 else 45) != 45) {
            try {
                (null as EntryTable?)!!.superHashCode()
                return value
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Sets cursor to (sequence + 15) % 128, then sequence to (cursor + 79) % 128, and throws
     * NullPointerException when that last value is odd, which happens exactly when the starting
     * sequence is odd. Example: sequence 0 gives cursor 15 and sequence 94.
     */
    @JvmStatic
    fun readTwentyNinthEntry(): Int {
        val current = sequence
        val next = ((current and 0xf.inv()) or (current.inv() and 0xf)) - (-(-((current and 0xf) shl 1))).inv() - 1
        cursor = next % 128
        val parity = next % 2
        val value = twentyNinthEntry
        val latest = cursor
        val common = latest and 0x4f
        val union = -(-(latest or 0x4f))
        val after = ((common or union) shl 1) - (union xor common)
        sequence = after % 128
        // An odd value yields 0, which skips the return and falls into the throwing block below.
        if ((if (after % 2 != 0) 0 else 1) != 0) {
            return value
        }
        try {
            (null as EntryTable?)!!.superHashCode()
            return value
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Sets sequence to (cursor + 67) % 128 and throws NullPointerException when that sum is odd
     * (cursor even). Example: cursor 1 gives 68 and returns.
     */
    @JvmStatic
    fun readTwentySeventhEntry(): Int {
        val current = cursor
        val next = (current xor 0x43) - ((current and 0x43) shl 1).inv() - 1
        sequence = next % 128
        val value: Int
        if ((if (next % 2 != 0) 33 else 56) != 33) {
            value = twentySeventhEntry
        } else {
            value = twentySeventhEntry
            try {
                (null as EntryTable?)!!.superHashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Sets cursor to (sequence + 27) % 128 and throws ArithmeticException when that sum is even
     * (sequence odd). Example: sequence 6 gives cursor 33.
     */
    @JvmStatic
    fun readThirtySecondEntry(): Int {
        val current = sequence
        val next = ((current or 0x1b) shl 1) - (current xor 0x1b)
        cursor = next % 128
        val value: Int
        if ((if (next % 2 == 0) 0 else 1) != 0) {
            value = thirtySecondEntry
        } else {
            value = thirtySecondEntry
            try {
                val trap = 53 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Sets sequence to (cursor + 13) % 128, then overwrites it with (cursor + 25) % 128, and
     * throws NullPointerException when cursor + 25 is odd (cursor even). Example: cursor 5 gives
     * 18, then 30.
     */
    @JvmStatic
    fun readThirtyThirdEntry(): Int {
        val current = cursor
        val common = current and 0xd
        val next = common - (-(-((current xor 0xd) or common))).inv() - 1
        sequence = next % 128
        val parity = next % 2
        val value = thirtyThirdEntry
        // + 27 - 1 - 1 adds 25 in total.
        val after = cursor + 27 - 1 - 1
        sequence = after % 128
        if ((if (after % 2 != 0) 87 else 49) != 49) {
            try {
                val size = (null as Array<Any?>?)!!.size
                return value
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Sets cursor to (sequence + 117) % 128 and throws NullPointerException when sequence is odd.
     * Example: sequence 20 gives 137 % 128 = 9.
     */
    @JvmStatic
    fun readThirtyFirstEntry(): Int {
        val current = sequence
        val common = current and 0x75
        // common + ((s xor 0x75) or common) equals (s and 0x75) + (s or 0x75), which is s + 0x75.
        val next = common - ((current xor 0x75) or common).inv() - 1
        cursor = next % 128
        val value: Int
        if ((if (next % 2 == 0) 1 else 0) != 1) {
            value = thirtyFirstEntry
        } else {
            value = thirtyFirstEntry
            try {
                (null as EntryTable?)!!.superHashCode()
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Throws NullPointerException when sequence is odd, because sequence + 37 is then even.
     * Otherwise cursor becomes (sequence + 37) % 128 and then (sequence + 125) % 128. Example:
     * sequence 4 gives 41, then 129 % 128 = 1.
     */
    @JvmStatic
    fun readThirtiethEntry(): Int {
        val current = sequence
        val next = (current xor 0x25) - ((current and 0x25) shl 1).inv() - 1
        cursor = next % 128
        val value: Int
        if ((if (next % 2 == 0) 0 else 1) != 1) {
            value = thirtiethEntry
            try {
                (null as EntryTable?)!!.superHashCode()
            } catch (e: Throwable) {
                throw e
            }
        } else {
            value = thirtiethEntry
        }
        val latest = sequence
        val common = latest and 0x7d
        val doubled = ((latest xor 0x7d) or common) shl 1
        val negated = -((latest or 0x7d) and common.inv())
        // 2*(a or b) - (a xor b) is a + b, so after = doubled + negated = sequence + 0x7d.
        val after = ((doubled or negated) shl 1) - (negated xor doubled)
        cursor = after % 128
        if ((if (after % 2 == 0) 35 else 6) != 35) {
            return value
        }
        try {
            (null as EntryTable?)!!.superHashCode()
            return value
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Writes only cursor, first (sequence + 105) % 128 and then (sequence + 49) % 128, and throws
     * ArithmeticException when sequence + 49 is even (sequence odd). Example: sequence 0 gives
     * 105, then 49.
     */
    @JvmStatic
    fun readFirstEntry(): Int {
        val next = sequence + 106 - 1
        cursor = next % 128
        val parity = next % 2
        val value = firstEntry
        val latest = sequence
        val common = latest and 0x31
        val after = ((latest or 0x31) and common.inv()) - (-(-(common shl 1))).inv() - 1
        cursor = after % 128
        if ((if (after % 2 == 0) 72 else 43) != 72) {
            return value
        }
        try {
            val trap = 43 / 0
            return value
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Sets sequence to (cursor + 35) % 128 and throws ArithmeticException when that sum is odd
     * (cursor even). Example: cursor 1 gives 36.
     */
    @JvmStatic
    fun readSecondEntry(): Int {
        val next = cursor + 37 - 1 - 1
        sequence = next % 128
        val value: Int
        if ((if (next % 2 != 0) 42 else 67) != 67) {
            value = secondEntry
            try {
                val trap = 13 / 0
            } catch (e: Throwable) {
                throw e
            }
        } else {
            value = secondEntry
        }
        return value
    }

    /**
     * Sets sequence to (cursor + 101) % 128 and throws ArithmeticException when that sum is odd
     * (cursor even). Example: cursor 27 gives 128 % 128 = 0 and returns.
     */
    @JvmStatic
    fun readThirdEntry(): Int {
        val next = cursor + 102 - 1
        sequence = next % 128
        val value: Int
        if ((if (next % 2 != 0) 0 else 1) != 1) {
            value = thirdEntry
            try {
                val trap = 82 / 0
            } catch (e: Throwable) {
                throw e
            }
        } else {
            value = thirdEntry
        }
        return value
    }

    /**
     * Sets cursor to (sequence + 43) % 128, then sequence to (cursor + 63) % 128, and throws
     * NullPointerException when the latter sum is odd, which follows from an odd starting
     * sequence. Example: sequence 0 gives cursor 43 and sequence 106.
     */
    @JvmStatic
    fun readSeventhEntry(): Int {
        val current = sequence
        val flipped = (current and 0x2b.inv()) or (current.inv() and 0x2b)
        val carry = -(-((current and 0x2b) shl 1))
        val next = (flipped xor carry) + ((carry and flipped) shl 1)
        cursor = next % 128
        val parity = next % 2
        val value = seventhEntry
        val latest = cursor
        val mixed = latest xor 0x3f
        // (-mixed).inv() is mixed - 1, so this is 2*(latest or 0x3f) - mixed = latest + 0x3f.
        val after = (((latest and 0x3f) or mixed) shl 1) - (-mixed).inv() - 1
        sequence = after % 128
        if ((if (after % 2 != 0) 90 else 18) != 90) {
            return value
        }
        try {
            (null as EntryTable?)!!.superHashCode()
            return value
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Sets sequence to (cursor + 55) % 128, then cursor to (sequence + 17) % 128, and throws
     * NullPointerException when that result is even, i.e. when the starting cursor is even.
     * Example: cursor 1 gives sequence 56 and cursor 73.
     */
    @JvmStatic
    fun readFifthEntry(): Int {
        val sum = cursor + 56
        // (sum and -1) + (sum or -1) is sum - 1, i.e. cursor + 55.
        val next = (sum and 0.inv()) + (sum or -1)
        sequence = next % 128
        val parity = next % 2
        val value = fifthEntry
        val latest = sequence
        val after = (latest and 0x12) + (latest or 0x12) - 0 - 1
        cursor = after % 128
        if ((if (after % 2 == 0) 1 else 0) != 0) {
            try {
                (null as EntryTable?)!!.superHashCode()
                return value
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Sets cursor to (sequence + 83) % 128, then sequence to (cursor + 19) % 128, and throws
     * NullPointerException when cursor + 19 is odd, which requires an odd starting sequence.
     * Example: sequence 0 gives cursor 83 and sequence 102.
     */
    @JvmStatic
    fun readSixthEntry(): Int {
        val current = sequence
        val common = current and 0x53
        val next = ((current or 0x53) and common.inv()) + (common shl 1)
        cursor = next % 128
        val parity = next % 2
        val value = sixthEntry
        val latest = cursor
        val mixed = latest xor 0x13
        val carry = (latest and 0x13) shl 1
        val after = ((mixed or carry) shl 1) - (carry xor mixed)
        sequence = after % 128
        if ((if (after % 2 != 0) 47 else 87) != 87) {
            try {
                val size = (null as Array<Any?>?)!!.size
                return value
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Sets sequence to (cursor + 109) % 128 and throws NullPointerException when that sum is odd
     * (cursor even). Example: cursor 19 gives 128 % 128 = 0 and returns.
     */
    @JvmStatic
    fun readEighthEntry(): Int {
        val current = cursor
        val mixed = current xor 0x6d
        val carry = -(-((current and 0x6d) shl 1))
        val next = ((mixed or carry) shl 1) - (carry xor mixed)
        sequence = next % 128
        val value: Int
        if ((if (next % 2 != 0) 90 else 45) != 90) {
            value = eighthEntry
        } else {
            value = eighthEntry
            try {
                val size = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Sets sequence to (cursor + 91) % 128 and throws NullPointerException when cursor is even; it
     * then sets cursor to (sequence + 125) % 128. Example: cursor 1 gives sequence 92 and cursor
     * 217 % 128 = 89.
     */
    @JvmStatic
    fun readNinthEntry(): Int {
        val current = cursor
        val common = current and 0x5b
        val union = (current xor 0x5b) or common
        val odd = 1
        val next = ((common or union) shl 1) - (union xor common)
        sequence = next % 128
        val value: Int
        if ((if (next % 2 != 0) 95 else 69) != 95) {
            value = ninthEntry
        } else {
            value = ninthEntry
            try {
                val size = (null as Array<Any?>?)!!.size
            } catch (e: Throwable) {
                throw e
            }
        }
        val latest = sequence
        val mixed = latest xor 0x7d
        val after = (((latest and 0x7d) or mixed) shl 1) - mixed
        cursor = after % 128
        // odd is 1, so an odd after returns and an even one falls into the throwing block.
        if ((if (after % 2 == 0) 0 else odd) != 0) {
            return value
        }
        try {
            (null as EntryTable?)!!.superHashCode()
            return value
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Never throws: sequence becomes (cursor + 63) % 128 and cursor becomes (sequence + 3) % 128.
     * Example: cursor 70 gives sequence 133 % 128 = 5 and cursor 8.
     */
    @JvmStatic
    fun readEleventhEntry(): Int {
        val current = cursor
        // 2*(c or 0x40) - (c xor 0x40) is c + 0x40, and the trailing - 1 makes it c + 63.
        val next = ((current or 0x40) shl 1) - (current xor 0x40) - 1
        sequence = next % 128
        val parity = next % 2
        val value = eleventhEntry
        val latest = sequence
        val mixed = latest xor 3
        val carry = -(-((latest and 3) shl 1))
        val after = (mixed and carry) + (carry or mixed)
        cursor = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Sets cursor to (sequence + 53) % 128 and throws NullPointerException when sequence is odd,
     * then overwrites cursor with (sequence + 93) % 128. Example: sequence 40 gives 93, then 133 %
     * 128 = 5.
     */
    @JvmStatic
    fun readTwelfthEntry(): Int {
        val current = sequence
        val common = current and 0x35
        val union = -(-((current xor 0x35) or common))
        val next = (common xor union) + ((union and common) shl 1)
        cursor = next % 128
        val value: Int
        if ((if (next % 2 == 0) 0 else 1) != 1) {
            value = twelfthEntry
            try {
                (null as EntryTable?)!!.superHashCode()
            } catch (e: Throwable) {
                throw e
            }
        } else {
            value = twelfthEntry
        }
        val after = sequence + 93
        cursor = after % 128
        val parity = after % 2
        return value
    }

    /**
     * Never throws: cursor becomes (sequence + 79) % 128, then sequence becomes (cursor + 3) %
     * 128. Example: sequence 50 gives cursor 1 and sequence 4.
     */
    @JvmStatic
    fun readThirteenthEntry(): Int {
        val next = sequence + 79
        cursor = next % 128
        val parity = next % 2
        val value = thirteenthEntry
        val after = cursor + 3
        sequence = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Never throws: cursor becomes (sequence + 101) % 128 and sequence becomes (cursor + 7) % 128.
     * Example: sequence 0 gives cursor 101 and sequence 108.
     */
    @JvmStatic
    fun readFourteenthEntry(): Int {
        val current = sequence
        val sum = ((current or 0x66) shl 1) - (current xor 0x66)
        // (sum or -1) is -1, so this is sum - 1, giving sequence + 0x66 - 1.
        val next = ((sum or -1) shl 1) - sum.inv()
        cursor = next % 128
        val parity = next % 2
        val value = fourteenthEntry
        val latest = cursor
        val mixed = latest xor 7
        val doubled = ((latest and 7) or mixed) shl 1
        val negated = -mixed
        val after = ((doubled or negated) shl 1) - (doubled xor negated)
        sequence = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Sets cursor to (sequence + 117) % 128 and throws NullPointerException when sequence is odd,
     * then overwrites cursor with (sequence + 35) % 128. Example: sequence 0 gives 117, then 35.
     */
    @JvmStatic
    fun readTenthEntry(): Int {
        val current = sequence
        val union = current or 0x75
        // The masked term is sequence xor 0x75, and ~(-x) is x - 1, so next is 2*union - x =
        // sequence + 0x75.
        val next = (union shl 1) - (-((current and 0x75).inv() and union)).inv() - 1
        cursor = next % 128
        val value: Int
        if ((if (next % 2 == 0) 44 else 39) != 39) {
            value = tenthEntry
            try {
                (null as EntryTable?)!!.superHashCode()
            } catch (e: Throwable) {
                throw e
            }
        } else {
            value = tenthEntry
        }
        val after = sequence + 37 - 1 - 1
        cursor = after % 128
        val parity = after % 2
        return value
    }

    /**
     * Never throws and leaves cursor unchanged: sequence is set to (cursor + 71) % 128, then to
     * (cursor + 63) % 128. Example: cursor 70 ends with sequence 5.
     */
    @JvmStatic
    fun readSeventeenthEntry(): Int {
        val current = cursor
        val next = (current xor 0x47) + ((current and 0x47) shl 1)
        sequence = next % 128
        val parity = next % 2
        val value = seventeenthEntry
        val after = cursor + 63
        sequence = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Never throws and leaves sequence unchanged: cursor is set to (sequence + 59) % 128, then to
     * (sequence + 15) % 128. Example: sequence 120 ends with cursor 7.
     */
    @JvmStatic
    fun readNineteenthEntry(): Int {
        val current = sequence
        val next = (current and 0x3c) + (current or 0x3c) - 1
        cursor = next % 128
        val parity = next % 2
        val value = nineteenthEntry
        val latest = sequence
        val sum = (latest and 0x10) + (latest or 0x10)
        val after = (sum and 0.inv()) + (sum or -1)
        cursor = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Sets sequence to (cursor + 3) % 128, then to (cursor + 75) % 128, and throws
     * ArithmeticException when cursor + 75 is odd (cursor even). Example: cursor 1 gives sequence
     * 4, then 76.
     */
    @JvmStatic
    fun readEighteenthEntry(): Int {
        val current = cursor
        val next = (current xor 3) + ((current and 3) shl 1)
        sequence = next % 128
        val parity = next % 2
        val value = eighteenthEntry
        val after = cursor + 76 - 1
        sequence = after % 128
        if ((if (after % 2 == 0) 0 else 1) != 0) {
            try {
                val trap = 42 / 0
                return value
            } catch (e: Throwable) {
                throw e
            }
        }
        return value
    }

    /**
     * Never throws: sequence becomes (cursor + 61) % 128, then cursor becomes (sequence + 23) %
     * 128. Example: cursor 0 gives sequence 61 and cursor 84.
     */
    @JvmStatic
    fun readSixteenthEntry(): Int {
        val current = cursor
        val next = ((current and 0x3d.inv()) or (current.inv() and 0x3d)) + ((current and 0x3d) shl 1)
        sequence = next % 128
        val parity = next % 2
        val value = sixteenthEntry
        val after = sequence + 23
        cursor = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Never throws and leaves sequence unchanged: cursor is set to (sequence + 101) % 128, then to
     * (sequence + 67) % 128. Example: sequence 61 gives 162 % 128 = 34, then 128 % 128 = 0.
     */
    @JvmStatic
    fun readFifteenthEntry(): Int {
        val current = sequence
        val common = current and 0x65
        val next = ((current or 0x65) and common.inv()) + (common shl 1)
        cursor = next % 128
        val parity = next % 2
        val value = fifteenthEntry
        val latest = sequence
        // 2*(s or 0x44) - (s xor 0x44) is s + 0x44, and the trailing - 1 gives s + 67.
        val after = ((latest or 0x44) shl 1) - (latest xor 0x44) - 1
        cursor = after % 128
        val afterParity = after % 2
        return value
    }

    /**
     * Returns Any's identity-based hashCode. The readers call it only through a null receiver with
     * !!, so NullPointerException is thrown before this body runs.
     */
    private fun superHashCode(): Int {
        return super.hashCode()
    }

    // The table's adapter instance; it keeps no state of its own.
    class EMVAdapter
}
