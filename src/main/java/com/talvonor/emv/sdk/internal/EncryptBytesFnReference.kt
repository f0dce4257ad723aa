/*
 * Lets code read and replace TlvParser's encryptAESBytes function on the TlvParser instance passed
 * to the constructor, through Kotlin's property reference API.
 */
package com.talvonor.emv.sdk.internal

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to the mutable encryptAESBytes property of a TlvParser instance.
internal class EncryptBytesFnReference(complete: TlvParser) : MutablePropertyReference0(complete) {

    public override fun get(): Any? {
        return (receiver as TlvParser).encryptAESBytes
    }

    /**
     * A value that is not a (ByteArray) -> ByteArray fails this cast with a ClassCastException.
     */
    public override fun set(value: Any?) {
        (receiver as TlvParser).encryptAESBytes = (value as (ByteArray) -> ByteArray)
    }

    public override val name: String
        get() = "encryptAESBytes"

    /**
     * The JVM getter signature, which returns a Function1.
     */
    public override fun getSignature(): String {
        return "getEncryptAESBytes()Lkotlin/jvm/functions/Function1;"
    }

    public override fun getOwner(): KDeclarationContainer {
        return TlvParser::class
    }

}
