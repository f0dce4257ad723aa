/*
 * Holds a revision number, a list of CAPublicKey entries and a list of strings, and each of their
 * getters and setters also updates two counters shared by all instances. Each accessor reads one
 * counter, adds a fixed constant to it through bitwise identities, stores the sum modulo 128 in a
 * counter, and branches on whether that sum is odd. On every branch the accessor stores or returns
 * the same backing field, so only the counters depend on the order of accesses.
 */
package com.talvonor.emv.sdk.internal

class CAKeyUpdate {

    // State counters mixed on every access; their parity picks the path taken.
    companion object {
        /**
         * Both counters start at fixed values and only ever receive a positive sum reduced modulo
         * 128, so they stay within 0..127.
         */
        private var flowStateA: Int = 0
        private var flowStateB: Int = 1
    }

    var revision: Int = 0
        get() {
            val stateA = flowStateA
            val sum = (stateA and 0x36) + (stateA or 0x36)
            // sum equals flowStateA + 0x36 and first equals sum - 1, so from the initial
            // flowStateA of 0 this gives 54 and then 53, which is odd.
            val first = sum.inv() + ((sum and 0.inv()) shl 1)
            flowStateB = first % 128
            val result: Int
            if (first % 2 != 0) {
                result = field
            } else {
                result = field
                (null as CAKeyUpdate?)!!.superHashCode()
            }
            val stateA2 = flowStateA
            // second is flowStateA + 0x51, and the revision accessors never write flowStateA, so
            // from 0 it is 81 and the odd branch returns.
            val second = (stateA2 and 0x51) + (stateA2 or 0x51)
            flowStateB = second % 128
            if (second % 2 != 0) {
                return result
            }
            val quotient = 19 / 0
            return result
        }
        set(value) {
            val stateA = flowStateA
            val shifted = (stateA or 0x25) shl 1
            val negated = -(stateA xor 0x25)
            // sum works out to flowStateA + 0x25, for example 37 from 0, and both branches assign
            // the field.
            val sum = (shifted and negated) + (negated or shifted)
            flowStateB = sum % 128
            if (sum % 2 == 0) {
                field = value
                val quotient = 32 / 0
            } else {
                field = value
            }
        }

    var keys: ArrayList<CAPublicKey> = ArrayList()
        get() {
            val stateB = flowStateB
            // first is flowStateB + 65, so with the initial flowStateB of 1 it is 66, which is
            // even and is stored into flowStateA.
            val first = ((stateB or 0x42) shl 1) - (stateB xor 0x42) - 0 - 1
            flowStateA = first % 128
            val result: ArrayList<CAPublicKey>
            if (first % 2 == 0) {
                result = field
            } else {
                result = field
                (null as CAKeyUpdate?)!!.superHashCode()
            }
            val stateA = flowStateA
            val common = stateA and 0x79
            val differing = (stateA or 0x79) and common.inv()
            val carry = -(-(common shl 1))
            // differing plus carry rebuilds flowStateA + 0x79, so 66 becomes 187, and 59 after the
            // modulo.
            val second = (differing xor carry) + ((differing and carry) shl 1)
            flowStateB = second % 128
            if (second % 2 != 0) {
                return result
            }
            val length = (null as Array<Any>?)!!.size
            return result
        }
        set(value) {
            val stateB = flowStateB
            val common = stateB and 0x31
            val shifted = ((stateB xor 0x31) or common) shl 1
            val negated = -((stateB or 0x31) and common.inv())
            val first = (shifted xor negated) + ((negated and shifted) shl 1)
            flowStateA = first % 128
            val parity = first % 2
            field = value
            val stateB2 = flowStateB
            val second = (stateB2 and 0x77) + (stateB2 or 0x77)
            // This replaces the earlier write to flowStateA, so only flowStateB + 0x77 remains,
            // which is 120 from an initial 1.
            flowStateA = second % 128
            if (second % 2 != 0) {
                val quotient = 88 / 0
            }
        }

    var removals: ArrayList<String> = ArrayList()
        get() {
            val stateB = flowStateB
            val first = (stateB xor 5) + ((stateB and 5) shl 1)
            flowStateA = first % 128
            val parity = first % 2
            val result = field
            val stateB2 = flowStateB
            val common = stateB2 and 0x53
            // second is flowStateB + 0x53 from the same unchanged flowStateB as first, so it
            // replaces first in flowStateA, and an initial 1 gives the even 84.
            val second = common + ((stateB2 xor 0x53) or common)
            flowStateA = second % 128
            if (second % 2 != 0) {
                (null as CAKeyUpdate?)!!.superHashCode()
                return result
            }
            return result
        }
        set(value) {
            val stateB = flowStateB
            val differing = stateB xor 0xD
            val carry = (stateB and 0xD) shl 1
            // sum is flowStateB + 0xD, and the field is assigned on both branches.
            val sum = (differing xor carry) + ((carry and differing) shl 1)
            flowStateA = sum % 128
            if (sum % 2 != 0) {
                field = value
                (null as CAKeyUpdate?)!!.superHashCode()
            } else {
                field = value
            }
        }

    private fun superHashCode(): Int = super.hashCode()
}
