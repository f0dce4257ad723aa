/*
 * Serves integer tag numbers, and many further int fields that keep their starting 0, through
 * accessors that step small counters modulo 128 and throw when a counter has the wrong parity. The
 * tag accessors in getTX_TYPE's companion step cursor and sequence, and readU to readZ step
 * readCursor and readSequence. EMVAdapter forwards each of its methods to a companion getter while
 * stepping one of four counter pairs held in EMVAdapter's own companion. Every counter stays
 * within 0 to 127 and every step adds a non-negative amount, so each check comes down to the
 * parity of one counter at entry; the comments below trace this from the starting values. The
 * companion's init block takes one such step on cursor and sequence while the class is
 * initialised.
 */
package com.talvonor.emv.sdk.internal

/**
 * Each accessor returns one tag number and steps cursor and sequence. Whether it throws depends
 * only on earlier calls, so adding or reordering calls anywhere changes which later calls fail.
 *
 * Every reader changes the shared counters before its parity check. A failed check throws
 * ArithmeticException (division by zero) or NullPointerException (!! on null) after the value is
 * taken, so the next read still sees the changed counters.
 *
 * Every EMVAdapter method returns the value of the matching getter on this object; the adapter
 * itself stores only the two counters.
 */
class getTX_TYPE {

    private fun superHashCode(): Int {
        return super.hashCode()
    }

    // Every accessor advances two rolling counters and hands back the matching value of getTX_TYPE.
    class EMVAdapter {

        /**
         * Sets mixedContainer to stateRegister + 61 and fails when that sum is odd, so it needs
         * stateRegister odd. stateRegister then becomes mixedContainer + 71, which is odd whenever
         * the first check passed, so the second check can't fail after the first. From
         * stateRegister 1: mixedContainer 62, stateRegister 133 % 128 = 5. The outer readC read in
         * between touches no counter.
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

        /**
         * Needs mixedContainer even, because stateRegister = mixedContainer + 105 must be odd or
         * 44 / 0 runs. The second step sets mixedContainer to stateRegister + 105, which is even
         * after a passing first check, so the null branch is not reached. From mixedContainer 0:
         * stateRegister 105, mixedContainer 210 % 128 = 82.
         */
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

        /**
         * Needs mixedContainer even, since stateRegister = mixedContainer + 7 must be odd. It
         * moves only stateRegister, so from mixedContainer 0 it leaves stateRegister 7 and
         * mixedContainer 0, and a second call right after also passes.
         */
        fun readE(): Int {
            val step = mixedContainer + 7
            stateRegister = step % 128
            val result = getTX_TYPE.readD()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        /**
         * Returns the outer readE value and needs mixedContainer even, because stateRegister =
         * mixedContainer + 99 must be odd; from mixedContainer 0, stateRegister becomes 99. Only
         * stateRegister moves, so repeated calls keep passing until another reader makes
         * mixedContainer odd.
         */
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
         * Has no parity check: mixedContainer becomes stateRegister + 81 and stateRegister becomes
         * that + 27, both modulo 128. From stateRegister 1: mixedContainer 82, stateRegister 109.
         * stateRegister keeps its parity, since 81 + 27 = 108 is even.
         */
        fun readB(): Int {
            mixedContainer = (stateRegister + 81) % 128
            val result = getTX_TYPE.readB()
            stateRegister = (mixedContainer + 27) % 128
            return result
        }

        /**
         * mixedContainer becomes stateRegister + 83, and the check is on mixedContainer + 117,
         * stored in stateRegister. Because 83 + 117 = 200 is even, the call throws exactly when
         * stateRegister was even at entry. From stateRegister 1: mixedContainer 84, stateRegister
         * 201 % 128 = 73.
         */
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

        /**
         * The mixedContainer set before the read is replaced afterwards by stateRegister + 29.
         * stateRegister doesn't change in between, so the check fails when stateRegister is even.
         * From stateRegister 1: mixedContainer 22, then 30, and the call passes.
         */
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

        /**
         * Needs stateRegister odd so that mixedContainer = stateRegister + 1 is even. Afterwards
         * mixedContainer is reset to stateRegister + 123, and stateRegister stays as it was. From
         * stateRegister 1: mixedContainer 2, then 124.
         */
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

        /**
         * No checks; only mixedContainer moves, first to stateRegister + 41 and finally to
         * stateRegister + 65. From stateRegister 1 it ends at 66, an even value, which the readers
         * that need mixedContainer even, such as readA, readE and readC, accept.
         */
        fun readF(): Int {
            mixedContainer = (stateRegister + 41) % 128
            val result = getTX_TYPE.readI()
            mixedContainer = (stateRegister + 65) % 128
            return result
        }

        /**
         * No checks: mixedContainer = stateRegister + 125, then stateRegister = mixedContainer +
         * 119. stateRegister thus gains 244, which is 116 modulo 128 and keeps its parity. From
         * stateRegister 1: mixedContainer 126, stateRegister 117.
         */
        fun readJ(): Int {
            mixedContainer = (stateRegister + 125) % 128
            val result = getTX_TYPE.readJ()
            stateRegister = (mixedContainer + 119) % 128
            return result
        }

        /**
         * Like readG, it needs stateRegister odd so that stateRegister + 1 is even. stateRegister
         * then becomes mixedContainer + 19, which is odd after a pass, so readL can be called
         * twice in a row. From stateRegister 1: mixedContainer 2, stateRegister 21.
         */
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

        /**
         * No checks; mixedContainer is written twice from the unchanged stateRegister, and only
         * the last value, stateRegister + 37, remains. From stateRegister 1: 12, then 38.
         */
        fun readO(): Int {
            mixedContainer = (stateRegister + 11) % 128
            val result = getTX_TYPE.readK()
            mixedContainer = (stateRegister + 37) % 128
            return result
        }

        /**
         * Needs mixedContainer even so that stateRegister = mixedContainer + 85 is odd. The second
         * step rewrites stateRegister to mixedContainer + 59, which is odd for the same even
         * mixedContainer, so once the first check passes the second does too. From mixedContainer
         * 0: stateRegister 85, then 59.
         */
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

        /**
         * The first stateRegister value, mixedContainer + 9, is overwritten with mixedContainer +
         * 107 before the only check, which fails when mixedContainer is odd. From mixedContainer
         * 0: stateRegister 9, then 107.
         */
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

        /**
         * stateRegister is set to mixedContainer + 103 and then replaced with mixedContainer + 65.
         * 30 / 0 runs when that second value is even, that is when mixedContainer is odd. From
         * mixedContainer 0: 103, then 65.
         */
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

        /**
         * Needs mixedContainer even, because stateRegister = mixedContainer + 61 must be odd; the
         * outer readT value is read in between. mixedContainer then becomes stateRegister + 7,
         * which is even after a passing first check, so the second check passes too. From
         * mixedContainer 0: stateRegister 61, mixedContainer 68.
         */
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

        /**
         * Needs stateRegister odd, because mixedContainer = stateRegister + 125 must be even;
         * stateRegister itself isn't moved. From stateRegister 1: mixedContainer 126.
         */
        fun readQ(): Int {
            val step = stateRegister + 125
            mixedContainer = step % 128
            val result = getTX_TYPE.readS()
            if (step % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        /**
         * No checks: stateRegister is set from mixedContainer twice and ends at mixedContainer +
         * 25. From mixedContainer 0: 93, then 25.
         */
        fun readR(): Int {
            stateRegister = (mixedContainer + 93) % 128
            val result = getTX_TYPE.readP()
            stateRegister = (mixedContainer + 25) % 128
            return result
        }

        /**
         * Needs mixedContainer even so that stateRegister = mixedContainer + 99 is odd;
         * mixedContainer is left alone. From mixedContainer 0: stateRegister 99.
         */
        fun readT(): Int {
            val step = mixedContainer + 99
            stateRegister = step % 128
            val result = getTX_TYPE.readR()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        /**
         * Needs mixedContainer even, because stateRegister = mixedContainer + 55 must be odd.
         * Afterwards mixedContainer becomes stateRegister + 25, which is even after a pass, so
         * readS passes again if called next. From mixedContainer 0: stateRegister 55,
         * mixedContainer 80.
         */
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
         * mixedContainer is set to stateRegister + 5 before the outer readU runs. The outer readU
         * throws on a first call from readCursor 0, leaving mixedContainer moved but stateRegister
         * unchanged. Past that, 79 / 0 runs when stateRegister is even, and then stateRegister
         * becomes mixedContainer + 85. From stateRegister 1: mixedContainer 6, stateRegister 91.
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
         * stateRegister is set to mixedContainer + 67 before the outer readX is called; that readX
         * steps readCursor and readSequence and needs readCursor odd. The adapter's own check then
         * fails when mixedContainer is odd. From mixedContainer 0, and with the outer readX
         * passing: stateRegister 67.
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
         * No adapter-side check: mixedContainer is stateRegister + 9 while the outer readW runs
         * and ends at stateRegister + 11, which is 12 from stateRegister 1. Whether the call
         * throws depends only on the outer readW, which needs readCursor odd and so fails from the
         * starting readCursor 0.
         */
        fun readW(): Int {
            mixedContainer = (stateRegister + 9) % 128
            val result = getTX_TYPE.readW()
            mixedContainer = (stateRegister + 11) % 128
            return result
        }

        /**
         * Calls the outer readV after stateRegister is set to mixedContainer + 89; that readV
         * needs readSequence even and passes from the starting 0. The adapter check then fails
         * when mixedContainer is odd. From mixedContainer 0: stateRegister 89.
         */
        fun readU(): Int {
            val step = mixedContainer + 89
            stateRegister = step % 128
            val result = getTX_TYPE.readV()
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        // Parity counters; the branches that depend on them fail on purpose.

        fun amberCode(): Int {
            // Needs state odd, because cache = state + 101 must be even. state then becomes cache
            // + 53; 101 + 53 = 154 keeps state's parity, so a passing call leaves state odd. From
            // state 1: cache 102, state 155 % 128 = 27.
            val i = state + 101
            cache = i % 128
            val t = getTX_TYPE.getAmberCode()
            if (i % 2 != 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            state = (cache + 53) % 128
            return t
        }
        fun azureCode(): Int {
            // cache = state + 107, then state = cache + 39. The two steps add 146, so the 21 / 0
            // branch runs exactly when state was even at entry. From state 1: cache 108, state 147
            // % 128 = 19.
            cache = (state + 107) % 128
            val t = getTX_TYPE.getAzureCode()
            val j = cache + 39
            state = j % 128
            if (j % 2 == 0) {
                21 / 0
            }
            return t
        }
        fun beigeCode(): Int {
            // The first state value, cache + 39, is replaced by cache + 87 before the check, which
            // fails when cache is odd. From cache 0: state 39, then 87.
            state = (cache + 39) % 128
            val t = getTX_TYPE.getBeigeCode()
            val j = cache + 87
            state = j % 128
            if (j % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
        fun blueCode(): Int {
            // Needs cache even so that state = cache + 117 is odd; state then ends at cache + 77.
            // From cache 0: 117, then 77.
            val i = cache + 117
            state = i % 128
            val t = getTX_TYPE.getBlueCode()
            if (i % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            state = (cache + 77) % 128
            return t
        }
        fun bronzeCode(): Int {
            // Same shape as blueCode with 115 and 53: fails when cache is odd, otherwise state
            // ends at cache + 53. From cache 0: state 115, then 53.
            val i = cache + 115
            state = i % 128
            val t = getTX_TYPE.getBronzeCode()
            if (i % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            state = (cache + 53) % 128
            return t
        }
        fun brownCode(): Int {
            // No checks: state = cache + 39, then cache = state + 123. cache thus gains 162, which
            // is 34 modulo 128 and keeps its parity. From cache 0: state 39, cache 34.
            state = (cache + 39) % 128
            val t = getTX_TYPE.getBrownCode()
            cache = (state + 123) % 128
            return t
        }
        fun coralCode(): Int {
            // No checks; state is written twice from the unchanged cache and ends at cache + 63.
            // From cache 0: 9, then 63.
            state = (cache + 9) % 128
            val t = getTX_TYPE.getCoralCode()
            state = (cache + 63) % 128
            return t
        }
        fun crimsonCode(): Int {
            // Both checks read cache, which doesn't change here. The first (cache + 117) fails
            // when cache is odd; for an even cache the second (cache + 23) is odd and passes. From
            // cache 0: state 117, then 23.
            val i = cache + 117
            state = i % 128
            val t = getTX_TYPE.getCrimsonCode()
            if (i % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
            val j = cache + 23
            state = j % 128
            if (j % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
            return t
        }
        fun cyanCode(): Int {
            // Needs state odd so that cache = state + 33 is even; state isn't moved. From state 1:
            // cache 34.
            val i = state + 33
            cache = i % 128
            val t = getTX_TYPE.getCyanCode()
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            return t
        }
        fun goldCode(): Int {
            // state = cache + 11, then cache = state + 73. 11 + 73 = 84 keeps cache's parity, so
            // 52 / 0 runs when cache was odd at entry. From cache 0: state 11, cache 84.
            state = (cache + 11) % 128
            val t = getTX_TYPE.getGoldCode()
            val j = state + 73
            cache = j % 128
            if (j % 2 != 0) {
                52 / 0
            }
            return t
        }
        fun grayCode(): Int {
            // Needs cache even, because state = cache + 123 must be odd or 42 / 0 runs. cache then
            // becomes state + 61, which is even after a pass. From cache 0: state 123, cache 184 %
            // 128 = 56.
            val i = cache + 123
            state = i % 128
            val t = getTX_TYPE.getGrayCode()
            if (i % 2 == 0) {
                42 / 0
            }
            cache = (state + 61) % 128
            return t
        }
        fun greenCode(): Int {
            // No checks: state = cache + 25, then cache = state + 73, so cache gains 98 and keeps
            // its parity. From cache 0: state 25, cache 98.
            state = (cache + 25) % 128
            val t = getTX_TYPE.getGreenCode()
            cache = (state + 73) % 128
            return t
        }
        fun indigoCode(): Int {
            // Both checks read state, which stays put. state + 47 must be even, which needs state
            // odd, and then state + 57 is even as well, so 37 / 0 isn't reached. From state 1:
            // cache 48, then 58.
            val i = state + 47
            cache = i % 128
            val t = getTX_TYPE.getIndigoCode()
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            val j = state + 57
            cache = j % 128
            if (j % 2 != 0) {
                37 / 0
            }
            return t
        }
        fun ivoryCode(): Int {
            // Needs cache even so that state = cache + 23 is odd. cache then becomes state + 49,
            // which is even, so the second check passes too. From cache 0: state 23, cache 72.
            val i = cache + 23
            state = i % 128
            val t = getTX_TYPE.getIvoryCode()
            if (i % 2 == 0) {
                74 / 0
            }
            val j = state + 49
            cache = j % 128
            if (j % 2 != 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
        fun jadeCode(): Int {
            // Needs cache even so that state = cache + 121 is odd; cache is left as it was. From
            // cache 0: state 121.
            val i = cache + 121
            state = i % 128
            val t = getTX_TYPE.getJadeCode()
            if (i % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
        fun limeCode(): Int {
            // Both checks read the unchanged state. state + 29 must be even, so state must be odd,
            // and then state + 111 is even and passes. From state 1: cache 30, then 112.
            val i = state + 29
            cache = i % 128
            val t = getTX_TYPE.getLimeCode()
            if (i % 2 != 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            val j = state + 111
            cache = j % 128
            if (j % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            return t
        }
        fun magentaCode(): Int {
            // No checks; cache is written twice from the unchanged state and ends at state + 43.
            // From state 1: 86, then 44.
            cache = (state + 85) % 128
            val t = getTX_TYPE.getMagentaCode()
            cache = (state + 43) % 128
            return t
        }
        fun maroonCode(): Int {
            // cache = state + 49, then state = cache + 35. The total step of 84 keeps state's
            // parity, so the call fails when state was even. From state 1: cache 50, state 85.
            cache = (state + 49) % 128
            val t = getTX_TYPE.getMaroonCode()
            val j = cache + 35
            state = j % 128
            if (j % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
        fun navyCode(): Int {
            // Needs state odd so that cache = state + 111 is even; state then becomes cache + 75.
            // From state 1: cache 112, state 187 % 128 = 59.
            val i = state + 111
            cache = i % 128
            val t = getTX_TYPE.getNavyCode()
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            state = (cache + 75) % 128
            return t
        }
        fun oliveCode(): Int {
            // Needs cache even so that state = cache + 103 is odd; cache is untouched. From cache
            // 0: state 103.
            val i = cache + 103
            state = i % 128
            val t = getTX_TYPE.getOliveCode()
            if (i % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
        fun orangeCode(): Int {
            // cache = state + 31, then state = cache + 87. The step of 118 keeps state's parity,
            // so 55 / 0 runs when state was even. From state 1: cache 32, state 119.
            cache = (state + 31) % 128
            val t = getTX_TYPE.getOrangeCode()
            val j = cache + 87
            state = j % 128
            if (j % 2 == 0) {
                55 / 0
            }
            return t
        }
        fun pinkCode(): Int {
            // state is first cache + 29 and then cache + 39; the check on the second value fails
            // when cache is odd. From cache 0: 29, then 39.
            state = (cache + 29) % 128
            val t = getTX_TYPE.getPinkCode()
            val j = cache + 39
            state = j % 128
            if (j % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
        fun purpleCode(): Int {
            // Needs state odd so that cache = state + 11 is even. From state 1: cache 12.
            val i = state + 11
            cache = i % 128
            val t = getTX_TYPE.getPurpleCode()
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            return t
        }
        fun scarletCode(): Int {
            // Needs state odd so that cache = state + 103 is even. From state 1: cache 104.
            val i = state + 103
            cache = i % 128
            val t = getTX_TYPE.getScarletCode()
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            return t
        }
        fun silverCode(): Int {
            // state ends at cache + 87 after an overwritten cache + 119, and the call fails when
            // cache is odd. From cache 0: 119, then 87.
            state = (cache + 119) % 128
            val t = getTX_TYPE.getSilverCode()
            val j = cache + 87
            state = j % 128
            if (j % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
            return t
        }
        fun tealCode(): Int {
            // Both checks read the unchanged cache. cache + 93 must be odd, so cache must be even,
            // and then cache + 7 is odd too. From cache 0: state 93, then 7.
            val i = cache + 93
            state = i % 128
            val t = getTX_TYPE.getTealCode()
            if (i % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            val j = cache + 7
            state = j % 128
            if (j % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
        fun tokenBuffer(): Int {
            // cache is first state + 17 and then state + 43. 44 / 0 runs when the second value is
            // odd, that is when state is even. From state 1: 18, then 44.
            cache = (state + 17) % 128
            val t = getTX_TYPE.getTokenBuffer()
            val j = state + 43
            cache = j % 128
            if (j % 2 != 0) {
                44 / 0
            }
            return t
        }
        fun violetCode(): Int {
            // Needs state odd so that cache = state + 23 is even. state then becomes cache + 35,
            // which is odd after a pass, so 3 / 0 isn't reached. From state 1: cache 24, state 59.
            val i = state + 23
            cache = i % 128
            val t = getTX_TYPE.getVioletCode()
            if (i % 2 != 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            val j = cache + 35
            state = j % 128
            if (j % 2 == 0) {
                3 / 0
            }
            return t
        }
        fun hashSeed(): Int {
            // state = cache + 97, then cache = state + 11. The step of 108 keeps cache's parity,
            // so the call fails when cache was odd. From cache 0: state 97, cache 108.
            state = (cache + 97) % 128
            val t = getTX_TYPE.getHashSeed()
            val j = state + 11
            cache = j % 128
            if (j % 2 != 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }


        /**
         * The expression is an addition: (state and 0x7b) + (state or 0x7b) equals state + 0x7b,
         * so secondaryState becomes primaryState + 123. When that sum is odd, that is when
         * primaryState is even, the value is read and the null !! throws. primaryState isn't
         * changed, so a repeat call meets the same parity. From primaryState 1: secondaryState
         * 124.
         */
        public fun fetchNonceCache(): Int {
            val state = primaryState
            val common = state and 0x7b
            val next = common - ((state xor 0x7b) or common).inv() - 1
            secondaryState = next % 128
            val value: Int
            if ((if (next % 2 != 0) 1 else 0) != 1) {
                value = getTX_TYPE.getNonceCache()
            } else {
                value = getTX_TYPE.getNonceCache()
                // The catch rethrows the same NullPointerException, so the caller gets it with
                // secondaryState already moved and the value dropped.
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * No checks. Twice (s or k) minus (s xor k) equals s + k, so primaryState becomes
         * secondaryState + 51. The second block forms the xor of primaryState and 0x73 plus twice
         * their and, which is primaryState + 115, for secondaryState. From secondaryState 0:
         * primaryState 51, secondaryState 166 % 128 = 38.
         */
        public fun fetchSlotIndex(): Int {
            val state = secondaryState
            val doubled = ((state xor 0x33) or (state and 0x33)) shl 1
            val negated = -((state.inv() and 0x33) or (state and 0x33.inv()))
            val next = ((doubled or negated) shl 1) - (negated xor doubled)
            primaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotIndex()
            val current = primaryState
            val common = current and 0x73
            val rest = (current or 0x73) and common.inv()
            val carry = -(-(common shl 1))
            val following = (rest and carry) + (rest or carry)
            secondaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * sum.inv() + 2 * sum equals sum - 1, so secondaryState becomes primaryState + 31. When
         * that is odd, which happens when primaryState is even, the value is read and the null !!
         * throws. From primaryState 1: secondaryState 32.
         */
        public fun fetchDigestBuffer(): Int {
            val sum = primaryState + 32
            val next = sum.inv() + ((sum and 0.inv()) shl 1)
            secondaryState = next % 128
            val value: Int
            if ((if (next % 2 != 0) 38 else 16) != 38) {
                value = getTX_TYPE.getDigestBuffer()
            } else {
                value = getTX_TYPE.getDigestBuffer()
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * No checks. Both steps read secondaryState, which this method doesn't change, so
         * primaryState = secondaryState + 7 is overwritten and only secondaryState + 111 survives;
         * xor plus twice the and is addition. From secondaryState 0: 7, then 111.
         */
        public fun fetchRetryLimit(): Int {
            val state = secondaryState
            val diff = state xor 7
            val doubled = ((state and 7) or diff) shl 1
            val negated = -diff
            val next = (doubled xor negated) + ((doubled and negated) shl 1)
            primaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getRetryLimit()
            val current = secondaryState
            val following = (current xor 0x6f) + ((current and 0x6f) shl 1)
            primaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * (s xor 3) plus twice (s and 3) gives primaryState = secondaryState + 3; an even result,
         * from an odd secondaryState, reads the value and throws. Otherwise primaryState is odd
         * and secondaryState becomes primaryState + 75, which is then even, so the 20 / 0 branch
         * isn't reached after a passing first check. From secondaryState 0: primaryState 3,
         * secondaryState 78.
         */
        public fun fetchOffsetBase(): Int {
            val state = secondaryState
            val next = ((state and 3.inv()) or (state.inv() and 3)) - ((state and 3) shl 1).inv() - 1
            primaryState = next % 128
            val value: Int
            if ((if (next % 2 == 0) 82 else 40) != 40) {
                value = getTX_TYPE.getOffsetBase()
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getOffsetBase()
            }
            val current = primaryState
            val doubled = ((current xor 0x4b) or (current and 0x4b)) shl 1
            val negated = -((current.inv() and 0x4b) or (current and 0x4b.inv()))
            val following = (doubled xor negated) + ((negated and doubled) shl 1)
            secondaryState = following % 128
            if ((if (following % 2 != 0) 1 else 0) != 1) {
                return value
            }
            try {
                val quotient = 20 / 0
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * secondaryState becomes primaryState + 103, and the call throws after reading the value
         * when that sum is odd, that is when primaryState is even. The second step, primaryState +
         * 25 via (and) + (or), is even for an odd primaryState, so the second null array is
         * skipped. From primaryState 1: secondaryState 104, then 26.
         */
        public fun fetchMarker(): Int {
            val next = primaryState + 104 - 1
            secondaryState = next % 128
            val parity = next % 2
            val fallback = 0
            val value: Int
            if ((if (parity != 0) 0 else 1) != 0) {
                value = getTX_TYPE.getMarker()
            } else {
                value = getTX_TYPE.getMarker()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            }
            val current = primaryState
            val following = (current and 0x19) + (current or 0x19)
            secondaryState = following % 128
            if ((if (following % 2 == 0) 1 else fallback) != 1) {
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
         * Reads the value without a first check, after setting secondaryState = primaryState + 85.
         * secondaryState is then replaced by primaryState + 33. An odd result, which comes from an
         * even primaryState, reaches the null !!. From primaryState 1: 86, then 34, and the value
         * is returned.
         */
        public fun fetchChecksumCode(): Int {
            val state = primaryState
            val common = state and 0x55
            val combined = (state xor 0x55) or common
            val next = (common and combined) + (combined or common)
            secondaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getChecksumCode()
            val current = primaryState
            val following = ((current and 0x21.inv()) or (current.inv() and 0x21)) + ((current and 0x21) shl 1)
            secondaryState = following % 128
            if ((if (following % 2 != 0) 68 else 73) != 68) {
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
         * primaryState = secondaryState + 25. Then (p and 8) + (p or 8) - 1 gives secondaryState =
         * primaryState + 7, and 18 / 0 runs when that is odd, which happens when the entering
         * secondaryState was odd. From secondaryState 0: primaryState 25, secondaryState 32.
         */
        public fun fetchKeyHandle(): Int {
            val next = secondaryState + 26 - 1
            primaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getKeyHandle()
            val current = primaryState
            val sum = (current and 8) + (current or 8)
            val following = (sum and 0.inv()) + (sum or -1)
            secondaryState = following % 128
            if ((if (following % 2 != 0) 96 else 79) != 96) {
                return value
            }
            try {
                val quotient = 18 / 0
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * primaryState = secondaryState + 97, and an even result, from an odd secondaryState,
         * throws after the read. primaryState is then overwritten with secondaryState + 111, since
         * secondaryState hasn't changed. From secondaryState 0: 97, then 111.
         */
        public fun fetchPadValue(): Int {
            val state = secondaryState
            val common = state and 0x61
            val next = ((state or 0x61) and common.inv()) - (common shl 1).inv() - 1
            primaryState = next % 128
            val value: Int
            if ((if (next % 2 == 0) 1 else 0) != 1) {
                value = getTX_TYPE.getPadValue()
            } else {
                value = getTX_TYPE.getPadValue()
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            }
            val following = secondaryState + 111
            primaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * primaryState is first secondaryState + 9 and then secondaryState + 79. Only the second
         * value is checked, and an even value, from an odd secondaryState, throws after the read.
         * From secondaryState 0: 9, then 79.
         */
        public fun fetchWindowLength(): Int {
            val state = secondaryState
            val common = state and 9
            val combined = (state xor 9) or common
            val next = (common and combined) + (combined or common)
            primaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getWindowLength()
            val following = secondaryState + 79
            primaryState = following % 128
            if ((if (following % 2 == 0) 1 else 0) != 0) {
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                    return value
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * Doubled (s or 0x11) plus the negated xor is s + 17, so primaryState = secondaryState +
         * 17. An even result, from an odd secondaryState, throws through the null array. From
         * secondaryState 0: primaryState 17.
         */
        public fun fetchMaskBits(): Int {
            val state = secondaryState
            val common = state and 0x11
            val doubled = ((state xor 0x11) or common) shl 1
            val negated = -((state or 0x11) and common.inv())
            val next = (doubled xor negated) + ((negated and doubled) shl 1)
            primaryState = next % 128
            val value: Int
            if ((if (next % 2 == 0) 0 else 1) != 0) {
                value = getTX_TYPE.getMaskBits()
            } else {
                value = getTX_TYPE.getMaskBits()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * secondaryState = primaryState + 3, built as twice (p or 3) minus (p xor 3). An odd
         * result, from an even primaryState, throws. primaryState then becomes secondaryState +
         * 73. From primaryState 1: secondaryState 4, primaryState 77.
         */
        public fun fetchChunkSize(): Int {
            val state = primaryState
            val diff = state xor 3
            val next = ((((state and 3) or diff) shl 1) - (-diff).inv()) - 1
            secondaryState = next % 128
            val value: Int
            if ((if (next % 2 != 0) 9 else 24) != 9) {
                value = getTX_TYPE.getChunkSize()
            } else {
                value = getTX_TYPE.getChunkSize()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            }
            val following = secondaryState + 75 - 1 - 1
            primaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * No checks: secondaryState = primaryState + 17, then primaryState = secondaryState + 25,
         * so primaryState gains 42 and keeps its parity. From primaryState 1: secondaryState 18,
         * primaryState 43.
         */
        public fun fetchStatusFlag(): Int {
            val state = primaryState
            val common = state and 0x11
            val combined = (state xor 0x11) or common
            val next = (common and combined) + (combined or common)
            secondaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getStatusFlag()
            val sum = secondaryState + 26
            val following = (sum and 0.inv()) + (sum or -1)
            primaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * primaryState is set to secondaryState + 103 and then to secondaryState + 77, both from
         * the unchanged secondaryState. 25 / 0 runs when the second value is odd, that is when
         * secondaryState is even. From secondaryState 1: 104, then 78; from secondaryState 0 the
         * call throws.
         */
        public fun fetchBufferMark(): Int {
            val state = secondaryState
            val doubled = ((state xor 0x67) or (state and 0x67)) shl 1
            val negated = -((state.inv() and 0x67) or (state and 0x67.inv()))
            val next = ((doubled or negated) shl 1) - (negated xor doubled)
            primaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getBufferMark()
            val current = secondaryState
            val common = current and 0x4d
            val following = common + ((current xor 0x4d) or common)
            primaryState = following % 128
            if ((if (following % 2 == 0) 1 else 0) != 1) {
                return value
            }
            try {
                val quotient = 25 / 0
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * No checks; secondaryState is written as primaryState + 81 and then as primaryState + 91,
         * both from the unchanged primaryState. From primaryState 1: 82, then 92.
         */
        public fun fetchSequenceNo(): Int {
            val state = primaryState
            val common = state and 0x51
            val next = ((state or 0x51) and common.inv()) + (common shl 1)
            secondaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSequenceNo()
            val sum = primaryState + 93 - 1
            val following = ((sum or -1) shl 1) - sum.inv()
            secondaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * primaryState = secondaryState + 39. An even result, from an odd secondaryState, runs 89
         * / 0 after the read. From secondaryState 0: primaryState 39.
         */
        public fun fetchFrameCount(): Int {
            val state = secondaryState
            val doubled = (state or 0x27) shl 1
            val negated = -((state.inv() and 0x27) or (state and 0x27.inv()))
            val next = (doubled xor negated) + ((negated and doubled) shl 1)
            primaryState = next % 128
            val value: Int
            if ((if (next % 2 == 0) 1 else 0) != 1) {
                value = getTX_TYPE.getFrameCount()
            } else {
                value = getTX_TYPE.getFrameCount()
                try {
                    val quotient = 89 / 0
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * secondaryState = primaryState + 71, and an even primaryState throws. For an odd
         * primaryState, secondaryState is then rewritten as primaryState + 55, which is even, so
         * 23 / 0 is skipped. From primaryState 1: 72, then 56.
         */
        public fun fetchFlagSet(): Int {
            val state = primaryState
            val next = ((state or 0x47) shl 1) - (state xor 0x47)
            secondaryState = next % 128
            val value: Int
            if ((if (next % 2 != 0) 77 else 41) != 77) {
                value = getTX_TYPE.getFlagSet()
            } else {
                value = getTX_TYPE.getFlagSet()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            }
            val current = primaryState
            val common = current and 0x37
            val following = common + ((current xor 0x37) or common)
            secondaryState = following % 128
            if ((if (following % 2 != 0) 49 else 58) != 58) {
                try {
                    val quotient = 23 / 0
                    return value
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * No checks; primaryState becomes secondaryState + 21 and then secondaryState + 111, both
         * from the unchanged secondaryState. From secondaryState 0: 21, then 111.
         */
        public fun fetchRangeStart(): Int {
            val state = secondaryState
            val next = (state and 0x15) + (state or 0x15)
            primaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getRangeStart()
            val sum = secondaryState + 112
            val following = (sum and 0.inv()) + (sum or -1)
            primaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * primaryState = secondaryState + 9, and an even result, from an odd secondaryState,
         * throws through the null !!. For an even secondaryState, primaryState is rewritten as
         * secondaryState + 79, which is odd, so 10 / 0 is skipped. From secondaryState 0: 9, then
         * 79.
         */
        public fun fetchPollDelay(): Int {
            val state = secondaryState
            val diff = (state and 9.inv()) or (state.inv() and 9)
            val carry = -(-((state and 9) shl 1))
            val next = ((diff or carry) shl 1) - (carry xor diff)
            primaryState = next % 128
            val value: Int
            if ((if (next % 2 == 0) 71 else 78) != 78) {
                value = getTX_TYPE.getPollDelay()
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getPollDelay()
            }
            val current = secondaryState
            val sum = (current xor 0x50) + ((current and 0x50) shl 1)
            val following = ((sum or -1) shl 1) - sum.inv()
            primaryState = following % 128
            if ((if (following % 2 == 0) 27 else 37) != 37) {
                try {
                    val quotient = 10 / 0
                    return value
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * No checks: primaryState = secondaryState + 113, then secondaryState = primaryState + 37.
         * secondaryState thus gains 150, which is 22 modulo 128, and keeps its parity. From
         * secondaryState 0: primaryState 113, secondaryState 22.
         */
        public fun fetchRangeEnd(): Int {
            val state = secondaryState
            val doubled = (state or 0x71) shl 1
            val negated = -(state xor 0x71)
            val next = (doubled and negated) + (negated or doubled)
            primaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getRangeEnd()
            val current = primaryState
            val followingDoubled = (current or 0x25) shl 1
            val followingNegated = -(current xor 0x25)
            val following = (followingDoubled and followingNegated) + (followingNegated or followingDoubled)
            secondaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * secondaryState = primaryState + 79, and an odd result, from an even primaryState, runs
         * 87 / 0 after the read. Otherwise secondaryState is even and primaryState becomes
         * secondaryState + 63, which is odd, so the null array isn't touched. From primaryState 1:
         * secondaryState 80, primaryState 143 % 128 = 15.
         */
        public fun fetchBlockSize(): Int {
            val next = primaryState + 80 - 1
            secondaryState = next % 128
            val value: Int
            if ((if (next % 2 != 0) 57 else 7) != 7) {
                value = getTX_TYPE.getBlockSize()
                try {
                    val quotient = 87 / 0
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getBlockSize()
            }
            val current = secondaryState
            val common = current and 0x3f
            val following = ((((current xor 0x3f) or common) shl 1) - ((current or 0x3f) and common.inv()))
            primaryState = following % 128
            if ((if (following % 2 == 0) 70 else 97) != 70) {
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
         * secondaryState is set to primaryState + 17 and then to primaryState + 9, since
         * primaryState doesn't move. The second value is odd for an even primaryState, and then 52
         * / 0 runs. From primaryState 1: 18, then 10.
         */
        public fun fetchRecordCount(): Int {
            val state = primaryState
            val next = (state xor 0x11) + ((state and 0x11) shl 1)
            secondaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getRecordCount()
            val current = primaryState
            val common = current and 9
            val combined = current or 9
            val following = ((common or combined) shl 1) - (combined xor common)
            secondaryState = following % 128
            if ((if (following % 2 != 0) 1 else 0) != 1) {
                return value
            }
            try {
                val quotient = 52 / 0
                return value
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * secondaryState = primaryState + 33. An odd result, from an even primaryState, throws
         * after the read. secondaryState is then rewritten as primaryState + 107 without a check.
         * From primaryState 1: 34, then 108.
         */
        public fun fetchResponseCode(): Int {
            val state = primaryState
            val doubled = ((state xor 0x21) or (state and 0x21)) shl 1
            val negated = -((state.inv() and 0x21) or (state and 0x21.inv()))
            val next = ((doubled or negated) shl 1) - (negated xor doubled)
            secondaryState = next % 128
            val value: Int
            if ((if (next % 2 != 0) 0 else 1) != 0) {
                value = getTX_TYPE.getResponseCode()
            } else {
                value = getTX_TYPE.getResponseCode()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            }
            val current = primaryState
            val common = current and 0x6b
            val followingDoubled = ((current xor 0x6b) or common) shl 1
            val followingNegated = -((current or 0x6b) and common.inv())
            val following = (followingDoubled xor followingNegated) + ((followingNegated and followingDoubled) shl 1)
            secondaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * No checks; secondaryState becomes primaryState + 21 and then primaryState + 121. From
         * primaryState 1: 22, then 122.
         */
        public fun fetchScanLimit(): Int {
            val state = primaryState
            val next = ((((state xor 0x15) or (state and 0x15)) shl 1) - ((state.inv() and 0x15) or (state and 0x15.inv())))
            secondaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getScanLimit()
            val sum = primaryState + 122
            val following = (sum and 0.inv()) + (sum or -1)
            secondaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * No checks; secondaryState becomes primaryState + 29 and then primaryState + 3. From
         * primaryState 1: 30, then 4.
         */
        public fun fetchSlotOffset(): Int {
            val state = primaryState
            val next = (state xor 0x1d) + ((state and 0x1d) shl 1)
            secondaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotOffset()
            val following = primaryState + 4 - 1
            secondaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * No checks: primaryState = secondaryState + 73. (p and 0x3a) + (p or 0x3a) is p + 58, and
         * the last step subtracts 1, so secondaryState = primaryState + 57. From secondaryState 0:
         * primaryState 73, secondaryState 130 % 128 = 2.
         */
        public fun fetchBatchSize(): Int {
            val state = secondaryState
            val next = (state xor 0x49) + ((state and 0x49) shl 1)
            primaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getBatchSize()
            val current = primaryState
            val sum = (current and 0x3a) + (current or 0x3a)
            val following = sum.inv() + ((sum and 0.inv()) shl 1)
            secondaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * No checks: secondaryState = primaryState + 45, then primaryState = secondaryState + 11,
         * a net step of 56 that keeps primaryState's parity. From primaryState 1: secondaryState
         * 46, primaryState 57.
         */
        public fun fetchStatusCode(): Int {
            val state = primaryState
            val diff = state xor 0x2d
            val carry = -(-((state and 0x2d) shl 1))
            val next = ((diff or carry) shl 1) - (carry xor diff)
            secondaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getStatusCode()
            val current = secondaryState
            val common = current and 0xb
            val followingDoubled = ((current xor 0xb) or common) shl 1
            val followingNegated = -((current or 0xb) and common.inv())
            val following = (followingDoubled and followingNegated) + (followingNegated or followingDoubled)
            primaryState = following % 128
            val followingParity = following % 2
            return value
        }

        /**
         * primaryState = secondaryState + 85, then secondaryState = primaryState + 79. The net
         * step of 164 keeps secondaryState's parity, so the null array is reached when
         * secondaryState was odd. From secondaryState 0: primaryState 85, secondaryState 164 % 128
         * = 36.
         */
        public fun fetchSlotNumber(): Int {
            val state = secondaryState
            val next = ((state and 0x55.inv()) or (state.inv() and 0x55)) - ((state and 0x55) shl 1).inv() - 1
            primaryState = next % 128
            val parity = next % 2
            val value = getTX_TYPE.getSlotNumber()
            val current = primaryState
            val common = current and 0x4f
            val combined = -(-((current xor 0x4f) or common))
            val following = (common xor combined) + ((combined and common) shl 1)
            secondaryState = following % 128
            if ((if (following % 2 != 0) 0 else 1) != 1) {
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
         * secondaryState = primaryState + 101. An odd result, from an even primaryState, reads the
         * value and then throws; primaryState stays where it is. From primaryState 1:
         * secondaryState 102.
         */
        public fun fetchErrorCode(): Int {
            val state = primaryState
            val diff = state xor 0x65
            val doubled = ((state and 0x65) or diff) shl 1
            val negated = -diff
            val next = (doubled xor negated) + ((doubled and negated) shl 1)
            secondaryState = next % 128
            val value: Int
            if ((if (next % 2 == 0) 0 else 1) != 0) {
                value = getTX_TYPE.getErrorCode()
                try {
                    val length = (null as Array<Any>?)!!.size
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getErrorCode()
            }
            return value
        }

        /**
         * secondaryState = primaryState + 85. An odd result, from an even primaryState, runs 20 /
         * 0 after the read. From primaryState 1: secondaryState 86.
         */
        public fun fetchSlotCount(): Int {
            val next = primaryState + 86 + 0 - 1
            secondaryState = next % 128
            val value: Int
            if ((if (next % 2 != 0) 56 else 60) != 60) {
                value = getTX_TYPE.getSlotCount()
                try {
                    val quotient = 20 / 0
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getSlotCount()
            }
            return value
        }

        /**
         * sum.inv() + 2 * sum is sum - 1, so primaryState = secondaryState + 33, and an even
         * result, from an odd secondaryState, throws. Otherwise primaryState is odd and
         * secondaryState = primaryState + 53 is even, so the second null !! is skipped. From
         * secondaryState 0: primaryState 33, secondaryState 86.
         */
        public fun fetchTagLength(): Int {
            val sum = secondaryState + 34
            val next = sum.inv() + ((sum and 0.inv()) shl 1)
            primaryState = next % 128
            val value: Int
            if ((if (next % 2 == 0) 99 else 51) != 51) {
                value = getTX_TYPE.getTagLength()
                try {
                    (null as EMVAdapter?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                value = getTX_TYPE.getTagLength()
            }
            val current = primaryState
            val following = (current xor 0x35) + ((current and 0x35) shl 1)
            secondaryState = following % 128
            if ((if (following % 2 != 0) 1 else 0) != 1) {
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
         * secondaryCounter = primaryCounter + 47, since (and) + (or) is addition. An odd result,
         * from an even primaryCounter, reads getSlotAC and runs 53 / 0. For an odd primaryCounter,
         * secondaryCounter is rewritten as primaryCounter + 31, which is even, so the null array
         * is skipped. From primaryCounter 1: 48, then 32.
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
                    val length = (null as Array<Any>?)!!.size
                    return value
                } catch (e: Throwable) {
                    throw e
                }
            }
            return value
        }

        /**
         * No checks: primaryCounter = secondaryCounter + 67 (xor plus twice the and), then
         * secondaryCounter = primaryCounter + 7. From secondaryCounter 0: primaryCounter 67,
         * secondaryCounter 74.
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
         * Returns getSlotAJ. primaryCounter = secondaryCounter + 93, then secondaryCounter =
         * primaryCounter + 77, from (and) + (or) - 1 with 0x4e. The net step of 170 keeps
         * secondaryCounter's parity, and 74 / 0 runs when it was odd. From secondaryCounter 0:
         * primaryCounter 93, secondaryCounter 42.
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
         * Returns getSlotAK. secondaryCounter = primaryCounter + 91, then primaryCounter =
         * secondaryCounter + 79. 6 / 0 runs when that result is even, which happens when
         * primaryCounter was even at entry. From primaryCounter 1: secondaryCounter 92,
         * primaryCounter 171 % 128 = 43.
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
         * Twice (s or 0x45) minus (s xor 0x45) gives primaryCounter = secondaryCounter + 69. An
         * even result, from an odd secondaryCounter, reads getSlotAI and runs 43 / 0. From
         * secondaryCounter 0: primaryCounter 69.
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
         * Returns getSlotAL. No checks: primaryCounter = secondaryCounter + 91, then
         * secondaryCounter = primaryCounter + 37. That is a net 128, which brings secondaryCounter
         * back to its starting value. From secondaryCounter 0: primaryCounter 91, secondaryCounter
         * 0.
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
         * Returns getSlotAP. primaryCounter = secondaryCounter + 29, and an even result, from an
         * odd secondaryCounter, throws through the null !!. From secondaryCounter 0:
         * primaryCounter 29.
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
         * secondaryCounter is set to primaryCounter + 3 and then to primaryCounter + 93, both from
         * the unchanged primaryCounter. The null array is reached when the second value is odd,
         * that is for an even primaryCounter. From primaryCounter 1: 4, then 94.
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
         * No checks: secondaryCounter = primaryCounter + 21, then primaryCounter =
         * secondaryCounter + 125, where xor plus twice the and is written as a subtraction of an
         * inverse. The net step is 146. From primaryCounter 1: secondaryCounter 22, primaryCounter
         * 147 % 128 = 19.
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
         * Returns getSlotAQ. No checks: secondaryCounter = primaryCounter + 15, then
         * primaryCounter = secondaryCounter + 45. From primaryCounter 1: 16 and 61.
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
         * Returns getSlotAO. primaryCounter = secondaryCounter + 1, then secondaryCounter =
         * primaryCounter + 19. The net step of 20 keeps secondaryCounter's parity, and 52 / 0 runs
         * when it was odd. From secondaryCounter 0: primaryCounter 1, secondaryCounter 20.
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
         * Returns getSlotAV. secondaryCounter = primaryCounter + 123, and an odd result, from an
         * even primaryCounter, reads the value and throws. It is then rewritten as primaryCounter
         * + 55 without a check. From primaryCounter 1: 124, then 56.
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
         * primaryCounter = secondaryCounter + 11, then secondaryCounter = primaryCounter + 43. The
         * net step of 54 keeps secondaryCounter's parity, and the null array is reached when it
         * was odd. From secondaryCounter 0: primaryCounter 11, secondaryCounter 54.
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
         * Returns getSlotAS. No checks: primaryCounter = secondaryCounter + 85, then
         * secondaryCounter = primaryCounter + 117, a net 202, which is 74 modulo 128. From
         * secondaryCounter 0: 85 and 74.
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
         * Returns getSlotAT. No checks: secondaryCounter = primaryCounter + 91, then
         * primaryCounter = secondaryCounter + 105, a net 196, which is 68 modulo 128. From
         * primaryCounter 1: secondaryCounter 92, primaryCounter 69.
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
         * Returns getSlotAU. secondaryCounter = primaryCounter + 59, and an odd result, from an
         * even primaryCounter, runs 12 / 0. For an odd primaryCounter, secondaryCounter is
         * rewritten as primaryCounter + 61, which is even, so the null !! is skipped. From
         * primaryCounter 1: 60, then 62.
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
         * Returns getSlotAZ. primaryCounter is set to secondaryCounter + 7 and then to
         * secondaryCounter + 113, both from the unchanged secondaryCounter. 67 / 0 runs when the
         * second value is even, that is for an odd secondaryCounter. From secondaryCounter 0: 7,
         * then 113.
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
         * Twice (s or 0x3a) minus (s xor 0x3a) is s + 58, and less 1 gives primaryCounter =
         * secondaryCounter + 57. An even result, from an odd secondaryCounter, throws. Otherwise
         * secondaryCounter = primaryCounter + 5 is even, and the second null array is skipped.
         * From secondaryCounter 0: primaryCounter 57, secondaryCounter 62.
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
         * primaryCounter = secondaryCounter + 1, and an even result, from an odd secondaryCounter,
         * throws after the read. Otherwise secondaryCounter = primaryCounter + 59 is even and the
         * call returns. From secondaryCounter 0: primaryCounter 1, secondaryCounter 60.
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
         * Returns getSlotAY. secondaryCounter = primaryCounter + 97, and an odd result, from an
         * even primaryCounter, throws. Then primaryCounter = secondaryCounter + 99, a net step of
         * 196 that keeps its parity. From primaryCounter 1: secondaryCounter 98, primaryCounter
         * 69.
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
         * Returns getCodeBa. primaryCounter = secondaryCounter + 119, and an even result, from an
         * odd secondaryCounter, throws after the read. From secondaryCounter 0: primaryCounter
         * 119.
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
         * Returns getCodeBc. secondaryCounter = primaryCounter + 81, and an odd result, from an
         * even primaryCounter, runs 8 / 0. From primaryCounter 1: secondaryCounter 82.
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
         * Returns getCodeBb. The + 57 - 1 and the final - 1 give primaryCounter = secondaryCounter
         * + 55, and an even result, from an odd secondaryCounter, throws. Otherwise
         * secondaryCounter = primaryCounter + 89 is even and the null array is skipped. From
         * secondaryCounter 0: primaryCounter 55, secondaryCounter 144 % 128 = 16.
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
         * Returns getCodeBf. primaryCounter is first secondaryCounter + 63 and then
         * secondaryCounter + 57. The null array is reached when the second value is even, that is
         * for an odd secondaryCounter. From secondaryCounter 0: 63, then 57.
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
         * Returns getCodeBd. secondaryCounter = primaryCounter + 1, and an odd result, from an
         * even primaryCounter, throws. From primaryCounter 1: secondaryCounter 2.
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
         * Returns getCodeBe. No checks: secondaryCounter becomes primaryCounter + 97 and then
         * primaryCounter + 89. From primaryCounter 1: 98, then 90.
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
         * Returns getCodeBk. secondaryCounter = primaryCounter + 47, and an odd result, from an
         * even primaryCounter, runs 98 / 0 after the read. From primaryCounter 1: secondaryCounter
         * 48.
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
         * Returns getCodeBj. No checks: secondaryCounter = primaryCounter + 15, then
         * primaryCounter = secondaryCounter + 73, a net step of 88. From primaryCounter 1: 16 and
         * 89.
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
         * Returns getCodeBh. secondaryCounter is set to primaryCounter + 11 and then to
         * primaryCounter + 23. 48 / 0 runs when the second value is odd, that is for an even
         * primaryCounter. From primaryCounter 1: 12, then 24.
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
         * Returns getCodeBi. primaryCounter = secondaryCounter + 45, then secondaryCounter =
         * primaryCounter + 23. The net step of 68 keeps secondaryCounter's parity, and the null
         * array is reached when it was odd. From secondaryCounter 0: primaryCounter 45,
         * secondaryCounter 68.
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
         * The branches above call this through !! on a null EMVAdapter, so they throw
         * NullPointerException at the !! and this body doesn't run for them.
         */
        private fun superHashCode(): Int {
            return super.hashCode()
        }

        /**
         * Holds eight counters in four pairs, one pair per accessor family. stateRegister and
         * mixedContainer serve the read methods, cache and state the colour methods, primaryState
         * and secondaryState the fetch methods, and primaryCounter and secondaryCounter the
         * resolveStep methods. As companion fields they are shared by all EMVAdapter instances,
         * and no family touches another family's pair.
         */
        companion object {
            private var cache = 0
            private var state = 1
        // Step counters of the adapter, advanced on every read like the outer ones
        private var stateRegister = 1
        private var mixedContainer = 0
            private var primaryState: Int = 1

            private var secondaryState: Int = 0
            /**
             * Code inside EMVAdapter resolves primaryCounter and secondaryCounter to this pair,
             * not to getTX_TYPE's fields of the same names, so only these values decide the
             * resolveStep checks.
             */
            private var primaryCounter: Int = 1
            private var secondaryCounter: Int = 0
        }
    }

    companion object {

        // Counters advanced on every call; on some parities a call throws.
        private var cursor = 1

        // Tag numbers, named by their hexadecimal value.
        private var TAG_DF8178 = 14647672
        private var TAG_DF8172 = 14647666
        private var TAG_FB = 251
        private var TAG_DF8173 = 14647667
        private var TAG_DF5F = 57183
        private var TAG_DF8175 = 14647669
        private var TAG_DF8174 = 14647668
        private var TAG_DF9009 = 14651401
        private var TAG_DF9007 = 14651399
        private var TAG_DF9008 = 14651400
        private var TAG_E5 = 229
        private var TAG_9F39 = 40761
        private var TAG_9F09 = 40713
        private var TAG_DF5D = 57181
        private var TAG_DF57 = 57175
        private var TAG_DF58 = 57176
        private var TAG_DF56 = 57174
        private var TAG_9F1B = 40731
        private var TAG_DF5A = 57178
        private var TAG_DF5B = 57179
        private var TAG_DF5C = 57180
        private var TAG_DF3A = 57146
        private var TAG_5F2A = 24362
        private var TAG_9F1A = 40730
        private var TAG_5F36 = 24374
        private var TAG_9F16 = 40726
        private var TAG_9F15 = 40725
        private var TAG_9F1C = 40732
        private var TAG_9F33 = 40755
        private var TAG_9F40 = 40768
        private var TAG_9F35 = 40757
        private var TAG_9F06 = 40710
        private var TAG_9A = 154
        private var TAG_9F21 = 40737
        private var TAG_DF50 = 57168
        private var TAG_DF52 = 57170
        private var TAG_9C = 156
        private var TAG_E0 = 224
        private var TAG_EF = 239
        private var TAG_DF53 = 57171
        private var TAG_DF54 = 57172
        private var TAG_9F41 = 40769
        private var TAG_9F02 = 40706
        private var TAG_9F03 = 40707
        private var TAG_82 = 130
        private var TAG_9F36 = 40758
        private var TAG_9F26 = 40742
        private var TAG_9F10 = 40720
        private var TAG_5F2A_ALT = 24362
        private var TAG_9F1E = 40734
        private var TAG_9F37 = 40759
        private var TAG_9F34 = 40756
        private var TAG_9F27 = 40743
        private var TAG_DF2E = 57134
        private var TAG_91 = 145
        private var TAG_71 = 113
        private var TAG_72 = 114
        private var TAG_50 = 80
        private var TAG_84 = 132
        private var TAG_87 = 135
        private var TAG_8F = 143
        private var TAG_57 = 87
        private var TAG_5F20 = 24352
        private var TAG_9F1F = 40735
        private var TAG_9F20 = 40736
        private var TAG_5F24 = 24356
        private var TAG_5F28 = 24360
        private var TAG_5F34 = 24372
        private var TAG_5A = 90
        private var TAG_8A = 138
        private var TAG_95 = 149
        private var TAG_9B = 155
        private var TAG_8E = 142
        private var TAG_9F42 = 40770
        private var TAG_9F53 = 40787
        private var TAG_6F = 111
        private var TAG_A5 = 165
        private var TAG_94 = 148
        private var TAG_5F25 = 24357
        private var TAG_9F38 = 40760
        private var TAG_8C = 140
        private var TAG_8D = 141
        private var TAG_9F07 = 40711
        private var TAG_9F08 = 40712
        private var TAG_9F0A = 40714
        private var TAG_9F0D = 40717
        private var TAG_9F0E = 40718
        private var TAG_9F0F = 40719
        private var TAG_9F4A = 40778
        private var TAG_9F32 = 40754
        private var TAG_92 = 146
        private var TAG_90 = 144
        private var TAG_9F47 = 40775
        private var TAG_9F48 = 40776
        private var TAG_9F2D = 40749
        private var TAG_9F2E = 40750
        private var TAG_9F2F = 40751
        private var TAG_9F4B = 40779
        private var TAG_77 = 119
        private var TAG_9F17 = 40727
        private var TAG_93 = 147
        private var TAG_9F46 = 40774
        private var TAG_9F45 = 40773
        private var TAG_9F4C = 40780
        private var TAG_70 = 112
        private var TAG_BF0C = 48908
        private var TAG_5F30 = 24368
        private var TAG_5F2D = 24365
        private var TAG_9F11 = 40721
        private var TAG_9F12 = 40722
        private var TAG_9F44 = 40772
        private var TAG_9F3B = 40763
        private var TAG_9F43 = 40771
        private var TAG_9F49 = 40777

        /**
         * Pairs with cursor; the init block below sets it to (1 + 125) % 128 = 126 before any
         * accessor can run.
         */
        private var sequence = 0

        /**
         * Runs while the companion is initialised, after the property initialisers declared above
         * it and before those declared below. It assigns the same tag numbers as the declarations,
         * so the tag values don't depend on this block.
         */
        init {
            TAG_DF8178 = 14647672
            TAG_DF8172 = 14647666
            TAG_FB = 251
            TAG_DF8173 = 14647667
            TAG_DF5F = 57183
            TAG_DF8175 = 14647669
            TAG_DF8174 = 14647668
            TAG_DF9009 = 14651401
            TAG_DF9007 = 14651399
            TAG_DF9008 = 14651400
            TAG_E5 = 229
            TAG_9F39 = 40761
            TAG_9F09 = 40713
            TAG_DF5D = 57181
            TAG_DF57 = 57175
            TAG_DF58 = 57176
            TAG_DF56 = 57174
            TAG_9F1B = 40731
            TAG_DF5A = 57178
            TAG_DF5B = 57179
            TAG_DF5C = 57180
            TAG_DF3A = 57146
            TAG_5F2A = 24362
            TAG_9F1A = 40730
            TAG_5F36 = 24374
            TAG_9F16 = 40726
            TAG_9F15 = 40725
            TAG_9F1C = 40732
            TAG_9F33 = 40755
            TAG_9F40 = 40768
            TAG_9F35 = 40757
            TAG_9F06 = 40710
            TAG_9A = 154
            TAG_9F21 = 40737
            TAG_DF50 = 57168
            TAG_DF52 = 57170
            TAG_9C = 156
            TAG_E0 = 224
            TAG_EF = 239
            TAG_DF53 = 57171
            TAG_DF54 = 57172
            TAG_9F41 = 40769
            TAG_9F02 = 40706
            TAG_9F03 = 40707
            TAG_82 = 130
            TAG_9F36 = 40758
            TAG_9F26 = 40742
            TAG_9F10 = 40720
            TAG_5F2A_ALT = 24362
            TAG_9F1E = 40734
            TAG_9F37 = 40759
            TAG_9F34 = 40756
            TAG_9F27 = 40743
            TAG_DF2E = 57134
            TAG_91 = 145
            TAG_71 = 113
            TAG_72 = 114
            TAG_50 = 80
            TAG_84 = 132
            TAG_87 = 135
            TAG_8F = 143
            TAG_57 = 87
            TAG_5F20 = 24352
            TAG_9F1F = 40735
            TAG_9F20 = 40736
            TAG_5F24 = 24356
            TAG_5F28 = 24360
            TAG_5F34 = 24372
            TAG_5A = 90
            TAG_8A = 138
            TAG_95 = 149
            TAG_9B = 155
            TAG_8E = 142
            TAG_9F42 = 40770
            TAG_9F53 = 40787
            TAG_6F = 111
            TAG_A5 = 165
            TAG_94 = 148
            TAG_5F25 = 24357
            TAG_9F38 = 40760
            TAG_8C = 140
            TAG_8D = 141
            TAG_9F07 = 40711
            TAG_9F08 = 40712
            TAG_9F0A = 40714
            TAG_9F0D = 40717
            TAG_9F0E = 40718
            TAG_9F0F = 40719
            TAG_9F4A = 40778
            TAG_9F32 = 40754
            TAG_92 = 146
            TAG_90 = 144
            TAG_9F47 = 40775
            TAG_9F48 = 40776
            TAG_9F2D = 40749
            TAG_9F2E = 40750
            TAG_9F2F = 40751
            TAG_9F4B = 40779
            TAG_77 = 119
            TAG_9F17 = 40727
            TAG_93 = 147
            TAG_9F46 = 40774
            TAG_9F45 = 40773
            TAG_9F4C = 40780
            TAG_70 = 112
            TAG_BF0C = 48908
            TAG_5F30 = 24368
            TAG_5F2D = 24365
            TAG_9F11 = 40721
            TAG_9F12 = 40722
            TAG_9F44 = 40772
            TAG_9F3B = 40763
            TAG_9F43 = 40771
            TAG_9F49 = 40777
            // With cursor 1 the step is 126, which is even, so this passes. An even starting
            // cursor would make this throw during class initialisation, which the JVM reports as
            // ExceptionInInitializerError.
            val next = cursor + 125
            sequence = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Needs cursor odd, because sequence = cursor + 109 must be even. cursor then becomes
         * sequence + 17, which is odd after a pass, so tag9F15 can be repeated. From cursor 1:
         * sequence 110, cursor 127.
         */
        @JvmStatic
        fun tag9F15(): Int {
            val first = cursor + 109
            sequence = first % 128
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            val value = TAG_9F15
            val second = sequence + 17
            cursor = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * No checks: cursor = sequence + 51, then sequence = cursor + 61, a net step of 112 that
         * keeps sequence's parity. From sequence 126: cursor 177 % 128 = 49, sequence 110.
         */
        @JvmStatic
        fun tag9F33(): Int {
            val first = sequence + 51
            cursor = first % 128
            val value = TAG_9F33
            val second = cursor + 61
            sequence = second % 128
            return value
        }

        /**
         * sequence is set to cursor + 65 and then to cursor + 33. The second value is checked and
         * is odd for an even cursor. From cursor 1: 66, then 34.
         */
        @JvmStatic
        fun tag9F16(): Int {
            val first = cursor + 65
            sequence = first % 128
            val value = TAG_9F16
            val second = cursor + 33
            sequence = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Needs sequence even so that cursor = sequence + 97 is odd; the check comes after the
         * value is read. From sequence 126: cursor 223 % 128 = 95.
         */
        @JvmStatic
        fun tag9F1C(): Int {
            val first = sequence + 97
            cursor = first % 128
            val value = TAG_9F1C
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * sequence = cursor + 31, then cursor = sequence + 7, a net 38 that keeps cursor's parity,
         * so the call fails when cursor was even. From cursor 1: sequence 32, cursor 39.
         */
        @JvmStatic
        fun tagDF50(): Int {
            val first = cursor + 31
            sequence = first % 128
            val value = TAG_DF50
            val second = sequence + 7
            cursor = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Unlike most tag accessors, this one checks before reading TAG_9A: cursor = sequence + 97
         * must be odd, so sequence must be even. sequence then becomes cursor + 95. From sequence
         * 126: cursor 95, sequence 190 % 128 = 62.
         */
        @JvmStatic
        fun tag9A(): Int {
            val first = sequence + 97
            cursor = first % 128
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            val value = TAG_9A
            val second = cursor + 95
            sequence = second % 128
            return value
        }

        /**
         * No checks; sequence is written twice from the unchanged cursor and ends at cursor + 65.
         * From cursor 1: 94, then 66.
         */
        @JvmStatic
        fun tag9F21(): Int {
            val first = cursor + 93
            sequence = first % 128
            val value = TAG_9F21
            val second = cursor + 65
            sequence = second % 128
            return value
        }

        /**
         * Needs cursor odd so that sequence = cursor + 89 is even; TAG_9F35 is returned directly
         * after the check. From cursor 1: sequence 90.
         */
        @JvmStatic
        fun tag9F35(): Int {
            val first = cursor + 89
            sequence = first % 128
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            return TAG_9F35
        }

        /**
         * No checks: cursor = sequence + 63, then sequence = cursor + 93, a net 156, which is 28
         * modulo 128. From sequence 126: cursor 61, sequence 26.
         */
        @JvmStatic
        fun tag9F06(): Int {
            val first = sequence + 63
            cursor = first % 128
            val value = TAG_9F06
            val second = cursor + 93
            sequence = second % 128
            return value
        }

        /**
         * sequence = cursor + 79, then cursor = sequence + 1, a net 80 that keeps cursor's parity;
         * the call throws when cursor was even. From cursor 1: sequence 80, cursor 81.
         */
        @JvmStatic
        fun tagE0(): Int {
            val first = cursor + 79
            sequence = first % 128
            val value = TAG_E0
            val second = sequence + 1
            cursor = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * No checks: cursor = sequence + 31, then sequence = cursor + 101, a net 132, which is 4
         * modulo 128. From sequence 126: cursor 29, sequence 2.
         */
        @JvmStatic
        fun tag9C(): Int {
            val first = sequence + 31
            cursor = first % 128
            val value = TAG_9C
            val second = cursor + 101
            sequence = second % 128
            return value
        }

        /**
         * cursor is set from sequence twice and ends at sequence + 39. An even result, from an odd
         * sequence, throws ArithmeticException. From sequence 126: 127, then 37.
         */
        @JvmStatic
        fun tagDF52(): Int {
            val first = sequence + 1
            cursor = first % 128
            val value = TAG_DF52
            val second = sequence + 39
            cursor = second % 128
            if (second % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

        /**
         * Needs cursor odd, because sequence = cursor + 107 must be even, and this is checked
         * before the read. sequence is then rewritten as cursor + 95, which is also even for an
         * odd cursor, so the second check passes. From cursor 1: 108, then 96.
         */
        @JvmStatic
        fun tagEF(): Int {
            val first = cursor + 107
            sequence = first % 128
            if (first % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            val value = TAG_EF
            val second = cursor + 95
            sequence = second % 128
            if (second % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

        /**
         * cursor = sequence + 29, then sequence = cursor + 41, a net 70 that keeps sequence's
         * parity, so the call throws when sequence was odd. From sequence 126: cursor 27, sequence
         * 68.
         */
        @JvmStatic
        fun tagDF53(): Int {
            val first = sequence + 29
            cursor = first % 128
            val value = TAG_DF53
            val second = cursor + 41
            sequence = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * No checks: sequence = cursor + 5, then cursor = sequence + 27, a net 32. From cursor 1:
         * sequence 6, cursor 33.
         */
        @JvmStatic
        fun tag9F03(): Int {
            val first = cursor + 5
            sequence = first % 128
            val value = TAG_9F03
            val second = sequence + 27
            cursor = second % 128
            return value
        }

        /**
         * Needs sequence even so that cursor = sequence + 121 is odd; TAG_9F02 is returned after
         * the check. From sequence 126: cursor 247 % 128 = 119.
         */
        @JvmStatic
        fun tag9F02(): Int {
            val first = sequence + 121
            cursor = first % 128
            if (first % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return TAG_9F02
        }

        /**
         * cursor is written from sequence twice and ends at sequence + 43. An even result, from an
         * odd sequence, throws. From sequence 126: 105, then 41.
         */
        @JvmStatic
        fun tag9F41(): Int {
            val first = sequence + 107
            cursor = first % 128
            val value = TAG_9F41
            val second = sequence + 43
            cursor = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * sequence = cursor + 73, then cursor = sequence + 35, a net 108 that keeps cursor's
         * parity, so the call throws when cursor was even. From cursor 1: sequence 74, cursor 109.
         */
        @JvmStatic
        fun tagDF54(): Int {
            val first = cursor + 73
            sequence = first % 128
            val value = TAG_DF54
            val second = sequence + 35
            cursor = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Checks before the read: cursor = sequence + 13 must be odd, so sequence must be even.
         * cursor is then rewritten as sequence + 55. From sequence 126: 11, then 53.
         */
        @JvmStatic
        fun tag82(): Int {
            val first = sequence + 13
            cursor = first % 128
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            val value = TAG_82
            val second = sequence + 55
            cursor = second % 128
            return value
        }

        /**
         * No checks: cursor = sequence + 123, then sequence = cursor + 7, a net 130, which is 2
         * modulo 128. From sequence 126: cursor 121, sequence 0.
         */
        @JvmStatic
        fun tag9F36(): Int {
            val first = sequence + 123
            cursor = first % 128
            val value = TAG_9F36
            val second = cursor + 7
            sequence = second % 128
            return value
        }


        // Step counters advanced on every read; a read taken with an unexpected parity fails.
        private var readCursor = 0
        private var readSequence = 0

        // Values handed out by the readers below
        private var uValue = 0
        private var vValue = 0
        private var wValue = 0
        private var xValue = 0
        private var yValue = 0
        private var zValue = 0

        /**
         * Adding a constant and then taking % 128 keeps the parity of the sum, so each check depends
         * only on the counter's parity. readU passes only when readCursor is odd. From the starting 0, 0 +
         * 125 = 125 is odd, so the first call throws.
         */
        fun readU(): Int {
            val step = readCursor + 125
            readSequence = step % 128
            val result = uValue
            if (step % 2 != 0) {
                39 / 0
            }
            // Adding 77 to readSequence keeps readCursor odd. For example, readCursor 105 gives step 230, readSequence
            // 102 and readCursor 51.
            readCursor = (readSequence + 77) % 128
            return result
        }

        /**
         * Both checks in readV pass only when readSequence is even. From 0, step 107 and next 105 are odd,
         * and readCursor ends at 105. That odd value is what readU, readW and readX need.
         */
        fun readV(): Int {
            val step = readSequence + 107
            readCursor = step % 128
            val result = vValue
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            // This replaces the readCursor set above, so only readSequence + 105 remains.
            val next = readSequence + 105
            readCursor = next % 128
            if (next % 2 == 0) {
                33 / 0
            }
            return result
        }

        /**
         * readW needs readCursor odd, so it also fails on a first call from zero.
         */
        fun readW(): Int {
            // With readCursor 105, step 166 is even and passes, and readSequence ends at 38, an
            // even value that readV, readY and readZ accept.
            val step = readCursor + 61
            readSequence = step % 128
            val result = wValue
            if (step % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            // This gives readSequence the same value it was given above.
            readSequence = (readCursor + 61) % 128
            return result
        }

        /**
         * readX also needs readCursor odd. Its last step overwrites readSequence with readCursor + 85.
         */
        fun readX(): Int {
            // With readCursor 105, step 224 passes and readSequence becomes 96, then 190 % 128 =
            // 62, which is still even.
            val step = readCursor + 119
            readSequence = step % 128
            val result = xValue
            if (step % 2 != 0) {
                (null as Array<*>?)!!.size
            }
            readSequence = (readCursor + 85) % 128
            return result
        }

        /**
         * readY and readZ need readSequence even, like readV. They move readCursor but leave readSequence
         * unchanged.
         */
        fun readY(): Int {
            // From readSequence 0, step 41 is odd and passes, leaving readCursor 41.
            val step = readSequence + 41
            readCursor = step % 128
            val result = yValue
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        /**
         * From readSequence 0, step 45 passes and readCursor becomes 45, an odd value that readU,
         * readW and readX accept.
         */
        fun readZ(): Int {
            val step = readSequence + 45
            readCursor = step % 128
            val result = zValue
            if (step % 2 == 0) {
                (null as Array<*>?)!!.size
            }
            return result
        }

        // Values for the readers that the adapter calls and this object lacked; like uValue to
        // zValue, they stay 0.
        private var aValue = 0
        private var bValue = 0
        private var cValue = 0
        private var dValue = 0
        private var eValue = 0
        private var fValue = 0
        private var gValue = 0
        private var hValue = 0
        private var iValue = 0
        private var jValue = 0
        private var kValue = 0
        private var lValue = 0
        private var mValue = 0
        private var nValue = 0
        private var oValue = 0
        private var pValue = 0
        private var qValue = 0
        private var rValue = 0
        private var sValue = 0
        private var tValue = 0
        /**
         * readA to readT, unlike readU to readZ, move no counter and contain no check, so the
         * adapter accessors that call them throw only because of the adapter's own counters.
         */
        fun readA(): Int = aValue
        fun readB(): Int = bValue
        fun readC(): Int = cValue
        fun readD(): Int = dValue
        fun readE(): Int = eValue
        fun readF(): Int = fValue
        fun readG(): Int = gValue
        fun readH(): Int = hValue
        fun readI(): Int = iValue
        fun readJ(): Int = jValue
        fun readK(): Int = kValue
        fun readL(): Int = lValue
        fun readM(): Int = mValue
        fun readN(): Int = nValue
        fun readO(): Int = oValue
        fun readP(): Int = pValue
        fun readQ(): Int = qValue
        fun readR(): Int = rValue
        fun readS(): Int = sValue
        fun readT(): Int = tValue

        // The values behind EMVAdapter's colour accessors.
        private var amberCode = 0
        private var azureCode = 0
        private var beigeCode = 0
        private var blueCode = 0
        private var bronzeCode = 0
        private var brownCode = 0
        private var coralCode = 0
        private var crimsonCode = 0
        private var cyanCode = 0
        private var goldCode = 0
        private var grayCode = 0
        private var greenCode = 0
        private var hashSeed = 0
        private var indigoCode = 0
        private var ivoryCode = 0
        private var jadeCode = 0
        private var limeCode = 0
        private var magentaCode = 0
        private var maroonCode = 0
        private var navyCode = 0
        private var oliveCode = 0
        private var orangeCode = 0
        private var pinkCode = 0
        private var purpleCode = 0
        private var scarletCode = 0
        private var silverCode = 0
        private var tealCode = 0
        private var tokenBuffer = 0
        private var violetCode = 0
        /**
         * These getters move no counter, so each colour accessor's outcome depends only on cache
         * and state.
         */
        fun getAmberCode(): Int = amberCode
        fun getAzureCode(): Int = azureCode
        fun getBeigeCode(): Int = beigeCode
        fun getBlueCode(): Int = blueCode
        fun getBronzeCode(): Int = bronzeCode
        fun getBrownCode(): Int = brownCode
        fun getCoralCode(): Int = coralCode
        fun getCrimsonCode(): Int = crimsonCode
        fun getCyanCode(): Int = cyanCode
        fun getGoldCode(): Int = goldCode
        fun getGrayCode(): Int = grayCode
        fun getGreenCode(): Int = greenCode
        fun getHashSeed(): Int = hashSeed
        fun getIndigoCode(): Int = indigoCode
        fun getIvoryCode(): Int = ivoryCode
        fun getJadeCode(): Int = jadeCode
        fun getLimeCode(): Int = limeCode
        fun getMagentaCode(): Int = magentaCode
        fun getMaroonCode(): Int = maroonCode
        fun getNavyCode(): Int = navyCode
        fun getOliveCode(): Int = oliveCode
        fun getOrangeCode(): Int = orangeCode
        fun getPinkCode(): Int = pinkCode
        fun getPurpleCode(): Int = purpleCode
        fun getScarletCode(): Int = scarletCode
        fun getSilverCode(): Int = silverCode
        fun getTealCode(): Int = tealCode
        fun getTokenBuffer(): Int = tokenBuffer
        fun getVioletCode(): Int = violetCode

        // The getters behind EMVAdapter's fetch and resolveStep accessors.
        fun getBatchSize(): Int = batchSize
        fun getBlockSize(): Int = blockSize
        fun getBufferMark(): Int = bufferMark
        fun getChecksumCode(): Int = checksumCode
        fun getChunkSize(): Int = chunkSize
        fun getDigestBuffer(): Int = digestBuffer
        fun getErrorCode(): Int = errorCode
        fun getFlagSet(): Int = flagSet
        fun getFrameCount(): Int = frameCount
        fun getKeyHandle(): Int = keyHandle
        fun getMarker(): Int = marker
        fun getMaskBits(): Int = maskBits
        fun getNonceCache(): Int = nonceCache
        fun getOffsetBase(): Int = offsetBase
        fun getPadValue(): Int = padValue
        fun getPollDelay(): Int = pollDelay
        fun getRangeEnd(): Int = rangeEnd
        fun getRangeStart(): Int = rangeStart
        fun getRecordCount(): Int = recordCount
        fun getResponseCode(): Int = responseCode
        fun getRetryLimit(): Int = retryLimit
        fun getScanLimit(): Int = scanLimit
        fun getSequenceNo(): Int = sequenceNo
        fun getSlotCount(): Int = slotCount
        fun getSlotIndex(): Int = slotIndex
        fun getSlotNumber(): Int = slotNumber
        fun getSlotOffset(): Int = slotOffset
        fun getStatusCode(): Int = statusCode
        fun getStatusFlag(): Int = statusFlag
        fun getTagLength(): Int = tagLength
        fun getWindowLength(): Int = windowLength
        fun getCodeBa(): Int = codeBa
        fun getCodeBb(): Int = codeBb
        fun getCodeBc(): Int = codeBc
        fun getCodeBd(): Int = codeBd
        fun getCodeBe(): Int = codeBe
        fun getCodeBf(): Int = codeBf
        fun getCodeBh(): Int = codeBh
        fun getCodeBi(): Int = codeBi
        fun getCodeBj(): Int = codeBj
        fun getCodeBk(): Int = codeBk
        /**
         * The suffixes of the resolveStep methods and these getters don't line up: for example,
         * resolveStepAD returns getSlotAC and resolveStepAJ returns getSlotAK, so go by the call
         * inside each method.
         */
        fun getSlotAC(): Int = slotAC
        fun getSlotAH(): Int = slotAH
        fun getSlotAI(): Int = slotAI
        fun getSlotAJ(): Int = slotAJ
        fun getSlotAK(): Int = slotAK
        fun getSlotAL(): Int = slotAL
        fun getSlotAM(): Int = slotAM
        fun getSlotAN(): Int = slotAN
        fun getSlotAO(): Int = slotAO
        fun getSlotAP(): Int = slotAP
        fun getSlotAQ(): Int = slotAQ
        fun getSlotAR(): Int = slotAR
        fun getSlotAS(): Int = slotAS
        fun getSlotAT(): Int = slotAT
        fun getSlotAU(): Int = slotAU
        fun getSlotAV(): Int = slotAV
        fun getSlotAW(): Int = slotAW
        fun getSlotAX(): Int = slotAX
        fun getSlotAY(): Int = slotAY
        fun getSlotAZ(): Int = slotAZ

        /**
         * This instance and emvAdapter below step the same companion counters, so a call through
         * either one changes what the next call through the other does.
         */
        @JvmField
        val adapter = EMVAdapter()

        private var cacheCode   = 0
        private var slot        = 0
        private var code        = 0
        private var alpha       = 0
        private var bufferSize  = 0
        private var beta        = 0
        private var gamma       = 0
        private var accountType = 0
        private var channelCode = 0
        private var delta       = 0
        private var epsilon     = 0
        private var zeta        = 0
        private var eta         = 0
        private var theta       = 0
        private var iota        = 0
        private var kappa       = 0
        private var lambda      = 0
        private var mu          = 0
        private var nu          = 0
        private var xi          = 0
        private var omicron     = 0
        private var pi          = 0
        private var rho         = 0
        private var sigma       = 0
        private var tau         = 0
        private var upsilon     = 0
        private var phi         = 0
        private var chi         = 0
        private var psi         = 0
        private var counter     = 0
        private var tally       = 0
        private var omega       = 0
        private var digamma     = 0



        private var auxState: Int = 0

        private var mainState: Int = 0

        private var baseValue: Int = 0

        private var slotIndex: Int = 0

        private var nonceCache: Int = 0

        private var marker: Int = 0

        private var digestBuffer: Int = 0

        private var offsetBase: Int = 0

        private var checksumCode: Int = 0

        private var retryLimit: Int = 0

        private var padValue: Int = 0

        private var chunkSize: Int = 0

        private var maskBits: Int = 0

        private var keyHandle: Int = 0

        private var windowLength: Int = 0

        private var frameCount: Int = 0

        private var bufferMark: Int = 0

        private var sequenceNo: Int = 0

        private var statusFlag: Int = 0

        private var flagSet: Int = 0

        private var recordCount: Int = 0

        private var pollDelay: Int = 0

        private var blockSize: Int = 0

        private var rangeStart: Int = 0

        private var rangeEnd: Int = 0

        private var slotOffset: Int = 0

        private var responseCode: Int = 0

        private var statusCode: Int = 0

        private var scanLimit: Int = 0

        private var batchSize: Int = 0

        private var extraValue: Int = 0

        private var errorCode: Int = 0

        private var tagLength: Int = 0

        private var slotNumber: Int = 0

        private var slotCount: Int = 0

        // Each accessor forwards to a getter of getTX_TYPE while stepping two internal counters.

        @JvmField
        val emvAdapter: EMVAdapter = EMVAdapter()

        /**
         * Separate from the same-named pair in EMVAdapter's companion, which is the pair the
         * resolveStep methods step.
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
