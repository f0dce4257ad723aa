package com.talvonor.emv.sdk.internal

/**
 * Every reader changes the shared counters before its parity check. A failed check throws
 * ArithmeticException (division by zero) or NullPointerException (!! on null) after the value is
 * taken, so the next read still sees the changed counters.
 */
object getTX_TYPE {

    // Step counters advanced on every read; a read taken with an unexpected parity fails.
    private var cursor = 0
    private var sequence = 0

    // Values handed out by the readers below
    private var uValue = 0
    private var vValue = 0
    private var wValue = 0
    private var xValue = 0
    private var yValue = 0
    private var zValue = 0

    /**
     * Adding a constant and then taking % 128 keeps the parity of the sum, so each check depends
     * only on the counter's parity. readU passes only when cursor is odd. From the starting 0, 0 +
     * 125 = 125 is odd, so the first call throws.
     */
    fun readU(): Int {
        val step = cursor + 125
        sequence = step % 128
        val result = uValue
        if (step % 2 != 0) {
            39 / 0
        }
        // Adding 77 to sequence keeps cursor odd. For example, cursor 105 gives step 230, sequence
        // 102 and cursor 51.
        cursor = (sequence + 77) % 128
        return result
    }

    /**
     * Both checks in readV pass only when sequence is even. From 0, step 107 and next 105 are odd,
     * and cursor ends at 105. That odd value is what readU, readW and readX need.
     */
    fun readV(): Int {
        val step = sequence + 107
        cursor = step % 128
        val result = vValue
        if (step % 2 == 0) {
            (null as Array<*>?)!!.size
        }
        // This replaces the cursor set above, so only sequence + 105 remains.
        val next = sequence + 105
        cursor = next % 128
        if (next % 2 == 0) {
            33 / 0
        }
        return result
    }

    /**
     * readW needs cursor odd, so it also fails on a first call from zero.
     */
    fun readW(): Int {
        val step = cursor + 61
        sequence = step % 128
        val result = wValue
        if (step % 2 != 0) {
            (null as Array<*>?)!!.size
        }
        // This gives sequence the same value it was given above.
        sequence = (cursor + 61) % 128
        return result
    }

    /**
     * readX also needs cursor odd. Its last step overwrites sequence with cursor + 85.
     */
    fun readX(): Int {
        val step = cursor + 119
        sequence = step % 128
        val result = xValue
        if (step % 2 != 0) {
            (null as Array<*>?)!!.size
        }
        sequence = (cursor + 85) % 128
        return result
    }

    /**
     * readY and readZ need sequence even, like readV. They move cursor but leave sequence
     * unchanged.
     */
    fun readY(): Int {
        val step = sequence + 41
        cursor = step % 128
        val result = yValue
        if (step % 2 == 0) {
            (null as Array<*>?)!!.size
        }
        return result
    }

    fun readZ(): Int {
        val step = sequence + 45
        cursor = step % 128
        val result = zValue
        if (step % 2 == 0) {
            (null as Array<*>?)!!.size
        }
        return result
    }

    /**
     * Each adapter read calls a getTX_TYPE reader before its own check. An inner failure therefore
     * throws first and skips the adapter's checks. The adapter's counters are separate from the
     * outer ones.
     */
    object EMVAdapter {
        // Step counters of the adapter, advanced on every read like the outer ones
        private var stateRegister = 1
        private var mixedContainer = 0

        /**
         * From the start values, step 1 + 61 = 62 passes and next 62 + 71 = 133 passes, leaving
         * stateRegister at 5.
         */
        fun readD(): Int {
            val step = stateRegister + 61
            mixedContainer = step % 128
            val result = getTX_TYPE.readC()
            if (step % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            val next = mixedContainer + 71
            stateRegister = next % 128
            if (next % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        fun readA(): Int {
            val step = mixedContainer + 105
            stateRegister = step % 128
            val result = getTX_TYPE.readA()
            if (step % 2 == 0) {
                44 / 0
            }
            val next = stateRegister + 105
            mixedContainer = next % 128
            if (next % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        fun readE(): Int {
            val step = mixedContainer + 7
            stateRegister = step % 128
            val result = getTX_TYPE.readD()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        fun readC(): Int {
            val step = mixedContainer + 99
            stateRegister = step % 128
            val result = getTX_TYPE.readE()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        /**
         * readB has no check and only moves the counters.
         */
        fun readB(): Int {
            mixedContainer = (stateRegister + 81) % 128
            val result = getTX_TYPE.readB()
            stateRegister = (mixedContainer + 27) % 128
            return result
        }

        fun readH(): Int {
            mixedContainer = (stateRegister + 83) % 128
            val result = getTX_TYPE.readG()
            val next = mixedContainer + 117
            stateRegister = next % 128
            if (next % 2 == 0) {
                45 / 0
            }
            return result
        }

        fun readI(): Int {
            mixedContainer = (stateRegister + 21) % 128
            val result = getTX_TYPE.readH()
            val next = stateRegister + 29
            mixedContainer = next % 128
            if (next % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        fun readG(): Int {
            val step = stateRegister + 1
            mixedContainer = step % 128
            val result = getTX_TYPE.readF()
            if (step % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            mixedContainer = (stateRegister + 123) % 128
            return result
        }

        fun readF(): Int {
            mixedContainer = (stateRegister + 41) % 128
            val result = getTX_TYPE.readI()
            mixedContainer = (stateRegister + 65) % 128
            return result
        }

        fun readJ(): Int {
            mixedContainer = (stateRegister + 125) % 128
            val result = getTX_TYPE.readJ()
            stateRegister = (mixedContainer + 119) % 128
            return result
        }

        fun readL(): Int {
            val step = stateRegister + 1
            mixedContainer = step % 128
            val result = getTX_TYPE.readO()
            if (step % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            stateRegister = (mixedContainer + 19) % 128
            return result
        }

        fun readO(): Int {
            mixedContainer = (stateRegister + 11) % 128
            val result = getTX_TYPE.readK()
            mixedContainer = (stateRegister + 37) % 128
            return result
        }

        fun readM(): Int {
            val step = mixedContainer + 85
            stateRegister = step % 128
            val result = getTX_TYPE.readL()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            val next = mixedContainer + 59
            stateRegister = next % 128
            if (next % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        fun readN(): Int {
            stateRegister = (mixedContainer + 9) % 128
            val result = getTX_TYPE.readM()
            val next = mixedContainer + 107
            stateRegister = next % 128
            if (next % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        fun readK(): Int {
            stateRegister = (mixedContainer + 103) % 128
            val result = getTX_TYPE.readN()
            val next = mixedContainer + 65
            stateRegister = next % 128
            if (next % 2 == 0) {
                30 / 0
            }
            return result
        }

        fun readP(): Int {
            val step = mixedContainer + 61
            stateRegister = step % 128
            val result = getTX_TYPE.readT()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            val next = stateRegister + 7
            mixedContainer = next % 128
            if (next % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        fun readQ(): Int {
            val step = stateRegister + 125
            mixedContainer = step % 128
            val result = getTX_TYPE.readS()
            if (step % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        fun readR(): Int {
            stateRegister = (mixedContainer + 93) % 128
            val result = getTX_TYPE.readP()
            stateRegister = (mixedContainer + 25) % 128
            return result
        }

        fun readT(): Int {
            val step = mixedContainer + 99
            stateRegister = step % 128
            val result = getTX_TYPE.readR()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        fun readS(): Int {
            val step = mixedContainer + 55
            stateRegister = step % 128
            val result = getTX_TYPE.readQ()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            mixedContainer = (stateRegister + 25) % 128
            return result
        }

        /**
         * readY passes only while stateRegister is odd; the starting 1 gives 6. The next value,
         * mixedContainer + 85, equals stateRegister + 90, so stateRegister stays odd.
         */
        fun readY(): Int {
            val step = stateRegister + 5
            mixedContainer = step % 128
            val result = getTX_TYPE.readU()
            if (step % 2 != 0) {
                79 / 0
            }
            stateRegister = (mixedContainer + 85) % 128
            return result
        }

        /**
         * readX and readU pass only while mixedContainer is even, as it is at the start.
         */
        fun readX(): Int {
            val step = mixedContainer + 67
            stateRegister = step % 128
            val result = getTX_TYPE.readX()
            if (step % 2 == 0) {
                72 / 0
            }
            return result
        }

        /**
         * readW has no check, and the second assignment replaces the first.
         */
        fun readW(): Int {
            mixedContainer = (stateRegister + 9) % 128
            val result = getTX_TYPE.readW()
            mixedContainer = (stateRegister + 11) % 128
            return result
        }

        fun readU(): Int {
            val step = mixedContainer + 89
            stateRegister = step % 128
            val result = getTX_TYPE.readV()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }
    }
}
