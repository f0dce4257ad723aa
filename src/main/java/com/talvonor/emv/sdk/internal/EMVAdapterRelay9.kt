package com.talvonor.emv.sdk.internal

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference bound to an EMVAdapter, forwarding to EMVAdapter.routeResult.
internal class EMVAdapterRelay9(
    adapter: EMVAdapter
) : FunctionReference(2, adapter), Function2<Int, Boolean, Any?> {
    /**
     * The reported name differs from routeResult. Equal references must agree on it, the
     * signature, the owner and the receiver.
     */
    override val name: String get() =
        "internalServiceListenerEventFake6"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(EMVAdapter::class.java)

    override fun getSignature(): String =
        "internalServiceListenerEventFake6(IZ)V"

    override fun invoke(p1: Int, p2: Boolean) {
        this.relayStatus(p1, p2)
    }

    /**
     * The cast holds because the constructor only takes an EMVAdapter.
     */
    fun relayStatus(index: Int, state: Boolean) {
        (this.receiver as EMVAdapter).routeResult(index, state)
    }
}
