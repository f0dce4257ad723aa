package com.talvonor.emv.sdk.internal

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to the mutable encryptAESBytes property of an onAdapterInitComplete instance.
internal class EncryptBytesFnReference(complete: onAdapterInitComplete) : MutablePropertyReference0(complete) {

    public override fun get(): Any? {
        return (receiver as onAdapterInitComplete).encryptAESBytes
    }

    /**
     * Non-function values throw ClassCastException; erased ByteArray types are checked only when
     * the function runs.
     */
    public override fun set(value: Any?) {
        (receiver as onAdapterInitComplete).encryptAESBytes = (value as (ByteArray) -> ByteArray)
    }

    public override val name: String
        get() = "encryptAESBytes"

    /**
     * Must match the getter's JVM descriptor for reflection to resolve the property.
     */
    public override fun getSignature(): String {
        return "getEncryptAESBytes()Lkotlin/jvm/functions/Function1;"
    }

    public override fun getOwner(): KDeclarationContainer {
        return onAdapterInitComplete::class
    }

}
