package com.talvonor.emv.sdk.internal

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference bound to an EMVAdapter, forwarding to EMVAdapter.reportResult.
internal class EMVAdapterRelaySelection(
    adapter: EMVAdapter
) : FunctionReference(2, adapter), Function2<Int, Boolean, Any?> {
    /**
     * Reflection reports this name rather than reportResult.
     */
    override val name: String get() =
        "internalServiceListenerEventFake1"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(EMVAdapter::class.java)

    /**
     * (IZ)V means an Int and a Boolean in and no result. It must stay in step with Function2<Int,
     * Boolean, Unit>.
     */
    override fun getSignature(): String =
        "internalServiceListenerEventFake1(IZ)V"

    override fun invoke(p1: Int, p2: Boolean) {
        this.relaySelection(p1, p2)
    }

    fun relaySelection(index: Int, state: Boolean) {
        (this.receiver as EMVAdapter).reportResult(index, state)
    }
}
