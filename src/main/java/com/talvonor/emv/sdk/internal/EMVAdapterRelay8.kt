package com.talvonor.emv.sdk.internal

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference bound to an EMVAdapter, forwarding to EMVAdapter.exitProcess.
internal class EMVAdapterRelay8(
    adapter: EMVAdapter
) : FunctionReference(2, adapter), Function2<Int, Boolean, Any?> {
    /**
     * Reflection and equality of this reference use this name, not exitProcess.
     */
    override val name: String get() =
        "internalServiceListenerEventFake5"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(EMVAdapter::class.java)

    /**
     * Descriptor (IZ)V means an Int and a Boolean in and no result, matching the arity 2 given to
     * FunctionReference.
     */
    override fun getSignature(): String =
        "internalServiceListenerEventFake5(IZ)V"

    override fun invoke(p1: Int, p2: Boolean) {
        this.relayEvent(p1, p2)
    }

    fun relayEvent(index: Int, state: Boolean) {
        (this.receiver as EMVAdapter).exitProcess(index, state)
    }
}
