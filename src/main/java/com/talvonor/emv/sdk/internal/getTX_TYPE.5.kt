package com.talvonor.emv.sdk.internal

class getTX_TYPE {

    /**
     * Returns Any's identity-based hashCode and bypasses any override.
     */
    private fun superHashCode(): Int {
        return super.hashCode()
    }

    // Every accessor advances two rolling counters and hands back the matching value of getTX_TYPE.
    class EMVAdapter {

        /**
         * The mixed bitwise forms reduce to plain sums: (a and b) + (a or b) is a + b, and 2 * (a
         * or b) - (a xor b) is also a + b. Here next is primaryCounter + 47 and after is
         * primaryCounter + 31. From the start state, next is 48 and after is 32, so the value
         * comes back. An even primaryCounter makes next odd and ends the call in
         * ArithmeticException.
         */
        fun resolveStepAD(): Int {
            val primary = primaryCounter
            val next = (primary and 0x2f) + (primary or 0x2f)
            secondaryCounter = next % 128
            val parity = next % 2
            val value: Int
            if (parity == 0) {
                value = getTX_TYPE.getSlotAC()
            } else {
                value = getTX_TYPE.getSlotAC()
                try {
                    val trap = 53 / 0
                } catch (e: Throwable) {
                    throw e
                }
            }
            val primaryAfter = primaryCounter
            val common = primaryAfter and 0x1f
            val doubled = ((primaryAfter xor 0x1f) or common) shl 1
            val negated = -((primaryAfter or 0x1f) and common.inv())
            val after = (doubled and negated) + (negated or doubled)
            secondaryCounter = after % 128
            if (after % 2 != 0) {
                try {
                    // The !! on a null cast throws NullPointerException, which the catch rethrows,
                    // so this return is never reached.
                    val length = (null as Array<Any>?)!!.size
                    return value
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * primaryCounter becomes secondaryCounter + 67, then secondaryCounter becomes that + 7.
         * From the start state this gives 67 and 74. There is no parity check, so this always
         * returns getSlotAH().
         */
        fun resolveStepAH(): Int {
            val secondary = secondaryCounter
            val common = secondary and 0x43
            val exclusive = (secondary or 0x43) and common.inv()
            val doubled = common shl 1
            val next = (exclusive xor doubled) + ((exclusive and doubled) shl 1)
            primaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAH()
            val primary = primaryCounter
            val after = ((primary and 7.inv()) or (primary.inv() and 7)) + ((primary and 7) shl 1)
            secondaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * next is secondaryCounter + 93 and after is primaryCounter + 77. An odd after throws
         * ArithmeticException; otherwise it returns getSlotAJ().
         */
        fun resolveStepAK(): Int {
            val secondary = secondaryCounter
            val common = secondary and 0x5d
            val next = common - ((secondary xor 0x5d) or common).inv() - 1
            primaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAJ()
            val primary = primaryCounter
            val after = (primary and 0x4e) + (primary or 0x4e) - 1
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                val trap = 74 / 0
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * next is primaryCounter + 91. The double negation is a no-op, so after is
         * secondaryCounter + 79. An even after throws ArithmeticException; otherwise it returns
         * getSlotAK().
         */
        fun resolveStepAJ(): Int {
            val next = primaryCounter + 91
            secondaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAK()
            val secondary = secondaryCounter
            val common = secondary and 0x4f
            val either = -(-((secondary xor 0x4f) or common))
            val after = (common xor either) + ((either and common) shl 1)
            primaryCounter = after % 128
            if (after % 2 != 0) {
                return value
            }
            try {
                val trap = 6 / 0
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * The inv and negate pair cancels, so next is secondaryCounter + 69. primaryCounter is
         * written before an even next throws ArithmeticException.
         */
        fun resolveStepAL(): Int {
            val secondary = secondaryCounter
            val either = secondary or 0x45
            val next = (either shl 1) - (-((secondary and 0x45).inv() and either)).inv() - 1
            primaryCounter = next % 128
            val value: Int
            if (next % 2 == 0) {
                value = getTX_TYPE.getSlotAI()
                try {
                    val trap = 43 / 0
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getSlotAI()
            }
            return value
        }

        /**
         * next is secondaryCounter + 91 and after is primaryCounter + 37. Neither parity is
         * checked, so this always returns getSlotAL().
         */
        fun resolveStepAI(): Int {
            val secondary = secondaryCounter
            val next = (secondary and 0x5b) + (secondary or 0x5b)
            primaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAL()
            val primary = primaryCounter
            val common = primary and 0x25
            val doubled = ((primary xor 0x25) or common) shl 1
            val negated = -((primary or 0x25) and common.inv())
            val after = ((doubled or negated) shl 1) - (negated xor doubled)
            secondaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * next is secondaryCounter + 29. An even next throws NullPointerException after
         * primaryCounter has already been set.
         */
        fun resolveStepAO(): Int {
            val secondary = secondaryCounter
            val next = (secondary and 0x1d) + (secondary or 0x1d)
            primaryCounter = next % 128
            val value: Int
            if (next % 2 == 0) {
                value = getTX_TYPE.getSlotAP()
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getSlotAP()
            }
            return value
        }

        /**
         * next is primaryCounter + 3, and its write is overwritten by primaryCounter + 93. An odd
         * after throws NullPointerException.
         */
        fun resolveStepAN(): Int {
            val primary = primaryCounter
            val flipped = (primary and 3.inv()) or (primary.inv() and 3)
            val doubled = -(-((primary and 3) shl 1))
            val next = (flipped xor doubled) + ((doubled and flipped) shl 1)
            secondaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAN()
            val after = primaryCounter + 94 - 1
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                val length = (null as Array<Any>?)!!.size
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * next is primaryCounter + 21. Subtracting inv(x) adds x + 1, so after is secondaryCounter
         * + 125. There are no checks.
         */
        fun resolveStepAM(): Int {
            val next = primaryCounter + 21
            secondaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAM()
            val secondary = secondaryCounter
            val after = ((secondary and 0x7d.inv()) or (secondary.inv() and 0x7d)) -
                (-(-((secondary and 0x7d) shl 1))).inv() - 1
            primaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * next is primaryCounter + 15 and after is secondaryCounter + 45. This returns getSlotAQ()
         * with no checks.
         */
        fun resolveStepAP(): Int {
            val primary = primaryCounter
            val common = primary and 0xf
            val either = primary or 0xf
            val next = ((common or either) shl 1) - (either xor common)
            secondaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAQ()
            val secondary = secondaryCounter
            val after = ((secondary or 0x2d) shl 1) - (secondary xor 0x2d)
            primaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * next is secondaryCounter + 1 and after is primaryCounter + 19. An odd after throws
         * ArithmeticException; otherwise it returns getSlotAO().
         */
        fun resolveStepAQ(): Int {
            val secondary = secondaryCounter
            val common = secondary and 1
            val either = secondary or 1
            val next = (common and either) + (either or common)
            primaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAO()
            val primary = primaryCounter
            val shared = primary and 0x13
            val after = shared + ((primary xor 0x13) or shared)
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                val trap = 52 / 0
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * next is primaryCounter + 123 and after is primaryCounter + 55, which share parity. An
         * even primaryCounter throws NullPointerException at the first check.
         */
        fun resolveStepAT(): Int {
            val primary = primaryCounter
            val next = ((((primary xor 0x7b) or (primary and 0x7b)) shl 1) -
                ((primary.inv() and 0x7b) or (primary and 0x7b.inv())))
            secondaryCounter = next % 128
            val value: Int
            if (next % 2 == 0) {
                value = getTX_TYPE.getSlotAV()
            } else {
                value = getTX_TYPE.getSlotAV()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            }
            val primaryAfter = primaryCounter
            val common = primaryAfter and 0x37
            val either = -(-(primaryAfter or 0x37))
            val after = (common xor either) + ((either and common) shl 1)
            secondaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * next is secondaryCounter + 11 and after is primaryCounter + 43. An odd after throws
         * NullPointerException.
         */
        fun resolveStepAR(): Int {
            val secondary = secondaryCounter
            val flipped = (secondary and 0xb.inv()) or (secondary.inv() and 0xb)
            val doubled = -(-((secondary and 0xb) shl 1))
            val next = ((flipped or doubled) shl 1) - (doubled xor flipped)
            primaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAR()
            val primary = primaryCounter
            val common = primary and 0x2b
            val either = primary or 0x2b
            val after = (common and either) + (either or common)
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                val length = (null as Array<Any>?)!!.size
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * next is secondaryCounter + 85 and after is primaryCounter + 117. There are no checks; it
         * returns getSlotAS().
         */
        fun resolveStepAV(): Int {
            val secondary = secondaryCounter
            val exclusive = secondary xor 0x55
            val doubled = ((secondary and 0x55) or exclusive) shl 1
            val negated = -exclusive
            val next = (doubled xor negated) + ((doubled and negated) shl 1)
            primaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAS()
            val primary = primaryCounter
            val common = primary and 0x75
            val either = (primary xor 0x75) or common
            val after = ((common or either) shl 1) - (either xor common)
            secondaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * next is primaryCounter + 91. primaryCounter then becomes secondaryCounter + 105, using
         * the value just written.
         */
        fun resolveStepAU(): Int {
            val primary = primaryCounter
            val common = primary and 0x5b
            val either = -(-((primary xor 0x5b) or common))
            val next = (common xor either) + ((either and common) shl 1)
            secondaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAT()
            val after = secondaryCounter + 105
            primaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * next is primaryCounter + 59 and after is primaryCounter + 61. An even primaryCounter
         * throws ArithmeticException at the first check. Whenever that check passes, the
         * NullPointerException check passes too.
         */
        fun resolveStepAS(): Int {
            val primary = primaryCounter
            val flipped = (primary and 0x3b.inv()) or (primary.inv() and 0x3b)
            val doubled = (primary and 0x3b) shl 1
            val next = (flipped and doubled) + (doubled or flipped)
            secondaryCounter = next % 128
            val value: Int
            if (next % 2 == 0) {
                value = getTX_TYPE.getSlotAU()
            } else {
                value = getTX_TYPE.getSlotAU()
                try {
                    val trap = 12 / 0
                } catch (e: Throwable) {
                    throw e
                }
            }
            val primaryAfter = primaryCounter
            val after = (primaryAfter xor 0x3d) + ((primaryAfter and 0x3d) shl 1)
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                (null as EMVAdapter?)!!.superHashCode()
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * primaryCounter gets secondaryCounter + 7 and is then overwritten with secondaryCounter +
         * 113. An even result throws ArithmeticException.
         */
        fun resolveStepBA(): Int {
            val secondary = secondaryCounter
            val common = secondary and 7
            val next = common + ((secondary xor 7) or common)
            primaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotAZ()
            val secondaryAfter = secondaryCounter
            val shared = secondaryAfter and 0x71
            val after = (((secondaryAfter xor 0x71) or shared) shl 1) -
                (-((secondaryAfter or 0x71) and shared.inv())).inv() - 1
            primaryCounter = after % 128
            if (after % 2 == 0) {
                try {
                    val trap = 67 / 0
                    return value
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * sum is secondaryCounter + 58, and (sum or -1) is -1, so next is secondaryCounter + 57.
         * An even next throws NullPointerException. Otherwise primaryCounter is odd, after =
         * primaryCounter + 5 is even, and the value returns.
         */
        fun resolveStepAW(): Int {
            val secondary = secondaryCounter
            val sum = ((secondary or 0x3a) shl 1) - (secondary xor 0x3a)
            val next = (sum and 0.inv()) + (sum or -1)
            primaryCounter = next % 128
            val value: Int
            if (next % 2 != 0) {
                value = getTX_TYPE.getSlotAW()
            } else {
                value = getTX_TYPE.getSlotAW()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            }
            val primary = primaryCounter
            val after = (primary xor 5) + ((primary and 5) shl 1)
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                val length = (null as Array<Any>?)!!.size
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * next is secondaryCounter + 1. An odd next leaves primaryCounter odd, so after =
         * primaryCounter + 59 is even and the second check passes.
         */
        fun resolveStepAX(): Int {
            val next = secondaryCounter + 1
            primaryCounter = next % 128
            val value: Int
            if (next % 2 == 0) {
                value = getTX_TYPE.getSlotAX()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getSlotAX()
            }
            val primary = primaryCounter
            val either = primary or 0x3b
            val after = (either shl 1) - ((primary and 0x3b).inv() and either)
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                val length = (null as Array<Any>?)!!.size
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * next is primaryCounter + 97, and an odd next throws NullPointerException. after is
         * secondaryCounter + 99.
         */
        fun resolveStepAZ(): Int {
            val next = primaryCounter + 99 - 1 - 1
            secondaryCounter = next % 128
            val value: Int
            if (next % 2 != 0) {
                value = getTX_TYPE.getSlotAY()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getSlotAY()
            }
            val secondary = secondaryCounter
            val after = (secondary and 0x63) + (secondary or 0x63)
            primaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * next is secondaryCounter + 119. An even next throws NullPointerException; otherwise it
         * returns getCodeBa().
         */
        fun resolveStepAY(): Int {
            val secondary = secondaryCounter
            val next = ((secondary or 0x77) shl 1) - (secondary xor 0x77)
            primaryCounter = next % 128
            val value: Int
            if (next % 2 != 0) {
                value = getTX_TYPE.getCodeBa()
            } else {
                value = getTX_TYPE.getCodeBa()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * next is primaryCounter + 81. An odd next throws ArithmeticException; otherwise it
         * returns getCodeBc().
         */
        fun resolveStepBB(): Int {
            val primary = primaryCounter
            val common = primary and 0x51
            val next = common + ((primary xor 0x51) or common)
            secondaryCounter = next % 128
            val value: Int
            if (next % 2 == 0) {
                value = getTX_TYPE.getCodeBc()
            } else {
                value = getTX_TYPE.getCodeBc()
                try {
                    val trap = 8 / 0
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * next is secondaryCounter + 55, and an even next throws NullPointerException. Otherwise
         * primaryCounter is odd, after = primaryCounter + 89 is even, and it returns getCodeBb().
         */
        fun resolveStepBF(): Int {
            val sum = secondaryCounter + 57 - 1
            val next = (sum and 0.inv()) + (sum or -1)
            primaryCounter = next % 128
            val value: Int
            if (next % 2 == 0) {
                value = getTX_TYPE.getCodeBb()
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getCodeBb()
            }
            val primary = primaryCounter
            val exclusive = primary xor 0x59
            val doubled = ((primary and 0x59) or exclusive) shl 1
            val negated = -exclusive
            val after = (doubled and negated) + (doubled or negated)
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                val length = (null as Array<Any>?)!!.size
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * primaryCounter is set to secondaryCounter + 63 and then overwritten with
         * secondaryCounter + 57. An even after throws NullPointerException.
         */
        fun resolveStepBE(): Int {
            val secondary = secondaryCounter
            val common = secondary and 0x3f
            val doubled = ((secondary xor 0x3f) or common) shl 1
            val negated = -((secondary or 0x3f) and common.inv())
            val next = (doubled and negated) + (negated or doubled)
            primaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getCodeBf()
            val sum = secondaryCounter + 59 - 1
            val after = (sum and 0.inv()) + (sum or -1)
            primaryCounter = after % 128
            if (after % 2 == 0) {
                try {
                    val length = (null as Array<Any>?)!!.size
                    return value
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * next is primaryCounter + 1. An odd next throws NullPointerException; otherwise it
         * returns getCodeBd().
         */
        fun resolveStepBC(): Int {
            val primary = primaryCounter
            val next = ((primary or 1) shl 1) - (primary xor 1)
            secondaryCounter = next % 128
            val value: Int
            if (next % 2 == 0) {
                value = getTX_TYPE.getCodeBd()
            } else {
                value = getTX_TYPE.getCodeBd()
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * secondaryCounter gets primaryCounter + 97 and is then overwritten with primaryCounter +
         * 89. There is no check.
         */
        fun resolveStepBD(): Int {
            val primary = primaryCounter
            val common = primary and 0x61
            val doubled = ((primary xor 0x61) or common) shl 1
            val negated = -((primary or 0x61) and common.inv())
            val next = (doubled and negated) + (negated or doubled)
            secondaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getCodeBe()
            val primaryAfter = primaryCounter
            val exclusive = primaryAfter xor 0x59
            val after = (((primaryAfter and 0x59) or exclusive) shl 1) - exclusive
            secondaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * The double negation is a no-op, so next is primaryCounter + 47. An odd next throws
         * ArithmeticException; otherwise it returns getCodeBk().
         */
        fun resolveStepBJ(): Int {
            val primary = primaryCounter
            val common = primary and 0x2f
            val exclusive = (primary or 0x2f) and common.inv()
            val doubled = -(-(common shl 1))
            val next = (exclusive and doubled) + (exclusive or doubled)
            secondaryCounter = next % 128
            val value: Int
            if (next % 2 == 0) {
                value = getTX_TYPE.getCodeBk()
            } else {
                value = getTX_TYPE.getCodeBk()
                try {
                    val trap = 98 / 0
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * next is primaryCounter + 15 and after is secondaryCounter + 73. There is no check; it
         * returns getCodeBj().
         */
        fun resolveStepBH(): Int {
            val primary = primaryCounter
            val next = (primary xor 0xf) + ((primary and 0xf) shl 1)
            secondaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getCodeBj()
            val secondary = secondaryCounter
            val common = secondary and 0x49
            val either = (secondary xor 0x49) or common
            val after = (common and either) + (either or common)
            primaryCounter = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * secondaryCounter gets primaryCounter + 11 and is then overwritten with primaryCounter +
         * 23. An odd after throws ArithmeticException.
         */
        fun resolveStepBI(): Int {
            val primary = primaryCounter
            val next = (primary xor 0xb) + ((primary and 0xb) shl 1)
            secondaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getCodeBh()
            val primaryAfter = primaryCounter
            val doubled = (primaryAfter or 0x17) shl 1
            val negated = -(primaryAfter xor 0x17)
            val after = (doubled and negated) + (negated or doubled)
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                val trap = 48 / 0
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * next is secondaryCounter + 45 and after is primaryCounter + 23. An odd after throws
         * NullPointerException; otherwise it returns getCodeBi().
         */
        fun resolveStepBG(): Int {
            val next = secondaryCounter + 47 - 1 + 0 - 1
            primaryCounter = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getCodeBi()
            val primary = primaryCounter
            val common = primary and 0x17
            val either = -(-((primary xor 0x17) or common))
            val after = (common xor either) + ((either and common) shl 1)
            secondaryCounter = after % 128
            if (after % 2 == 0) {
                return value
            }
            try {
                val length = (null as Array<Any>?)!!.size
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * Used only through a null receiver with !!, so NullPointerException is thrown before this
         * body runs.
         */
        private fun superHashCode(): Int {
            return super.hashCode()
        }

        /**
         * Every accessor in EMVAdapter reads and writes these counters, not the outer companion's,
         * because the nearer companion shadows those names. They start at primary 1 and secondary
         * 0, and each call's outcome depends on the calls made before it.
         */
        companion object {
            /**
             * Each write is a counter in 0..127 plus a constant below 128, taken % 128. Both
             * counters therefore stay in 0..127 and the sum cannot overflow. Since 128 is even,
             * the modulo keeps the sum's parity.
             */
            private var primaryCounter: Int = 1
            private var secondaryCounter: Int = 0
        }
    }

    /**
     * This is the one shared instance. Its counters live in EMVAdapter's companion, so any other
     * instance would share them anyway.
     */
    companion object {
        @JvmField
        val emvAdapter: EMVAdapter = EMVAdapter()

        /**
         * EMVAdapter's accessors never touch these two; inside EMVAdapter the same names resolve
         * to its own companion.
         */
        private var secondaryCounter: Int = 0
        private var primaryCounter: Int = 0
        private var slotAC: Int = 0
        private var slotAD: Int = 0
        private var slotAJ: Int = 0
        private var slotAL: Int = 0
        private var slotAH: Int = 0
        private var slotAK: Int = 0
        private var slotAI: Int = 0
        private var slotAP: Int = 0
        private var slotAQ: Int = 0
        private var slotAN: Int = 0
        private var slotAM: Int = 0
        private var slotAO: Int = 0
        private var slotAR: Int = 0
        private var slotAU: Int = 0
        private var slotAT: Int = 0
        private var slotAV: Int = 0
        private var slotAS: Int = 0
        private var slotAZ: Int = 0
        private var slotAY: Int = 0
        private var codeBa: Int = 0
        private var slotAX: Int = 0
        private var slotAW: Int = 0
        private var codeBf: Int = 0
        private var codeBe: Int = 0
        private var codeBd: Int = 0
        private var codeBb: Int = 0
        private var codeBc: Int = 0
        private var codeBh: Int = 0
        private var codeBg: Int = 0
        private var codeBk: Int = 0
        private var codeBj: Int = 0
        private var codeBi: Int = 0
    }
}
