package com.talvonor.emv.sdk.internal

/**
 * Every EMVAdapter method returns the value of the matching getter on this object; the adapter
 * itself stores only the two counters.
 */
object getTX_TYPE {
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

    class EMVAdapter {
        // Parity counters; the branches that depend on them fail on purpose.
        private companion object {
            /**
             * Both counters are shared by every EMVAdapter instance, so the call order across all
             * instances decides which calls throw. Each write is a non-negative sum taken % 128,
             * so they always stay within 0..127 and cannot overflow.
             */
            private var cache = 0
            private var state = 1
        }

        /**
         * Throws NullPointerException when state is even, because 101 is odd. From the initial
         * state = 1: i = 102, cache = 102, nothing throws, and state becomes (102 + 53) % 128 =
         * 27.
         */
        fun amberCode(): Int {
            val i = state + 101
            cache = i % 128
            val t = getTX_TYPE.getAmberCode()
            // On a throw the getter has already run and its result is dropped, and state keeps its
            // old value because the update below is skipped.
            if (i % 2 != 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            state = (cache + 53) % 128
            return t
        }
        /**
         * From the initial state = 1: cache = 108, j = 147, state = 19, and j is odd, so the call
         * returns.
         */
        fun azureCode(): Int {
            cache = (state + 107) % 128
            val t = getTX_TYPE.getAzureCode()
            val j = cache + 39
            state = j % 128
            if (j % 2 == 0) {
                // Integer division by a literal zero throws ArithmeticException at run time. Both
                // counters are written before it, so the next call sees the advanced values.
                21 / 0
            }
            return t
        }
        fun beigeCode(): Int {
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
            val i = cache + 115
            state = i % 128
            val t = getTX_TYPE.getBronzeCode()
            if (i % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            state = (cache + 53) % 128
            return t
        }
        /**
         * This method has no failing branch and only advances the counters; the same holds for
         * coralCode, greenCode and magentaCode.
         */
        fun brownCode(): Int {
            state = (cache + 39) % 128
            val t = getTX_TYPE.getBrownCode()
            cache = (state + 123) % 128
            return t
        }
        fun coralCode(): Int {
            state = (cache + 9) % 128
            val t = getTX_TYPE.getCoralCode()
            state = (cache + 63) % 128
            return t
        }
        /**
         * There are two separate parity checks. The second one uses state as rewritten from cache
         * + 23, so it can throw even after the first has passed.
         */
        fun crimsonCode(): Int {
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
            val i = state + 33
            cache = i % 128
            val t = getTX_TYPE.getCyanCode()
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            return t
        }
        fun goldCode(): Int {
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
            state = (cache + 25) % 128
            val t = getTX_TYPE.getGreenCode()
            cache = (state + 73) % 128
            return t
        }
        /**
         * Both checks add an odd number to the same state, so they share a parity: when state is
         * even, the first check throws before the second is reached.
         */
        fun indigoCode(): Int {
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
            val i = cache + 121
            state = i % 128
            val t = getTX_TYPE.getJadeCode()
            if (i % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
        fun limeCode(): Int {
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
            cache = (state + 85) % 128
            val t = getTX_TYPE.getMagentaCode()
            cache = (state + 43) % 128
            return t
        }
        fun maroonCode(): Int {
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
            val i = cache + 103
            state = i % 128
            val t = getTX_TYPE.getOliveCode()
            if (i % 2 == 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
        fun orangeCode(): Int {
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
            val i = state + 11
            cache = i % 128
            val t = getTX_TYPE.getPurpleCode()
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            return t
        }
        fun scarletCode(): Int {
            val i = state + 103
            cache = i % 128
            val t = getTX_TYPE.getScarletCode()
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            return t
        }
        fun silverCode(): Int {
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
        /**
         * Throws ArithmeticException when state is even, since j = state + 43 is then odd. cache
         * is still updated first.
         */
        fun tokenBuffer(): Int {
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
        /**
         * Because 97 is odd and % 128 keeps parity, state takes the opposite parity of cache. j =
         * state + 11 is therefore odd exactly when cache is odd, and that is when this throws.
         */
        fun hashSeed(): Int {
            state = (cache + 97) % 128
            val t = getTX_TYPE.getHashSeed()
            val j = state + 11
            cache = j % 128
            if (j % 2 != 0) {
                (null as EMVAdapter?)!!.hashCode()
            }
            return t
        }
    }
}
