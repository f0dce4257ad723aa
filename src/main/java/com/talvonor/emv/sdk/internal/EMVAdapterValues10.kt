/*
 * Wraps one EMVAdapter as a two-argument function that forwards an Int and a Boolean to its
 * internalServiceListenerEvent, and reports that method's owner, name and signature for
 * reflection.
 */
package com.talvonor.emv.sdk.internal

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EMVAdapterValues10(instance: EMVAdapter) : FunctionReference(
    2,
    instance
), Function2<Int, Boolean, Any?> {
    /**
     * The cast succeeds only because the constructor always passes an EMVAdapter up as the
     * receiver.
     */
    override fun invoke(p1: Int, p2: Boolean): Unit {
        return (receiver as EMVAdapter).internalServiceListenerEvent(p1, p2)
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EMVAdapter::class.java)
    }

    override val name: String
        get() {
            return "internalServiceListenerEvent"
        }

    override fun getSignature(): String {
        return "internalServiceListenerEvent(IZ)V";
    }
}
