package com.talvonor.emv.sdk.internal

/**
 * Each accessor returns one tag number and steps cursor and sequence. Whether it throws depends
 * only on earlier calls, so adding or reordering calls anywhere changes which later calls fail.
 */
class getTX_TYPE {

    companion object EMVAdapter {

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
        /**
         * Three-byte tags fit in an Int: 0xDF9009 is 223 × 65536 + 144 × 256 + 9 = 14651401.
         */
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
        /**
         * Holds the same number as TAG_5F2A, 24362 = 0x5F2A.
         */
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
         * Both counters stay in 0..127 because only positive amounts are added before % 128. Since
         * 128 is even, the reduction keeps parity, so each check can be read on the sum before
         * reduction.
         */
        private var sequence = 0

        /**
         * These assignments repeat the initializer values. The block runs once, on first use of
         * the companion.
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
            // With cursor still at its initial 1, next is 126, so sequence starts at 126 and this
            // check never throws. Because cursor starts odd and sequence even, the first call to
            // any accessor succeeds. A throw here would fail class initialisation.
            val next = cursor + 125
            sequence = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun tag9F15(): Int {
            // Throws exactly when cursor is even on entry. From the start state, 1 + 109 = 110
            // passes and sequence becomes 110; then 110 + 17 = 127 passes and cursor becomes 127.
            val first = cursor + 109
            sequence = first % 128
            // The counter is written before this check, so a call that throws still moves the
            // state seen by the next call.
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

        @JvmStatic
        fun tag9F33(): Int {
            val first = sequence + 51
            cursor = first % 128
            val value = TAG_9F33
            val second = cursor + 61
            sequence = second % 128
            return value
        }

        @JvmStatic
        fun tag9F16(): Int {
            // Throws exactly when cursor is even on entry. The second write replaces the sequence
            // value computed from first.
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

        @JvmStatic
        fun tag9F1C(): Int {
            // Throws exactly when sequence is odd on entry, after cursor has already been updated.
            val first = sequence + 97
            cursor = first % 128
            val value = TAG_9F1C
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        @JvmStatic
        fun tagDF50(): Int {
            // The second sum is cursor + 38 before reduction, so this throws exactly when cursor
            // is even on entry.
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

        @JvmStatic
        fun tag9A(): Int {
            // Throws when sequence is odd on entry, before the tag is read.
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

        @JvmStatic
        fun tag9F21(): Int {
            val first = cursor + 93
            sequence = first % 128
            val value = TAG_9F21
            val second = cursor + 65
            sequence = second % 128
            return value
        }

        @JvmStatic
        fun tag9F35(): Int {
            // Throws when cursor is even on entry. Only sequence is updated.
            val first = cursor + 89
            sequence = first % 128
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            return TAG_9F35
        }

        @JvmStatic
        fun tag9F06(): Int {
            val first = sequence + 63
            cursor = first % 128
            val value = TAG_9F06
            val second = cursor + 93
            sequence = second % 128
            return value
        }

        @JvmStatic
        fun tagE0(): Int {
            // The second sum is cursor + 80, so this throws exactly when cursor is even on entry.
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

        @JvmStatic
        fun tag9C(): Int {
            val first = sequence + 31
            cursor = first % 128
            val value = TAG_9C
            val second = cursor + 101
            sequence = second % 128
            return value
        }

        @JvmStatic
        fun tagDF52(): Int {
            // The second sum starts from the unchanged sequence, so this throws an
            // ArithmeticException exactly when sequence is odd on entry. The first write to cursor
            // is replaced.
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

        @JvmStatic
        fun tagEF(): Int {
            // Both checks add an odd amount to the same unchanged cursor, so if the first check
            // passes the second passes too. The call throws only when cursor is even on entry.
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

        @JvmStatic
        fun tagDF53(): Int {
            // The second sum is sequence + 70, so this throws exactly when sequence is odd on
            // entry.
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

        @JvmStatic
        fun tag9F03(): Int {
            val first = cursor + 5
            sequence = first % 128
            val value = TAG_9F03
            val second = sequence + 27
            cursor = second % 128
            return value
        }

        @JvmStatic
        fun tag9F02(): Int {
            // Throws when sequence is odd on entry.
            val first = sequence + 121
            cursor = first % 128
            if (first % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return TAG_9F02
        }

        @JvmStatic
        fun tag9F41(): Int {
            // The second sum starts from the unchanged sequence, so this throws exactly when
            // sequence is odd on entry. The first write to cursor is replaced.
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

        @JvmStatic
        fun tagDF54(): Int {
            // The second sum is cursor + 108, so this throws exactly when cursor is even on entry.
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

        @JvmStatic
        fun tag82(): Int {
            // Throws when sequence is odd on entry. Afterwards cursor is rewritten from the
            // unchanged sequence.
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

        @JvmStatic
        fun tag9F36(): Int {
            val first = sequence + 123
            cursor = first % 128
            val value = TAG_9F36
            val second = cursor + 7
            sequence = second % 128
            return value
        }
    }
}
