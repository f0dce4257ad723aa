/*
 * Wraps one EMVAdapter as a two-argument function that forwards an Int and a Boolean to its
 * internalServiceListenerEventFake2, and carries reflection metadata that names that target.
 */
package com.talvonor.emv.sdk.internal

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Arity 2 matches Function2, and the instance passed up becomes receiver, which invoke casts back
 * to EMVAdapter.
 */
internal class EMVAdapterValues1(instance: EMVAdapter) : FunctionReference(
    2,
    instance
), Function2<Int, Boolean, Any?> {
    override fun invoke(p1: Int, p2: Boolean): Unit {
        return (receiver as EMVAdapter).internalServiceListenerEventFake2(p1, p2)
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EMVAdapter::class.java)
    }

    override val name: String
        get() {
            return "internalServiceListenerEventFake2"
        }

    override fun getSignature(): String {
        return "internalServiceListenerEventFake2(IZ)V";
    }
}
