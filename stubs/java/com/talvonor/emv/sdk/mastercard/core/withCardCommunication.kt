/*
 * Stand-in: the Mastercard kernel's class lookup. The kernel is not part of this SDK; this build's
 * stand-in kernel (com.talvonor.emv.stubs.MastercardKernel) serves instead. The arguments are the
 * lookup key of the original kernel and play no part.
 */
package com.talvonor.emv.sdk.mastercard.core

object withCardCommunication {
    fun resolveClass(@Suppress("UNUSED_PARAMETER") a: Char, @Suppress("UNUSED_PARAMETER") b: Int, @Suppress("UNUSED_PARAMETER") c: Int): Any =
        Class.forName("com.talvonor.emv.stubs.MastercardKernel")
}
