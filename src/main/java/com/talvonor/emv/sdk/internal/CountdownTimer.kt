/*
 * Extends java.util.Timer, passing isDaemon to its constructor, and overrides purge and cancel so
 * that each call also updates two counters shared by all instances. cancel updates a counter and
 * then delegates to Timer.cancel.
 */
package com.talvonor.emv.sdk.internal

import java.util.Timer

class CountdownTimer(isDaemon: Boolean = false) : Timer(isDaemon) {

    // State counters mixed on every call; their parity picks the path taken.
    companion object {
        private var flowStateA: Int = 0
        private var flowStateB: Int = 1
    }

    override fun purge(): Int {
        val stateA = flowStateA
        val first = ((stateA or 0x1B) shl 1) - (stateA xor 0x1B)
        flowStateB = first % 128
        var result = 0
        // purge does not call the superclass and returns 1 only when first is even.
        if (first % 2 == 0) {
            result = 1
        }
        val stateB = flowStateB
        val sum = (stateB and 0x7C) + (stateB or 0x7C)
        // first is flowStateA + 27 and second reduces to sum - 1, so from the initial counters
        // purge computes 27, then 151 and 150, and returns 0.
        val second = ((sum or -1) shl 1) - sum.inv()
        flowStateA = second % 128
        if (second % 2 == 0) {
            return result
        }
        (null as CountdownTimer?)!!.superHashCode()
        return result
    }

    override fun cancel() {
        val stateB = flowStateB
        val common = stateB and 0x51
        val differing = (stateB or 0x51) and common.inv()
        val carry = -(-(common shl 1))
        val sum = (differing xor carry) + ((differing and carry) shl 1)
        flowStateA = sum % 128
        val parity = sum % 2
        super.cancel()
    }

    private fun superHashCode(): Int = super.hashCode()
}
